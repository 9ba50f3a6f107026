/*
 * Binds layout_account, the account row with name and balance texts. AccountViewHolder binds it on
 * each list row. FragmentReplenishBinding, FragmentWithdrawalBinding and
 * FragmentLifePayReplenishBinding wrap their included layout_account with it. The name and sum
 * views are therefore found the same way in the list and on those screens.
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
 * Holds the views of layout_account.
 */
public final class LayoutAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountSum;

  private LayoutAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName, @NonNull TextView accountSum) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountSum = accountSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountBinding bind(@NonNull View rootView) {
    // For an included row, rootView is the include's root, so the cast holds only if
    // layout_account's root is a LinearLayout.
    return new LayoutAccountBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.account_name),
        (TextView) rootView.findViewById(R.id.account_sum));
  }
}
