/*
 * Wraps the inflated activity_candidate_main layout, whose root must be a FrameLayout. It looks up
 * no child views, so bind only casts the root. Both inflate overloads end in bind, and getRoot
 * returns that same root.
 */
package ru.zenrenix.www.candidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.candidate.R;

/**
 * Holds the views of activity_candidate_main; each one is required.
 */
public final class ActivityCandidateMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityCandidateMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach false so the returned view is the layout's root, not the
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_candidate_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidateMainBinding bind(@NonNull View rootView) {
    return new ActivityCandidateMainBinding((FrameLayout) rootView);
  }
}
