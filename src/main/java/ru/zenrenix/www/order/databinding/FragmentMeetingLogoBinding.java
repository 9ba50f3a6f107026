/*
 * Resolves a toolbar, a save button, a logo image, a LinearLayout container and a text view from a
 * LinearLayout-rooted layout. Callers use either inflate overload, or pass an existing root to
 * bind. bind resolves the five ids in a fixed order and passes all of the views to the private
 * constructor, which stores them in final fields. The first id not found stops the lookups and
 * raises a NullPointerException carrying that id's resource name.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.order.R;

/**
 * Holds the views of fragment_meeting_logo.
 */
public final class FragmentMeetingLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has the AppCompat Toolbar type, so the view under R.id.toolbar has to be that class
   * or a subclass. Otherwise, assigning the lookup result fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layoutImageAndText;

  @NonNull
  public final TextView textAttributeValue;

  private FragmentMeetingLogoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button buttonSave, @NonNull ImageView imageLogo, @NonNull LinearLayout layoutImageAndText, @NonNull TextView textAttributeValue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.buttonSave = buttonSave;
    this.imageLogo = imageLogo;
    this.layoutImageAndText = layoutImageAndText;
    this.textAttributeValue = textAttributeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters because attachToParent is false here. Attaching
    // happens in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_meeting_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingLogoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: toolbar, button_save, image_logo, layout_image_and_text,
    // then text_attribute_value. When several ids are missing, only the earliest one is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layout_image_and_text;
      LinearLayout layoutImageAndText = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageAndText == null) {
        break missingId;
      }

      id = R.id.text_attribute_value;
      TextView textAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (textAttributeValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentMeetingLogoBinding((LinearLayout) rootView, toolbar, buttonSave, imageLogo, layoutImageAndText, textAttributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
