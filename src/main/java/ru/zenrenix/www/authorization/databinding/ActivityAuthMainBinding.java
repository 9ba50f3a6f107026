/*
 * Binds the authorization activity's layout to typed fields. inflate builds the layout and hands
 * its root to bind, which finds the phone button, settings button, fragment container and progress
 * bar by id. The binding is built only when all four are found; otherwise a NullPointerException
 * names the first missing id.
 */
package ru.zenrenix.www.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.authorization.R;

/**
 * Holds the views of activity_auth_main; the navigation host nav_auth_fragment sits in the fragment container.
 */
public final class ActivityAuthMainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It must be a FrameLayout, since bind casts it to one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonPhone;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityAuthMainBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonPhone,
      @NonNull Button buttonSettings,
      @NonNull FrameLayout fragmentContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonPhone = buttonPhone;
    this.buttonSettings = buttonSettings;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a break the id names the view that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.button_phone;
      Button buttonPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhone == null) {
        break missingId;
      }

      id = R.id.button_settings;
      Button buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view is cast to FrameLayout here, so a layout with another root type fails with a
      // ClassCastException.
      return new ActivityAuthMainBinding((FrameLayout) rootView, buttonPhone, buttonSettings, fragmentContainer, progressBar);
    }
    // Reached only by a break. getResourceName turns the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
