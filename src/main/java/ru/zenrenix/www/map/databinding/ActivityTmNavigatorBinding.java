/*
 * Holds the views of the navigator layout: the draw-route button, the map wrapper and the route
 * progress bar, under a FrameLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, which finds each child by id, casts it and passes them to the private constructor.
 */
package ru.zenrenix.www.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.core.presentation.view.mapview.MapViewWrapper;
import ru.zenrenix.www.map.R;

/**
 * Holds the views of activity_tm_navigator.
 */
public final class ActivityTmNavigatorBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonDrawRoute;

  @NonNull
  public final MapViewWrapper mapViewWrapper;

  @NonNull
  public final ProgressBar progressRoute;

  private ActivityTmNavigatorBinding(@NonNull FrameLayout rootView, @NonNull Button buttonDrawRoute, @NonNull MapViewWrapper mapViewWrapper, @NonNull ProgressBar progressRoute) {
    this.rootView = rootView;
    this.buttonDrawRoute = buttonDrawRoute;
    this.mapViewWrapper = mapViewWrapper;
    this.progressRoute = progressRoute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when a parent is given, so that parent
    // still supplies layout params. The view is then added to the parent by hand only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_tm_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmNavigatorBinding bind(@NonNull View rootView) {
    // Each child is looked up by its id under the root and cast to the type its field declares.
    return new ActivityTmNavigatorBinding((FrameLayout) rootView,
        (Button) rootView.findViewById(R.id.buttonDrawRoute),
        (MapViewWrapper) rootView.findViewById(R.id.mapViewWrapper),
        (ProgressBar) rootView.findViewById(R.id.progressRoute));
  }
}
