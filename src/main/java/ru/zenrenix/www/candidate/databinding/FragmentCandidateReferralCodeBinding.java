/*
 * Wraps fragment_candidate_referral_code: a LinearLayout root holding the code field, a state
 * text, and the Next and Skip buttons. inflate builds the layout and bind resolves every child by
 * id, casts the root and stores them. CandidateReferralCodeFragment reaches its views through
 * these four fields.
 */
package ru.zenrenix.www.candidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.candidate.R;

/**
 * Holds the views of fragment_candidate_referral_code; each one is required.
 */
public final class FragmentCandidateReferralCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editReferralCode;

  @NonNull
  public final TextView textReferralCodeState;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonSkip;

  private FragmentCandidateReferralCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText editReferralCode, @NonNull TextView textReferralCodeState, @NonNull Button buttonNext, @NonNull Button buttonSkip) {
    this.rootView = rootView;
    this.editReferralCode = editReferralCode;
    this.textReferralCodeState = textReferralCodeState;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. The parent, if any,
    // gives layout params, and attaching happens below only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_candidate_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateReferralCodeBinding bind(@NonNull View rootView) {
    // These four ids are the ones the referral-code fragment reads and writes. The first one
    // missing from the layout throws before the rest are looked up.
    EditText editReferralCode = find(rootView, R.id.edit_referral_code);
    TextView textReferralCodeState = find(rootView, R.id.text_referral_code_state);
    Button buttonNext = find(rootView, R.id.button_next);
    Button buttonSkip = find(rootView, R.id.button_skip);
    // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentCandidateReferralCodeBinding((LinearLayout) rootView, editReferralCode, textReferralCodeState, buttonNext, buttonSkip);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // A null from findChildViewById means no view under the root carries the id. The message names
    // it by its full resource name.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
