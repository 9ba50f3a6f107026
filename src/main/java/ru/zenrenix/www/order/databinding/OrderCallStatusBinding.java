/*
 * Binds the order_call_status layout: a LinearLayout root holding one TextView for the
 * call-to-client status. bind finds that text by id and stores it as textCallToClientStatus. Both
 * inflate overloads build the view and then call bind.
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

public final class OrderCallStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCallToClientStatus;

  private OrderCallStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCallToClientStatus) {
    this.rootView = rootView;
    this.textCallToClientStatus = textCallToClientStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only provides layout params. Attaching happens through
    // addView, which throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_call_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCallStatusBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child, so this block breaks only when text_call_to_client_status
    // is absent, and the message then names that id.
    missingId: {
      id = R.id.text_call_to_client_status;
      TextView textCallToClientStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCallToClientStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderCallStatusBinding((LinearLayout) rootView, textCallToClientStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
