/*
 * Binds the item_auction_order card: a CardView root holding an AddressView, a ChipGroup and five
 * included sections. Each section is wrapped in its own binding type rather than exposed as a raw
 * view. bind finds each section by id and hands it to that type's bind, so the returned object
 * gives nested typed access, such as orderTopPanel's own fields. Both inflate overloads build the
 * view tree and then take the same bind path.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.zenrenix.www.core.presentation.view.AddressView;
import ru.zenrenix.www.order.R;

public final class ItemAuctionOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * This field and the next four hold sub-bindings built from views found inside the card, not the
   * views themselves.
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

  private ItemAuctionOrderBinding(@NonNull CardView rootView, @NonNull AddressView addressView,
      @NonNull ChipGroup chipGroup, @NonNull OrderListTextBinding orderComment,
      @NonNull OrderDistancePaymentBinding orderDistancePayment,
      @NonNull OrderDistanceWayBinding orderDistanceWay,
      @NonNull OrderInformationMessageBinding orderInformationMessage,
      @NonNull OrderListTopPanelBinding orderTopPanel) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.chipGroup = chipGroup;
    this.orderComment = orderComment;
    this.orderDistancePayment = orderDistancePayment;
    this.orderDistanceWay = orderDistanceWay;
    this.orderInformationMessage = orderInformationMessage;
    this.orderTopPanel = orderTopPanel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent give layout params without attaching. Attaching happens only
    // through the addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.item_auction_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionOrderBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which error is reported: the first absent id in this sequence
    // wins. For example, a card lacking both chip_group and order_top_panel reports chip_group,
    // because the id variable was last set there before the break.
    missingId: {
      id = R.id.address_view;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.order_comment;
      // Looked up as a plain View because only its contents are used. It is handed to
      // OrderListTextBinding.bind to get typed access to them.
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

      // Reached only when all seven lookups succeed; rootView must be a CardView or the cast
      // throws ClassCastException.
      return new ItemAuctionOrderBinding((CardView) rootView, addressView, chipGroup,
          binding_orderComment, binding_orderDistancePayment, binding_orderDistanceWay,
          binding_orderInformationMessage, binding_orderTopPanel);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
