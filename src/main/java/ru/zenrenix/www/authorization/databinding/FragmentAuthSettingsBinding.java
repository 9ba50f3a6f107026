/*
 * Gives typed access to a connection settings layout: a connect button and the address and port
 * fields under a LinearLayout root. The single inflate overload reads the layout and passes its
 * root to bind. Bind resolves the three views in order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package ru.zenrenix.www.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.authorization.R;

/**
 * Holds the views of fragment_auth_settings.
 */
public final class FragmentAuthSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editPort;

  private FragmentAuthSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConnect,
      @NonNull EditText editAddress,
      @NonNull EditText editPort) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.editAddress = editAddress;
    this.editPort = editPort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root is added by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on break it still holds the failed one; with only
    // edit_port absent, the message names edit_port.
    missingId: {
      id = R.id.button_connect;
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_port;
      EditText editPort = ViewBindings.findChildViewById(rootView, id);
      if (editPort == null) {
        break missingId;
      }

      // Casts the root after all three lookups succeed, so calling bind on a view that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentAuthSettingsBinding((LinearLayout) rootView, buttonConnect, editAddress, editPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
