/*
 * Gives typed access to the profile layout's views. Each inflate builds the view tree and hands
 * its root to bind, which finds every child by id once and keeps it in a final field, so callers
 * reach the views without repeated lookups. getRoot returns the root that bind was given.
 */
package ru.zenrenix.www.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.menu.R;

/**
 * Holds the views of activity_profile.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textDriverName;

  @NonNull
  public final TextView textCrewCode;

  @NonNull
  public final TextView textCallSign;

  @NonNull
  public final TextView textCarName;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView textDriverPhoto;

  @NonNull
  public final Button buttonExit;

  /**
   * Private, so instances come only from bind, whether called directly or through inflate.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView textLogin, @NonNull TextView textDriverName, @NonNull TextView textCrewCode, @NonNull TextView textCallSign, @NonNull TextView textCarName, @NonNull TextView textRating, @NonNull TextView textDriverPhoto, @NonNull Button buttonExit) {
    this.rootView = rootView;
    this.textLogin = textLogin;
    this.textDriverName = textDriverName;
    this.textCrewCode = textCrewCode;
    this.textCallSign = textCallSign;
    this.textCarName = textCarName;
    this.textRating = textRating;
    this.textDriverPhoto = textDriverPhoto;
    this.buttonExit = buttonExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied against any container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than the parent, which
    // bind needs; the root is attached by hand below instead. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout and each id must name a view of the cast type, or the cast
    // throws ClassCastException.
    return new ActivityProfileBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_login),
        (TextView) rootView.findViewById(R.id.text_driver_name),
        (TextView) rootView.findViewById(R.id.text_crew_code),
        (TextView) rootView.findViewById(R.id.text_call_sign),
        (TextView) rootView.findViewById(R.id.text_car_name),
        (TextView) rootView.findViewById(R.id.text_rating),
        (TextView) rootView.findViewById(R.id.text_driver_photo),
        (Button) rootView.findViewById(R.id.button_exit));
  }
}
