package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.order.R;

public final class OrderTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  private OrderTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textBody,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.order_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTextBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failure reports the missing one
    int id;
    missingId: {
      // Body is looked up before title, so when both are absent the exception reports text_body.
      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new OrderTextBinding((LinearLayout) rootView, textBody, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
