/*
 * Typed holder for the dashboard layout's root, its tab strip, calendar button and pager, filled
 * by one findViewById per view in bind. Both inflate variants end in bind, and getRoot hands back
 * the LinearLayout root.
 */
package ru.zenrenix.www.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import ru.zenrenix.www.menu.R;

/**
 * Holds the views of fragment_dashboard.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabDatePeriodPicker;

  @NonNull
  public final ImageButton buttonCalendar;

  @NonNull
  public final ViewPager2 pagerDatePeriod;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabDatePeriodPicker, @NonNull ImageButton buttonCalendar, @NonNull ViewPager2 pagerDatePeriod) {
    this.rootView = rootView;
    this.tabDatePeriodPicker = tabDatePeriodPicker;
    this.buttonCalendar = buttonCalendar;
    this.pagerDatePeriod = pagerDatePeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout's own root, while a non-null
    // parent still supplies layout params for it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The casts require the root to be a LinearLayout and the three ids to name a TabLayout, an
    // ImageButton and a ViewPager2.
    return new FragmentDashboardBinding((LinearLayout) rootView,
        (TabLayout) rootView.findViewById(R.id.tab_date_period_picker),
        (ImageButton) rootView.findViewById(R.id.button_calendar),
        (ViewPager2) rootView.findViewById(R.id.pager_date_period));
  }
}
