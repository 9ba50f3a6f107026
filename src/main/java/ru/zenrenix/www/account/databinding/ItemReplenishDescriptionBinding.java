/*
 * Binds item_replenish_description, a LinearLayout with a minimum sum text and a comment text.
 * Both inflate overloads inflate the layout and pass its root to bind, which casts the root and
 * finds the two texts by id.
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
 * Holds the views of item_replenish_description.
 */
public final class ItemReplenishDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMinSum;

  @NonNull
  public final TextView textComment;

  private ItemReplenishDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView textMinSum, @NonNull TextView textComment) {
    this.rootView = rootView;
    this.textMinSum = textMinSum;
    this.textComment = textComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplenishDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplenishDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind gets this layout's root. It is attached only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_replenish_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplenishDescriptionBinding bind(@NonNull View rootView) {
    return new ItemReplenishDescriptionBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_min_sum),
        (TextView) rootView.findViewById(R.id.text_comment));
  }
}
