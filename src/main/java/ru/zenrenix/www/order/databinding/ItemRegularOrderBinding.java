/*
 * Binds the item_regular_order card: a CardView with an AddressView, a LongClickButtonView accent
 * button, a ChipGroup, a progress bar, an accept-request timer text and five included sections,
 * each wrapped in its own binding type. It has the same shape and lookup order as
 * ItemCombineOrderBinding, differing only in the layout resource. Callers inflate through one of
 * the overloads or bind an existing root. bind either returns a holder with every field set or
 * throws an exception naming the first absent view.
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

public final class ItemRegularOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final LongClickButtonView buttonAccent;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * This field and the next four are nested bindings. Their views were found under the card and
   * wrapped by each type's own bind call.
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

  private ItemRegularOrderBinding(@NonNull CardView rootView, @NonNull AddressView addressView,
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
  public static ItemRegularOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegularOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params. addView then
    // attaches on request, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_regular_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegularOrderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips every remaining lookup and jumps to the exception
    // code with id set to the view just searched for. For example, if order_distance_way is
    // absent, the three lookups after it never run and that id is reported.
    missingId: {
      id = R.id.address_view;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.button_accent;
      // The generic result of findChildViewById is cast to LongClickButtonView on assignment, so a
      // view of another class under button_accent throws ClassCastException instead of giving
      // null.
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
      // Only needed as a View to pass into OrderListTextBinding.bind; the holder keeps the
      // resulting binding, not this view.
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

      // Checked after the five sections, so a card missing a section reports that section even if
      // the progress bar is also absent.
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

      // Reached with every lookup non-null. rootView must be a CardView, otherwise the cast throws
      // ClassCastException.
      return new ItemRegularOrderBinding((CardView) rootView, addressView, buttonAccent, chipGroup,
          binding_orderComment, binding_orderDistancePayment, binding_orderDistanceWay,
          binding_orderInformationMessage, binding_orderTopPanel, progressBar,
          textAcceptRequestTimer);
    }
    // getResourceName maps the failing id to a package:id/name string, so the message names the
    // layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
