/*
 * Binds fragment_replenish under a LinearLayout root: a toolbar, an included account row, a sum
 * input, a bank card RecyclerView and the replenish button. The account row is wrapped in
 * LayoutAccountBinding, the same binding the account list rows use. Inflation ends in bind, which
 * finds and casts each view by id.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of fragment_replenish.
 */
public final class FragmentReplenishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LayoutAccountBinding layoutAccount;

  @NonNull
  public final EditText editTextSum;

  @NonNull
  public final RecyclerView recyclerBankCards;

  @NonNull
  public final Button buttonReplenish;

  private FragmentReplenishBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LayoutAccountBinding layoutAccount, @NonNull EditText editTextSum, @NonNull RecyclerView recyclerBankCards, @NonNull Button buttonReplenish) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutAccount = layoutAccount;
    this.editTextSum = editTextSum;
    this.recyclerBankCards = recyclerBankCards;
    this.buttonReplenish = buttonReplenish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplenishBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplenishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned root is this layout's own. It is attached
    // below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_replenish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplenishBinding bind(@NonNull View rootView) {
    // layout_account is the include's id, so the account row's name and sum are looked up only
    // inside that included LinearLayout.
    return new FragmentReplenishBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        LayoutAccountBinding.bind(rootView.findViewById(R.id.layout_account)),
        (EditText) rootView.findViewById(R.id.edit_text_sum),
        (RecyclerView) rootView.findViewById(R.id.recycler_bank_cards),
        (Button) rootView.findViewById(R.id.button_replenish));
  }
}
