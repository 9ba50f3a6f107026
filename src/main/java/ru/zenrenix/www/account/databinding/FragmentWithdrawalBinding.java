/*
 * Binds fragment_withdrawal: a toolbar, a top message text, an included account row, a sum input,
 * a bank card RecyclerView and the withdrawal button. Its views match the replenish binding plus
 * textTopMessage, with buttonWithdrawal in place of buttonReplenish. The fields are filled only
 * through bind, which casts the LinearLayout root and finds each child by id.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of fragment_withdrawal.
 */
public final class FragmentWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textTopMessage;

  @NonNull
  public final LayoutAccountBinding layoutAccount;

  @NonNull
  public final EditText editTextSum;

  @NonNull
  public final RecyclerView recyclerBankCards;

  @NonNull
  public final Button buttonWithdrawal;

  /**
   * The parameter order matches bind's arguments one to one. Adding a view means adding a field, a
   * parameter and a lookup in bind together.
   */
  private FragmentWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView textTopMessage, @NonNull LayoutAccountBinding layoutAccount, @NonNull EditText editTextSum, @NonNull RecyclerView recyclerBankCards, @NonNull Button buttonWithdrawal) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textTopMessage = textTopMessage;
    this.layoutAccount = layoutAccount;
    this.editTextSum = editTextSum;
    this.recyclerBankCards = recyclerBankCards;
    this.buttonWithdrawal = buttonWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than the
    // parent. The manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    return new FragmentWithdrawalBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        (TextView) rootView.findViewById(R.id.text_top_message),
        LayoutAccountBinding.bind(rootView.findViewById(R.id.layout_account)),
        (EditText) rootView.findViewById(R.id.edit_text_sum),
        (RecyclerView) rootView.findViewById(R.id.recycler_bank_cards),
        (Button) rootView.findViewById(R.id.button_withdrawal));
  }
}
