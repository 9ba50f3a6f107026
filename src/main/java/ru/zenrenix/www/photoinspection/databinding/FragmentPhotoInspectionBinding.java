/*
 * View binding for the photo inspection layout: a ScrollView root holding the LinearLayout that
 * the fragment fills with rows. inflate builds the views, and bind picks them out of an already
 * inflated root.
 */
package ru.zenrenix.www.photoinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.R;

/**
 * Holds the views of fragment_photo_inspection.
 */
public final class FragmentPhotoInspectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutPhotoInspections;

  private FragmentPhotoInspectionBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutPhotoInspections) {
    this.rootView = rootView;
    this.layoutPhotoInspections = layoutPhotoInspections;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself when asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_photo_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoInspectionBinding bind(@NonNull View rootView) {
    // The root must be a ScrollView, or the cast throws.
    return new FragmentPhotoInspectionBinding((ScrollView) rootView,
        (LinearLayout) rootView.findViewById(R.id.layout_photo_inspections));
  }
}
