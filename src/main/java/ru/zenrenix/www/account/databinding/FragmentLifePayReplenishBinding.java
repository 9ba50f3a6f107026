/*
 * Binds fragment_life_pay_replenish: a toolbar, a sum input, two card reader texts, the replenish
 * button and an included account row. bind casts the root to LinearLayout, finds each child by id
 * and wraps the include's root in LayoutAccountBinding. The account row thus exposes the same name
 * and balance views that AccountViewHolder fills in the account list.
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
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of fragment_life_pay_replenish.
 */
public final class FragmentLifePayReplenishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText editTextSum;

  @NonNull
  public final TextView textCardReaderSettings;

  @NonNull
  public final TextView textCardReaderBluetooth;

  @NonNull
  public final Button buttonReplenish;

  @NonNull
  public final LayoutAccountBinding layoutAccount;

  private FragmentLifePayReplenishBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText editTextSum, @NonNull TextView textCardReaderSettings, @NonNull TextView textCardReaderBluetooth, @NonNull Button buttonReplenish, @NonNull LayoutAccountBinding layoutAccount) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editTextSum = editTextSum;
    this.textCardReaderSettings = textCardReaderSettings;
    this.textCardReaderBluetooth = textCardReaderBluetooth;
    this.buttonReplenish = buttonReplenish;
    this.layoutAccount = layoutAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifePayReplenishBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifePayReplenishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is added to parent only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_life_pay_replenish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifePayReplenishBinding bind(@NonNull View rootView) {
    // The include is found by its own id, layout_account. LayoutAccountBinding then searches only
    // inside it for account_name and account_sum, so those lookups stay within the included row.
    return new FragmentLifePayReplenishBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        (EditText) rootView.findViewById(R.id.edit_text_sum),
        (TextView) rootView.findViewById(R.id.text_card_reader_settings),
        (TextView) rootView.findViewById(R.id.text_card_reader_bluetooth),
        (Button) rootView.findViewById(R.id.button_replenish),
        LayoutAccountBinding.bind(rootView.findViewById(R.id.layout_account)));
  }
}
