/*
 * Wraps one inflated login form so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload reads the layout and hands its root to bind. Bind
 * finds each required child by id in a fixed order and builds the binding only when all ten are
 * found; otherwise it throws, naming the first absent id. The binding keeps only these references,
 * set once in the private constructor.
 */
package ru.zenrenix.www.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.zenrenix.www.authorization.R;

/**
 * Holds the views of fragment_auth_login.
 */
public final class FragmentAuthLoginBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as LinearLayout because bind casts whatever
   * root it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEnter;

  @NonNull
  public final EditText editCarId;

  @NonNull
  public final EditText editLogin;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextInputLayout layoutCarId;

  @NonNull
  public final TextInputLayout layoutLogin;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textPasswordRecovery;

  private FragmentAuthLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonEnter,
      @NonNull EditText editCarId,
      @NonNull EditText editLogin,
      @NonNull EditText editPassword,
      @NonNull TextInputLayout layoutCarId,
      @NonNull TextInputLayout layoutLogin,
      @NonNull TextInputLayout layoutPassword,
      @NonNull ProgressBar progressBar,
      @NonNull TextView textError,
      @NonNull TextView textPasswordRecovery) {
    this.rootView = rootView;
    this.buttonEnter = buttonEnter;
    this.editCarId = editCarId;
    this.editLogin = editLogin;
    this.editPassword = editPassword;
    this.layoutCarId = layoutCarId;
    this.layoutLogin = layoutLogin;
    this.layoutPassword = layoutPassword;
    this.progressBar = progressBar;
    this.textError = textError;
    this.textPasswordRecovery = textPasswordRecovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes have no container to
   * build params from; the caller adds the root itself.
   */
  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the step below, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, and id is set before
    // every lookup, so after a break it holds the id that was not found. Example: if edit_login is
    // absent, the button and car id lookups succeed, id becomes edit_login, and the exception
    // names that resource.
    missingId: {
      id = R.id.button_enter;
      Button buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      id = R.id.edit_car_id;
      EditText editCarId = ViewBindings.findChildViewById(rootView, id);
      if (editCarId == null) {
        break missingId;
      }

      id = R.id.edit_login;
      EditText editLogin = ViewBindings.findChildViewById(rootView, id);
      if (editLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.layout_car_id;
      TextInputLayout layoutCarId = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarId == null) {
        break missingId;
      }

      id = R.id.layout_login;
      TextInputLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_password_recovery;
      TextView textPasswordRecovery = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordRecovery == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new FragmentAuthLoginBinding((LinearLayout) rootView, buttonEnter, editCarId, editLogin, editPassword, layoutCarId, layoutLogin, layoutPassword, progressBar, textError, textPasswordRecovery);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
