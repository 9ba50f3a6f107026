/*
 * Binds the item_combine_order card, a CardView holding an AddressView, a LongClickButtonView
 * accent button, a ChipGroup, a progress bar, an accept-request timer text and five included
 * sections wrapped in their own binding types. Its fields and lookup order match
 * ItemRegularOrderBinding; only the inflated layout differs, so code that fills one kind of card
 * can be mirrored for the other. Every path goes through bind, which either returns a fully
 * populated holder or throws an exception naming the first absent view.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.zenrenix.www.core.presentation.view.AddressView;
import ru.zenrenix.www.core.presentation.view.LongClickButtonView;
import ru.zenrenix.www.order.R;

public final class ItemCombineOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final LongClickButtonView buttonAccent;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * This field and the following four hold sub-bindings made from included views, giving typed
   * access one level deeper into the card.
   */
  @NonNull
  public final OrderListTextBinding orderComment;

  @NonNull
  public final OrderDistancePaymentBinding orderDistancePayment;

  @NonNull
  public final OrderDistanceWayBinding orderDistanceWay;

  @NonNull
  public final OrderInformationMessageBinding orderInformationMessage;

  @NonNull
  public final OrderListTopPanelBinding orderTopPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAcceptRequestTimer;

  private ItemCombineOrderBinding(@NonNull CardView rootView, @NonNull AddressView addressView,
      @NonNull LongClickButtonView buttonAccent, @NonNull ChipGroup chipGroup,
      @NonNull OrderListTextBinding orderComment,
      @NonNull OrderDistancePaymentBinding orderDistancePayment,
      @NonNull OrderDistanceWayBinding orderDistanceWay,
      @NonNull OrderInformationMessageBinding orderInformationMessage,
      @NonNull OrderListTopPanelBinding orderTopPanel, @NonNull ProgressBar progressBar,
      @NonNull TextView textAcceptRequestTimer) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.buttonAccent = buttonAccent;
    this.chipGroup = chipGroup;
    this.orderComment = orderComment;
    this.orderDistancePayment = orderDistancePayment;
    this.orderDistanceWay = orderDistanceWay;
    this.orderInformationMessage = orderInformationMessage;
    this.orderTopPanel = orderTopPanel;
    this.progressBar = progressBar;
    this.textAcceptRequestTimer = textAcceptRequestTimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_combine_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombineOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks out, id names
    // that view. For example, if progress_bar is absent, the message names progress_bar and
    // text_accept_request_timer is never searched.
    missingId: {
      id = R.id.address_view;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.button_accent;
      // findChildViewById is generic, so the cast to LongClickButtonView happens at this
      // assignment. A view of another class under button_accent fails here with ClassCastException
      // instead of returning null.
      LongClickButtonView buttonAccent = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccent == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.order_comment;
      // Kept as a plain View because it is passed straight to OrderListTextBinding.bind, whose
      // result is what the holder stores.
      View orderComment = ViewBindings.findChildViewById(rootView, id);
      if (orderComment == null) {
        break missingId;
      }
      OrderListTextBinding binding_orderComment = OrderListTextBinding.bind(orderComment);

      id = R.id.order_distance_payment;
      View orderDistancePayment = ViewBindings.findChildViewById(rootView, id);
      if (orderDistancePayment == null) {
        break missingId;
      }
      OrderDistancePaymentBinding binding_orderDistancePayment = OrderDistancePaymentBinding.bind(orderDistancePayment);

      id = R.id.order_distance_way;
      View orderDistanceWay = ViewBindings.findChildViewById(rootView, id);
      if (orderDistanceWay == null) {
        break missingId;
      }
      OrderDistanceWayBinding binding_orderDistanceWay = OrderDistanceWayBinding.bind(orderDistanceWay);

      id = R.id.order_information_message;
      View orderInformationMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationMessage == null) {
        break missingId;
      }
      OrderInformationMessageBinding binding_orderInformationMessage = OrderInformationMessageBinding.bind(orderInformationMessage);

      id = R.id.order_top_panel;
      View orderTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (orderTopPanel == null) {
        break missingId;
      }
      OrderListTopPanelBinding binding_orderTopPanel = OrderListTopPanelBinding.bind(orderTopPanel);

      // The progress bar and timer are checked only after all five sections are present.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_accept_request_timer;
      TextView textAcceptRequestTimer = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptRequestTimer == null) {
        break missingId;
      }

      // Runs only after all ten lookups have succeeded. The root must be a CardView, or the cast
      // throws ClassCastException.
      return new ItemCombineOrderBinding((CardView) rootView, addressView, buttonAccent, chipGroup,
          binding_orderComment, binding_orderDistancePayment, binding_orderDistanceWay,
          binding_orderInformationMessage, binding_orderTopPanel, progressBar,
          textAcceptRequestTimer);
    }
    // Converts the failing id into its package:id/name resource name, so the exception text points
    // at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
