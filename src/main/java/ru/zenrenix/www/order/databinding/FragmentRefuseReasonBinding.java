/*
 * Holds typed references to the views of the fragment_refuse_reason layout: a LinearLayout root
 * with a title, a list, a comment input and a done button. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing root to bind. Both routes end in bind,
 * which looks up every child by id and builds the holder through the private constructor. getRoot
 * returns the LinearLayout for the caller to place on screen.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zenrenix.www.order.R;

public final class FragmentRefuseReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final TextInputLayout editLayoutComment;

  @NonNull
  public final TextInputEditText editTextComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  private FragmentRefuseReasonBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull TextInputLayout editLayoutComment, @NonNull TextInputEditText editTextComment,
      @NonNull RecyclerView recyclerView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.editLayoutComment = editLayoutComment;
    this.editTextComment = editTextComment;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefuseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefuseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params and attaching is left
    // to the explicit addView below. With attachToParent true and a null parent, that addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_refuse_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefuseReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming the first required view that was absent. Later lookups are skipped once one
    // fails.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.edit_layout_comment;
      TextInputLayout editLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (editLayoutComment == null) {
        break missingId;
      }

      id = R.id.edit_text_comment;
      TextInputEditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentRefuseReasonBinding((LinearLayout) rootView, buttonDone, editLayoutComment,
          editTextComment, recyclerView, textTitle);
    }
    // getResourceName returns the package:type/entry form, so a layout lacking edit_text_comment
    // produces a message ending in :id/edit_text_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
