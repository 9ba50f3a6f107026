/*
 * Wraps an inflated layout_payment_method_account view. inflate builds the view tree from the
 * layout resource and hands it to bind. bind casts the root to LinearLayout and looks up
 * text_account, text_account_status and image_add_remove_account by id once, so callers read these
 * fields instead of searching the tree themselves.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of layout_payment_method_account.
 */
public final class LayoutPaymentMethodAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textAccountStatus;

  @NonNull
  public final ImageView imageAddRemoveAccount;

  private LayoutPaymentMethodAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView textAccount, @NonNull TextView textAccountStatus, @NonNull ImageView imageAddRemoveAccount) {
    this.rootView = rootView;
    this.textAccount = textAccount;
    this.textAccountStatus = textAccountStatus;
    this.imageAddRemoveAccount = imageAddRemoveAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is asked for, so parent
    // only supplies layout params. The addView below is then the one place the view joins parent,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_method_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodAccountBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
    return new LayoutPaymentMethodAccountBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_account),
        (TextView) rootView.findViewById(R.id.text_account_status),
        (ImageView) rootView.findViewById(R.id.image_add_remove_account));
  }
}
