/*
 * Binds fragment_payment_method: a toolbar plus three included layouts under a LinearLayout root.
 * bind wraps each include in its own binding, found by the include's id. Callers reach the nested
 * views through layoutPaymentMethodAccount, layoutPaymentMethodDescription and
 * layoutPaymentMethod. Only the three-argument inflate is offered.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of fragment_payment_method.
 */
public final class FragmentPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LayoutPaymentMethodAccountBinding layoutPaymentMethodAccount;

  @NonNull
  public final LayoutPaymentMethodDescriptionBinding layoutPaymentMethodDescription;

  @NonNull
  public final LayoutPaymentMethodBinding layoutPaymentMethod;

  private FragmentPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LayoutPaymentMethodAccountBinding layoutPaymentMethodAccount, @NonNull LayoutPaymentMethodDescriptionBinding layoutPaymentMethodDescription, @NonNull LayoutPaymentMethodBinding layoutPaymentMethod) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutPaymentMethodAccount = layoutPaymentMethodAccount;
    this.layoutPaymentMethodDescription = layoutPaymentMethodDescription;
    this.layoutPaymentMethod = layoutPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // The nested bind calls run in argument order before the constructor, and each searches only
    // its own include's subtree.
    return new FragmentPaymentMethodBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        LayoutPaymentMethodAccountBinding.bind(rootView.findViewById(R.id.layout_payment_method_account)),
        LayoutPaymentMethodDescriptionBinding.bind(rootView.findViewById(R.id.layout_payment_method_description)),
        LayoutPaymentMethodBinding.bind(rootView.findViewById(R.id.layout_payment_method)));
  }
}
