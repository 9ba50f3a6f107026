/*
 * Binds item_bank_card, a LinearLayout row with a card name text and a remove text.
 * BankCardViewHolder and AddBankCardViewHolder both call bind on their item views. This one
 * binding therefore serves card rows and the add row, which hides textRemove.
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
 * Holds the views of item_bank_card.
 */
public final class ItemBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCardName;

  @NonNull
  public final TextView textRemove;

  private ItemBankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView textCardName, @NonNull TextView textRemove) {
    this.rootView = rootView;
    this.textCardName = textCardName;
    this.textRemove = textRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so root is the row itself. It is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    // Both ids are searched under the given row root, so each row binds its own pair of texts.
    return new ItemBankCardBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_card_name),
        (TextView) rootView.findViewById(R.id.text_remove));
  }
}
