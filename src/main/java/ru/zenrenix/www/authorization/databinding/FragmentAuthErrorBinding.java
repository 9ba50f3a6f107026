/*
 * Wraps the inflated fragment_auth_error layout and exposes its three buttons, warning image, hint
 * and title text views and two guidelines as public fields. inflate builds the tree from the
 * layout and passes it to bind. bind checks the six required views and throws with the resource
 * name of the first one that is absent; otherwise it builds the binding around the root
 * ConstraintLayout. The guidelines never cause a failure and may be null in the result.
 */
package ru.zenrenix.www.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.authorization.R;

public final class FragmentAuthErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonRepeat;

  @NonNull
  public final Button buttonQuest;

  /**
   * Null when bind found no view with this ID, so callers must check before using it; the same
   * holds for guidelineStart.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes non-null values for every parameter except the two
   * guidelines.
   */
  private FragmentAuthErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose,
      @NonNull Button buttonRepeat, @NonNull Button buttonQuest, @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineStart,
      @NonNull ImageView imageWarning, @NonNull TextView textHint, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonRepeat = buttonRepeat;
    this.buttonQuest = buttonQuest;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageWarning = imageWarning;
    this.textHint = textHint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout parameters. Attaching
    // is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthErrorBinding bind(@NonNull View rootView) {
    int id;
    // Only required lookups assign id, so after a break it names the first missing required view.
    // Lookup order is: close, repeat, quest, warning, hint, title.
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_repeat;
      Button buttonRepeat = ViewBindings.findChildViewById(rootView, id);
      if (buttonRepeat == null) {
        break missingId;
      }

      id = R.id.button_quest;
      Button buttonQuest = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuest == null) {
        break missingId;
      }

      // The guidelines are optional in this layout.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);

      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);

      id = R.id.image_warning;
      ImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other view type makes it throw
      // ClassCastException rather than the missing-view exception.
      return new FragmentAuthErrorBinding((ConstraintLayout) rootView, buttonClose, buttonRepeat, buttonQuest,
          guidelineEnd, guidelineStart, imageWarning, textHint, title);
    }
    // Reached only through a break. For example, if the three buttons and the warning image are
    // found but text_hint is absent, id is R.id.text_hint and the message ends with its full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
