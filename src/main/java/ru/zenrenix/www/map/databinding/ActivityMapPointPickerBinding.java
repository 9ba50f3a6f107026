/*
 * Holds the views of the map point picker layout: the root frame, the pick button, the map wrapper
 * and the title. Both inflate overloads inflate the layout and hand the root to bind, which finds
 * each child by its id, casts it and passes it to the private constructor.
 */
package ru.zenrenix.www.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.core.presentation.view.mapview.MapViewWrapper;
import ru.zenrenix.www.map.R;

/**
 * Holds the views of activity_map_point_picker.
 */
public final class ActivityMapPointPickerBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonPick;

  @NonNull
  public final MapViewWrapper mapViewWrapper;

  @NonNull
  public final TextView textTitle;

  private ActivityMapPointPickerBinding(@NonNull FrameLayout rootView, @NonNull Button buttonPick,
      @NonNull MapViewWrapper mapViewWrapper, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonPick = buttonPick;
    this.mapViewWrapper = mapViewWrapper;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPointPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPointPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when a parent is given, so that parent
    // still supplies layout params. The view is then added to the parent by hand only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_map_point_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPointPickerBinding bind(@NonNull View rootView) {
    // Each child is looked up by its id under the root and cast to the type its field declares.
    return new ActivityMapPointPickerBinding((FrameLayout) rootView,
        (Button) rootView.findViewById(R.id.buttonPick),
        (MapViewWrapper) rootView.findViewById(R.id.mapViewWrapper),
        (TextView) rootView.findViewById(R.id.textTitle));
  }
}
