/*
 * Holds typed references to the views of the order_list_text layout: a LinearLayout root with two
 * TextViews, body and title. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by ID and either returns a filled binding or throws, naming the first
 * missing view, so every field is non-null once an instance exists.
 */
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

public final class OrderListTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  private OrderListTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textBody,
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
  public static OrderListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still attaching false lets the inflater build the root's layout params
    // from parent without adding it. Attaching is then done by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.order_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListTextBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failure reports the missing one
    int id;
    missingId: {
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

      // The cast throws ClassCastException unless the layout's root really is a LinearLayout.
      return new OrderListTextBinding((LinearLayout) rootView, textBody, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
