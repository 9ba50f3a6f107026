/*
 * Wraps fragment_candidate_photo: a LinearLayout root holding the layoutCameraAngles container and
 * the Next button. inflate builds the layout and delegates to bind. bind finds both children by
 * id, casts the root and stores all three, so callers reach the views through final fields.
 */
package ru.zenrenix.www.candidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.candidate.R;

/**
 * Holds the views of fragment_candidate_photo; each one is required.
 */
public final class FragmentCandidatePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCameraAngles;

  @NonNull
  public final Button buttonNext;

  private FragmentCandidatePhotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCameraAngles, @NonNull Button buttonNext) {
    this.rootView = rootView;
    this.layoutCameraAngles = layoutCameraAngles;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidatePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so that the inflater returns the layout root. Adding to the parent is
    // done separately, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_candidate_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatePhotoBinding bind(@NonNull View rootView) {
    LinearLayout layoutCameraAngles = find(rootView, R.id.layout_camera_angles);
    // The lookups stop at the first missing id, which is the only one reported.
    Button buttonNext = find(rootView, R.id.button_next);
    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new FragmentCandidatePhotoBinding((LinearLayout) rootView, layoutCameraAngles, buttonNext);
  }

  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById returns null when no view under the root has the id. The exception message
    // then gives that id's resource name.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
