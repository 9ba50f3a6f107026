/*
 * Gives typed access to the views of the SMS code layout: the confirm button, the code field with
 * its TextInputLayout, and four text views. Either inflate overload leads into bind. Bind checks
 * seven ids in declaration order and builds the binding only when every one resolves; the first id
 * that does not resolve aborts with a NullPointerException naming it. Fields are final and set
 * only by the private constructor, so a binding always refers to the views of the root it was
 * built from.
 */
package ru.zenrenix.www.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.zenrenix.www.authorization.R;

/**
 * Holds the views of fragment_auth_sms.
 */
public final class FragmentAuthSmsBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; its type follows from the LinearLayout
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextInputLayout layoutCode;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textSendAgain;

  @NonNull
  public final TextView textSendAgainTimer;

  @NonNull
  public final TextView textWrongNumber;

  private FragmentAuthSmsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm,
      @NonNull EditText editCode,
      @NonNull TextInputLayout layoutCode,
      @NonNull TextView textHint,
      @NonNull TextView textSendAgain,
      @NonNull TextView textSendAgainTimer,
      @NonNull TextView textWrongNumber) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.editCode = editCode;
    this.layoutCode = layoutCode;
    this.textHint = textHint;
    this.textSendAgain = textSendAgain;
    this.textSendAgainTimer = textSendAgainTimer;
    this.textWrongNumber = textWrongNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no layout params come from a container; the caller
   * attaches the returned root.
   */
  @NonNull
  public static FragmentAuthSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which always inflates detached; addView
    // below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSmsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just searched. The checks run top to
    // bottom, so if edit_code and text_hint are both absent, only edit_code is reported.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.layout_code;
      TextInputLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_send_again;
      TextView textSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (textSendAgain == null) {
        break missingId;
      }

      id = R.id.text_send_again_timer;
      TextView textSendAgainTimer = ViewBindings.findChildViewById(rootView, id);
      if (textSendAgainTimer == null) {
        break missingId;
      }

      id = R.id.text_wrong_number;
      TextView textWrongNumber = ViewBindings.findChildViewById(rootView, id);
      if (textWrongNumber == null) {
        break missingId;
      }

      // All seven views exist at this point; the root must also be a LinearLayout, or the cast
      // throws.
      return new FragmentAuthSmsBinding((LinearLayout) rootView, buttonConfirm, editCode, layoutCode, textHint, textSendAgain, textSendAgainTimer, textWrongNumber);
    }
    // The numeric id is turned into its resource name so the message points at the layout entry
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
