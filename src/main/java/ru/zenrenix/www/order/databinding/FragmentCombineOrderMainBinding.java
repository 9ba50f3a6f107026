/*
 * Holds typed references to the children of the fragment_combine_order_main layout, rooted at a
 * LinearLayout. Callers get an instance from inflate, which loads the layout and calls bind, or by
 * calling bind on an existing tree. bind resolves ten required children by id. Four are kept as
 * views, and six included sub-layouts are each wrapped by passing the found view to that
 * sub-layout's own binding class. A missing id ends bind with an exception naming it, so a
 * returned instance never has an unset field.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.core.presentation.view.AddressView;
import ru.zenrenix.www.core.presentation.view.SliderButtonView;
import ru.zenrenix.www.order.R;

public final class FragmentCombineOrderMainBinding implements ViewBinding {
  /**
   * Reached through getRoot and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final SliderButtonView buttonSlider;

  /**
   * This binding only holds the reference to the container. Nothing here adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView combineOrderMainFragmentContainerView;

  /**
   * Looked up under its own id, separately from buttonSlider, and both must be present.
   */
  @NonNull
  public final FrameLayout layoutButtonSlider;

  /**
   * This field and the five after it hold sub-layout bindings, each built from the child found
   * under the matching id.
   */
  @NonNull
  public final OrderDistanceBinding orderDistance;

  @NonNull
  public final OrderIdBinding orderId;

  @NonNull
  public final OrderInformationMessageBinding orderInformationMessage;

  @NonNull
  public final OrderMenuBinding orderMenu;

  @NonNull
  public final OrderPaymentBinding orderPayment;

  @NonNull
  public final OrderStartAddressDateBinding orderStartAddressDate;

  /**
   * Private, so only bind can create an instance, and only after all ten lookups pass.
   */
  private FragmentCombineOrderMainBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView addressView, @NonNull SliderButtonView buttonSlider,
      @NonNull FragmentContainerView combineOrderMainFragmentContainerView,
      @NonNull FrameLayout layoutButtonSlider, @NonNull OrderDistanceBinding orderDistance,
      @NonNull OrderIdBinding orderId,
      @NonNull OrderInformationMessageBinding orderInformationMessage,
      @NonNull OrderMenuBinding orderMenu, @NonNull OrderPaymentBinding orderPayment,
      @NonNull OrderStartAddressDateBinding orderStartAddressDate) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.buttonSlider = buttonSlider;
    this.combineOrderMainFragmentContainerView = combineOrderMainFragmentContainerView;
    this.layoutButtonSlider = layoutButtonSlider;
    this.orderDistance = orderDistance;
    this.orderId = orderId;
    this.orderInformationMessage = orderInformationMessage;
    this.orderMenu = orderMenu;
    this.orderPayment = orderPayment;
    this.orderStartAddressDate = orderStartAddressDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombineOrderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no container to be resolved against.
    // Prefer the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned View is the layout root.
    // Attaching, if requested, is done by the addView that follows.
    View root = inflater.inflate(R.layout.fragment_combine_order_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineOrderMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The order is alphabetical by field name. For example, if both order_menu and order_payment
      // are absent, the message names order_menu only.
      id = R.id.address_view;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.button_slider;
      SliderButtonView buttonSlider = ViewBindings.findChildViewById(rootView, id);
      if (buttonSlider == null) {
        break missingId;
      }

      id = R.id.combine_order_main_fragment_container_view;
      FragmentContainerView combineOrderMainFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (combineOrderMainFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.layout_button_slider;
      FrameLayout layoutButtonSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSlider == null) {
        break missingId;
      }

      id = R.id.order_distance;
      View orderDistance = ViewBindings.findChildViewById(rootView, id);
      if (orderDistance == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its child is found, so it executes before the lookups of
      // later ids.
      OrderDistanceBinding bindingOrderDistance = OrderDistanceBinding.bind(orderDistance);

      id = R.id.order_id;
      View orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }
      OrderIdBinding bindingOrderId = OrderIdBinding.bind(orderId);

      id = R.id.order_information_message;
      View orderInformationMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationMessage == null) {
        break missingId;
      }
      OrderInformationMessageBinding bindingOrderInformationMessage = OrderInformationMessageBinding.bind(orderInformationMessage);

      id = R.id.order_menu;
      View orderMenu = ViewBindings.findChildViewById(rootView, id);
      if (orderMenu == null) {
        break missingId;
      }
      OrderMenuBinding bindingOrderMenu = OrderMenuBinding.bind(orderMenu);

      id = R.id.order_payment;
      View orderPayment = ViewBindings.findChildViewById(rootView, id);
      if (orderPayment == null) {
        break missingId;
      }
      OrderPaymentBinding bindingOrderPayment = OrderPaymentBinding.bind(orderPayment);

      id = R.id.order_start_address_date;
      View orderStartAddressDate = ViewBindings.findChildViewById(rootView, id);
      if (orderStartAddressDate == null) {
        break missingId;
      }
      OrderStartAddressDateBinding bindingOrderStartAddressDate = OrderStartAddressDateBinding.bind(orderStartAddressDate);

      // Reached only if all ten children were found. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentCombineOrderMainBinding((LinearLayout) rootView, addressView, buttonSlider,
          combineOrderMainFragmentContainerView, layoutButtonSlider, bindingOrderDistance, bindingOrderId,
          bindingOrderInformationMessage, bindingOrderMenu, bindingOrderPayment,
          bindingOrderStartAddressDate);
    }
    // id still holds the value set before the lookup that returned null, so that is the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
