/*
 * Gives typed access to the three child views of the result layout under a LinearLayout root. Both
 * inflate overloads end in bind. Bind looks up the button and the two text views in that order and
 * returns the binding only if all are present; otherwise it throws with the name of the first id
 * it could not find. The references are fixed at construction and never change.
 */
package ru.zenrenix.www.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.authorization.R;

/**
 * Holds the views of fragment_auth_result.
 */
public final class FragmentAuthResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEnter;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textPassword;

  private FragmentAuthResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonEnter,
      @NonNull TextView textLogin,
      @NonNull TextView textPassword) {
    this.rootView = rootView;
    this.buttonEnter = buttonEnter;
    this.textLogin = textLogin;
    this.textPassword = textPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for its layout params; attaching, when asked for, is done
    // by addView just after and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed, e.g. text_password when only that view is absent.
    missingId: {
      id = R.id.button_enter;
      Button buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.text_password;
      TextView textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentAuthResultBinding((LinearLayout) rootView, buttonEnter, textLogin, textPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
