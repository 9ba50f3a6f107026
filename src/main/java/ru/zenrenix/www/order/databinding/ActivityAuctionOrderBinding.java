/*
 * Holds typed references to the children of the activity_auction_order layout so callers can reach
 * them without repeated lookups. inflate loads the layout and passes its root to bind, and bind
 * can also be called on a tree that is already inflated. bind is the only caller of the private
 * constructor. It resolves each required child by id and wraps the two included sub-layouts in
 * their own binding classes. If any child is absent it throws, so a returned instance has every
 * field set. The root is exposed twice, through getRoot and through layoutAuctionOrder.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.core.presentation.view.SliderButtonView;
import ru.zenrenix.www.core.presentation.view.TimeOutButtonView;
import ru.zenrenix.www.order.R;

public final class ActivityAuctionOrderBinding implements ViewBinding {
  /**
   * This is the same object as layoutAuctionOrder. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderButtonView buttonConfirmOrder;

  @NonNull
  public final TimeOutButtonView buttonRefuse;

  @NonNull
  public final ConstraintLayout layoutAuctionOrder;

  @NonNull
  public final LinearLayout layoutAuctionTitle;

  @NonNull
  public final LinearLayout layoutOrderView;

  /**
   * Holds the result of AuctionOrderChangeCostBinding.bind on the order_change_cost child, not the
   * child view itself.
   */
  @NonNull
  public final AuctionOrderChangeCostBinding orderChangeCost;

  @NonNull
  public final FragmentContainerView orderDetailFragmentContainerView;

  /**
   * Holds the result of OrderInformationMessageBinding.bind on the order_information_message
   * child, not the raw view.
   */
  @NonNull
  public final OrderInformationMessageBinding orderInformationMessage;

  @NonNull
  public final ScrollView scrollviewOrder;

  @NonNull
  public final TextView textAuctionTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private ActivityAuctionOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderButtonView buttonConfirmOrder, @NonNull TimeOutButtonView buttonRefuse,
      @NonNull ConstraintLayout layoutAuctionOrder, @NonNull LinearLayout layoutAuctionTitle,
      @NonNull LinearLayout layoutOrderView, @NonNull AuctionOrderChangeCostBinding orderChangeCost,
      @NonNull FragmentContainerView orderDetailFragmentContainerView,
      @NonNull OrderInformationMessageBinding orderInformationMessage,
      @NonNull ScrollView scrollviewOrder, @NonNull TextView textAuctionTitle) {
    this.rootView = rootView;
    this.buttonConfirmOrder = buttonConfirmOrder;
    this.buttonRefuse = buttonRefuse;
    this.layoutAuctionOrder = layoutAuctionOrder;
    this.layoutAuctionTitle = layoutAuctionTitle;
    this.layoutOrderView = layoutOrderView;
    this.orderChangeCost = orderChangeCost;
    this.orderDetailFragmentContainerView = orderDetailFragmentContainerView;
    this.orderInformationMessage = orderInformationMessage;
    this.scrollviewOrder = scrollviewOrder;
    this.textAuctionTitle = textAuctionTitle;
  }

  /**
   * Declared as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against.
    // Use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // parent still lets it build layout params for the root, and any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_auction_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the lookup that failed. Lookups run
      // in alphabetical order of field name. For example, if both button_refuse and
      // text_auction_title are absent, only button_refuse is reported.
      id = R.id.button_confirm_order;
      SliderButtonView buttonConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmOrder == null) {
        break missingId;
      }

      id = R.id.button_refuse;
      TimeOutButtonView buttonRefuse = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefuse == null) {
        break missingId;
      }

      // This is not looked up, because it is the root itself. The cast throws ClassCastException
      // if bind receives a root that is not a ConstraintLayout, and that happens only after the
      // first two lookups have passed.
      ConstraintLayout layoutAuctionOrder = (ConstraintLayout) rootView;

      id = R.id.layout_auction_title;
      LinearLayout layoutAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuctionTitle == null) {
        break missingId;
      }

      id = R.id.layout_order_view;
      LinearLayout layoutOrderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderView == null) {
        break missingId;
      }

      id = R.id.order_change_cost;
      View orderChangeCost = ViewBindings.findChildViewById(rootView, id);
      if (orderChangeCost == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception from inside it surfaces
      // ahead of any check for a later id.
      AuctionOrderChangeCostBinding bindingOrderChangeCost = AuctionOrderChangeCostBinding.bind(orderChangeCost);

      id = R.id.order_detail_fragment_container_view;
      FragmentContainerView orderDetailFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.order_information_message;
      View orderInformationMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationMessage == null) {
        break missingId;
      }
      OrderInformationMessageBinding bindingOrderInformationMessage = OrderInformationMessageBinding.bind(orderInformationMessage);

      id = R.id.scrollview_order;
      ScrollView scrollviewOrder = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewOrder == null) {
        break missingId;
      }

      id = R.id.text_auction_title;
      TextView textAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAuctionTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is stored both as the private root and
      // as layoutAuctionOrder.
      return new ActivityAuctionOrderBinding((ConstraintLayout) rootView, buttonConfirmOrder,
          buttonRefuse, layoutAuctionOrder, layoutAuctionTitle, layoutOrderView,
          bindingOrderChangeCost, orderDetailFragmentContainerView, bindingOrderInformationMessage,
          scrollviewOrder, textAuctionTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to catch it must
    // catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
