/*
 * Holds typed references to the children of the fragment_combine_order layout, whose root is a
 * LinearLayout. inflate loads the layout and hands its root to bind. bind looks up each of five
 * required children by id and binds the order_top_panel child through OrderTopPanelBinding. It
 * throws if any child is absent, so every field of a returned instance is set.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import ru.zenrenix.www.core.presentation.view.TabView;
import ru.zenrenix.www.core.presentation.view.TimeOutButtonView;
import ru.zenrenix.www.order.R;

public final class FragmentCombineOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeOutButtonView buttonRefuse;

  /**
   * Holds the binding returned by OrderTopPanelBinding.bind for the order_top_panel child, not the
   * child view.
   */
  @NonNull
  public final OrderTopPanelBinding orderTopPanel;

  @NonNull
  public final TabView tabButtons;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCombineOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TimeOutButtonView buttonRefuse, @NonNull OrderTopPanelBinding orderTopPanel,
      @NonNull TabView tabButtons, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonRefuse = buttonRefuse;
    this.orderTopPanel = orderTopPanel;
    this.tabButtons = tabButtons;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the return value is the layout root. parent only supplies
    // layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_combine_order, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several ids are absent,
      // button_refuse is named before any other.
      id = R.id.button_refuse;
      TimeOutButtonView buttonRefuse = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefuse == null) {
        break missingId;
      }

      id = R.id.order_top_panel;
      View orderTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (orderTopPanel == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so an exception from the nested bind appears ahead
      // of any later missing id.
      OrderTopPanelBinding bindingOrderTopPanel = OrderTopPanelBinding.bind(orderTopPanel);

      id = R.id.tab_buttons;
      TabView tabButtons = ViewBindings.findChildViewById(rootView, id);
      if (tabButtons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. It is reached only
      // after all five lookups succeed.
      return new FragmentCombineOrderBinding((LinearLayout) rootView, buttonRefuse,
          bindingOrderTopPanel, tabButtons, toolbar, viewPager);
    }
    // id still holds the value from the lookup that returned null, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
