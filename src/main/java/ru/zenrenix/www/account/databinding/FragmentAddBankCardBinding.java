/*
 * Binds the views of fragment_add_bank_card under its LinearLayout root: a toolbar, an agreement
 * text and the add-card button. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id and casts it to its widget type. Callers that already have
 * the inflated root can call bind directly.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of fragment_add_bank_card.
 */
public final class FragmentAddBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final Button buttonAddBankCard;

  private FragmentAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView textAgreement, @NonNull Button buttonAddBankCard) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textAgreement = textAgreement;
    this.buttonAddBankCard = buttonAddBankCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent only supplies layout params. It
    // is added below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankCardBinding bind(@NonNull View rootView) {
    return new FragmentAddBankCardBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        (TextView) rootView.findViewById(R.id.text_agreement),
        (Button) rootView.findViewById(R.id.button_add_bank_card));
  }
}
