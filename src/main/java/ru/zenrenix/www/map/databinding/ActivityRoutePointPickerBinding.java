/*
 * Holds the route point picker layout, whose root is itself the list of route points. inflate
 * inflates the layout and passes its root to bind, which uses that single view for both the root
 * and the list.
 */
package ru.zenrenix.www.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.map.R;

/**
 * Holds the views of activity_route_point_picker.
 */
public final class ActivityRoutePointPickerBinding implements ViewBinding {
  /**
   * Same object as listRoutePoints.
   */
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listRoutePoints;

  private ActivityRoutePointPickerBinding(@NonNull ListView rootView, @NonNull ListView listRoutePoints) {
    this.rootView = rootView;
    this.listRoutePoints = listRoutePoints;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutePointPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutePointPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, then added to the parent by hand only when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.activity_route_point_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutePointPickerBinding bind(@NonNull View rootView) {
    // The layout is only a ListView, so the root is cast once and no child is looked up by id.
    ListView listRoutePoints = (ListView) rootView;
    return new ActivityRoutePointPickerBinding(listRoutePoints, listRoutePoints);
  }
}
