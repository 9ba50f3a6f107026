/*
 * Wraps an inflated layout_payment_method_description view, whose LinearLayout root holds one
 * TextView, text_add_account_description. inflate builds the tree and passes it to bind, which
 * casts the root and finds that text by id.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of layout_payment_method_description.
 */
public final class LayoutPaymentMethodDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAddAccountDescription;

  private LayoutPaymentMethodDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView textAddAccountDescription) {
    this.rootView = rootView;
    this.textAddAccountDescription = textAddAccountDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view joins parent only through this addView, so it is never added twice, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_method_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodDescriptionBinding bind(@NonNull View rootView) {
    // A root that isn't a LinearLayout makes this cast throw ClassCastException.
    return new LayoutPaymentMethodDescriptionBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_add_account_description));
  }
}
