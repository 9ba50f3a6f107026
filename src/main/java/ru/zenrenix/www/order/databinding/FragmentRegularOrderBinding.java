/*
 * Resolves every named part of the fragment_regular_order screen, a LinearLayout root. It returns
 * custom buttons, a slider, a minute-button group, a text view, a fragment container, a
 * MaterialToolbar and three included sub-layouts. For each include, bind finds its root view and
 * wraps it in that include's own binding. Callers therefore reach nested views through fields such
 * as orderMenu instead of through further lookups. Each lookup and nested bind runs in a fixed
 * order, and the first failure throws, so no instance is built with a view missing.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.core.presentation.view.GroupButtonsView;
import ru.zenrenix.www.core.presentation.view.SliderButtonView;
import ru.zenrenix.www.core.presentation.view.TimeOutButtonView;
import ru.zenrenix.www.order.R;
import ru.zenrenix.www.order.databinding.OrderInformationMessageBinding;
import ru.zenrenix.www.order.databinding.OrderMenuBinding;
import ru.zenrenix.www.order.databinding.OrderTopPanelBinding;

public final class FragmentRegularOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Has the same TimeOutButtonView type as textWaitingOrderAccept, but it is a separate view under
   * its own id.
   */
  @NonNull
  public final TimeOutButtonView buttonRefuse;

  @NonNull
  public final SliderButtonView buttonSlider;

  @NonNull
  public final TextView layoutNoAccessibleOrders;

  @NonNull
  public final GroupButtonsView minuteButtons;

  /**
   * Unlike the view fields, this holds a binding of an included layout, and its own fields reach
   * the views inside that include. The same applies to orderMenu and orderTopPanel.
   */
  @NonNull
  public final OrderInformationMessageBinding orderInformationMessage;

  @NonNull
  public final OrderMenuBinding orderMenu;

  @NonNull
  public final OrderTopPanelBinding orderTopPanel;

  /**
   * A FragmentContainerView, so child fragments of this screen can be placed in it by id.
   */
  @NonNull
  public final FragmentContainerView regularOrderFragmentContainerView;

  @NonNull
  public final TimeOutButtonView textWaitingOrderAccept;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentRegularOrderBinding(@NonNull LinearLayout rootView, @NonNull TimeOutButtonView buttonRefuse, @NonNull SliderButtonView buttonSlider, @NonNull TextView layoutNoAccessibleOrders, @NonNull GroupButtonsView minuteButtons, @NonNull OrderInformationMessageBinding orderInformationMessage, @NonNull OrderMenuBinding orderMenu, @NonNull OrderTopPanelBinding orderTopPanel, @NonNull FragmentContainerView regularOrderFragmentContainerView, @NonNull TimeOutButtonView textWaitingOrderAccept, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonRefuse = buttonRefuse;
    this.buttonSlider = buttonSlider;
    this.layoutNoAccessibleOrders = layoutNoAccessibleOrders;
    this.minuteButtons = minuteButtons;
    this.orderInformationMessage = orderInformationMessage;
    this.orderMenu = orderMenu;
    this.orderTopPanel = orderTopPanel;
    this.regularOrderFragmentContainerView = regularOrderFragmentContainerView;
    this.textWaitingOrderAccept = textWaitingOrderAccept;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegularOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegularOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that parent only provides layout parameters. A true
    // argument needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_regular_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegularOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block names whichever id failed
    // first, in field order.
    missingId: {
      id = R.id.button_refuse;
      TimeOutButtonView buttonRefuse = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefuse == null) {
        break missingId;
      }

      id = R.id.button_slider;
      SliderButtonView buttonSlider = ViewBindings.findChildViewById(rootView, id);
      if (buttonSlider == null) {
        break missingId;
      }

      id = R.id.layout_no_accessible_orders;
      TextView layoutNoAccessibleOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAccessibleOrders == null) {
        break missingId;
      }

      id = R.id.minute_buttons;
      GroupButtonsView minuteButtons = ViewBindings.findChildViewById(rootView, id);
      if (minuteButtons == null) {
        break missingId;
      }

      id = R.id.order_information_message;
      // The include's root is fetched as a plain View, because only the nested binding's bind
      // needs its concrete type.
      View orderInformationMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationMessage == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. A child missing there throws
      // from this call with the nested id, before any later id in this method is looked up.
      OrderInformationMessageBinding bindingOrderInformationMessage = OrderInformationMessageBinding.bind(orderInformationMessage);

      id = R.id.order_menu;
      View orderMenu = ViewBindings.findChildViewById(rootView, id);
      if (orderMenu == null) {
        break missingId;
      }
      // Binds the order_menu include the same way; a failure inside it surfaces here and skips the
      // remaining lookups.
      OrderMenuBinding bindingOrderMenu = OrderMenuBinding.bind(orderMenu);

      id = R.id.order_top_panel;
      View orderTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (orderTopPanel == null) {
        break missingId;
      }
      // Binds the order_top_panel include. After this point only plain view lookups remain.
      OrderTopPanelBinding bindingOrderTopPanel = OrderTopPanelBinding.bind(orderTopPanel);

      id = R.id.regular_order_fragment_container_view;
      FragmentContainerView regularOrderFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (regularOrderFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.text_waiting_order_accept;
      TimeOutButtonView textWaitingOrderAccept = ViewBindings.findChildViewById(rootView, id);
      if (textWaitingOrderAccept == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root type differs.
      return new FragmentRegularOrderBinding((LinearLayout) rootView, buttonRefuse, buttonSlider, layoutNoAccessibleOrders, minuteButtons, bindingOrderInformationMessage, bindingOrderMenu, bindingOrderTopPanel, regularOrderFragmentContainerView, textWaitingOrderAccept, toolbar);
    }
    // This only runs after a break, so id holds the top-level id that was not found. Ids missing
    // inside includes throw earlier from the nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
