/*
 * Builds the view holder for the fragment_one_button layout: a LinearLayout root with one button
 * and two text views. Both inflate overloads end in bind, which looks each child up by id once so
 * callers read the fields instead of searching the tree again.
 */
package ru.zenrenix.www.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.core.R;

/**
 * Holds the views of fragment_one_button.
 */
public final class FragmentOneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private FragmentOneButtonBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAction,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params
    // here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_one_button, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneButtonBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new FragmentOneButtonBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.button_action),
        (TextView) rootView.findViewById(R.id.text_description),
        (TextView) rootView.findViewById(R.id.text_title));
  }
}
