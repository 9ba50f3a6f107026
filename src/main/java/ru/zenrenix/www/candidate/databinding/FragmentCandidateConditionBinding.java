/*
 * Wraps fragment_candidate_condition: a LinearLayout root holding two text views, a Continue
 * button and a progress bar. Either inflate overload inflates the layout and hands its root to
 * bind. bind resolves all four children by id and fails at once if one is absent, so a constructed
 * binding has every field set.
 */
package ru.zenrenix.www.candidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.candidate.R;

/**
 * Holds the views of fragment_candidate_condition; each one is required.
 */
public final class FragmentCandidateConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCondition;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCandidateConditionBinding(@NonNull LinearLayout rootView, @NonNull TextView textCondition, @NonNull TextView textAgreement, @NonNull Button buttonContinue, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.textCondition = textCondition;
    this.textAgreement = textAgreement;
    this.buttonContinue = buttonContinue;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root rather than the parent.
    // When attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_candidate_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateConditionBinding bind(@NonNull View rootView) {
    // The children are looked up in field order. The first missing id throws, so later ids are not
    // checked.
    TextView textCondition = find(rootView, R.id.text_condition);
    TextView textAgreement = find(rootView, R.id.text_agreement);
    Button buttonContinue = find(rootView, R.id.button_continue);
    ProgressBar progressBar = find(rootView, R.id.progress_bar);
    // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentCandidateConditionBinding((LinearLayout) rootView, textCondition, textAgreement, buttonContinue, progressBar);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // A missing view is reported by its full resource name, which is more readable than the raw
      // integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
