/*
 * Holds the views of the road event viewer layout: the attribute list, the progress bar and the
 * two texts for the event's comment and type, under a LinearLayout root. The inflate overloads
 * inflate the layout and pass its root to bind, which finds each child by id and passes them all
 * to the private constructor.
 */
package ru.zenrenix.www.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.map.R;

/**
 * Holds the views of activity_road_event_viewer.
 */
public final class ActivityRoadEventViewerBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listRoadEventAttributes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textRoadEventComment;

  @NonNull
  public final TextView textRoadEventType;

  private ActivityRoadEventViewerBinding(@NonNull LinearLayout rootView, @NonNull ListView listRoadEventAttributes, @NonNull ProgressBar progressBar, @NonNull TextView textRoadEventComment, @NonNull TextView textRoadEventType) {
    this.rootView = rootView;
    this.listRoadEventAttributes = listRoadEventAttributes;
    this.progressBar = progressBar;
    this.textRoadEventComment = textRoadEventComment;
    this.textRoadEventType = textRoadEventType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadEventViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoadEventViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when a parent is given, so that parent
    // still supplies layout params. The view is then added to the parent by hand only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_road_event_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadEventViewerBinding bind(@NonNull View rootView) {
    // The children are found by id under the root and cast to their field types, in the same order
    // as the constructor's parameters.
    return new ActivityRoadEventViewerBinding((LinearLayout) rootView,
        (ListView) rootView.findViewById(R.id.listRoadEventAttributes),
        (ProgressBar) rootView.findViewById(R.id.progressBar),
        (TextView) rootView.findViewById(R.id.textRoadEventComment),
        (TextView) rootView.findViewById(R.id.textRoadEventType));
  }
}
