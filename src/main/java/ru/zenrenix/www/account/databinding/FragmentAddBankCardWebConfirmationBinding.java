/*
 * Binds fragment_add_bank_card_web_confirmation: a toolbar, a WebView and a progress bar under a
 * LinearLayout root. The inflate overloads inflate the layout and hand its root to bind. bind
 * casts the root and finds each child by id. The layout must therefore have a LinearLayout root
 * and those ids with these widget types, or a cast throws when bind runs.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of fragment_add_bank_card_web_confirmation.
 */
public final class FragmentAddBankCardWebConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAddBankCardWebConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBankCardWebConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches and resolves no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBankCardWebConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends layout params. Calling with attachToParent true and a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_add_bank_card_web_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankCardWebConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup searches only under rootView, so the toolbar found is the one inside this
    // layout.
    return new FragmentAddBankCardWebConfirmationBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        (WebView) rootView.findViewById(R.id.web_view),
        (ProgressBar) rootView.findViewById(R.id.progress_bar));
  }
}
