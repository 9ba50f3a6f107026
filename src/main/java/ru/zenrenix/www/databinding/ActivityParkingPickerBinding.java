/*
 * Inflates or wraps the activity_parking_picker layout under a LinearLayout root and keeps typed
 * references to its parking list and title. Each inflate path ends in bind, so every instance
 * comes from one lookup.
 */
package ru.zenrenix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.R;

/**
 * Holds the views of activity_parking_picker.
 */
public final class ActivityParkingPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listParking;

  @NonNull
  public final TextView textTitle;

  private ActivityParkingPickerBinding(@NonNull LinearLayout rootView, @NonNull ListView listParking,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.listParking = listParking;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params to the inflated root. It is attached only if
   * attachToParent is true, and parent must then not be null.
   */
  @NonNull
  public static ActivityParkingPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingPickerBinding bind(@NonNull View rootView) {
    // bind casts the root and finds listParking and textTitle by id under it. A view of another
    // class at either id makes the cast throw ClassCastException.
    return new ActivityParkingPickerBinding((LinearLayout) rootView,
        (ListView) rootView.findViewById(R.id.listParking),
        (TextView) rootView.findViewById(R.id.textTitle));
  }
}
