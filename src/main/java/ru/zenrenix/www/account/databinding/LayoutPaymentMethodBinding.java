/*
 * Wraps an inflated layout_payment_method view. inflate creates the view from the resource and
 * passes it to bind. bind casts the root to LinearLayout and finds radio_group_payment_method and
 * its two buttons, radio_button_payment_to_account and radio_button_payment_to_card, by id, so
 * callers can read and set the chosen method through these fields.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of layout_payment_method.
 */
public final class LayoutPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroupPaymentMethod;

  @NonNull
  public final RadioButton radioButtonPaymentToAccount;

  @NonNull
  public final RadioButton radioButtonPaymentToCard;

  private LayoutPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroupPaymentMethod, @NonNull RadioButton radioButtonPaymentToAccount, @NonNull RadioButton radioButtonPaymentToCard) {
    this.rootView = rootView;
    this.radioGroupPaymentMethod = radioGroupPaymentMethod;
    this.radioButtonPaymentToAccount = radioButtonPaymentToAccount;
    this.radioButtonPaymentToCard = radioButtonPaymentToCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params without adding the view, and
    // the explicit addView then attaches it exactly once. Passing attachToParent true therefore
    // requires a parent.
    View root = inflater.inflate(R.layout.layout_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup searches the whole subtree under rootView, so the buttons are found whether they
    // sit inside the group or beside it.
    return new LayoutPaymentMethodBinding((LinearLayout) rootView,
        (RadioGroup) rootView.findViewById(R.id.radio_group_payment_method),
        (RadioButton) rootView.findViewById(R.id.radio_button_payment_to_account),
        (RadioButton) rootView.findViewById(R.id.radio_button_payment_to_card));
  }
}
