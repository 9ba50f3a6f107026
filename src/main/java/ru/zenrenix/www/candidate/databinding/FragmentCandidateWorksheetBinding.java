/*
 * Wraps fragment_candidate_worksheet: a LinearLayout root with the layoutFields container, a
 * status text, the Next and check-status buttons, and a progress bar. inflate creates the layout
 * and bind resolves all five children by id. The worksheet fragment adds its EditTexts to
 * layoutFields at runtime, so those fields are not held here.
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
 * Holds the views of fragment_candidate_worksheet; each one is required.
 */
public final class FragmentCandidateWorksheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonCheckStatus;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCandidateWorksheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFields, @NonNull TextView textStatus, @NonNull Button buttonNext, @NonNull Button buttonCheckStatus, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layoutFields = layoutFields;
    this.textStatus = textStatus;
    this.buttonNext = buttonNext;
    this.buttonCheckStatus = buttonCheckStatus;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateWorksheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateWorksheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root, which bind needs. The parent, if any, still
    // provides layout params. When attachToParent is true the root is added by hand, and the
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_candidate_worksheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateWorksheetBinding bind(@NonNull View rootView) {
    // Each lookup must succeed, and the first missing id throws before the later ones are tried.
    LinearLayout layoutFields = find(rootView, R.id.layout_fields);
    TextView textStatus = find(rootView, R.id.text_status);
    Button buttonNext = find(rootView, R.id.button_next);
    Button buttonCheckStatus = find(rootView, R.id.button_check_status);
    ProgressBar progressBar = find(rootView, R.id.progress_bar);
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentCandidateWorksheetBinding((LinearLayout) rootView, layoutFields, textStatus, buttonNext, buttonCheckStatus, progressBar);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The thrown message gives the missing id's full resource name rather than its integer
      // value.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
