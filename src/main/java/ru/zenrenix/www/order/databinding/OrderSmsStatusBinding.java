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

public final class OrderSmsStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSmsStatus;

  private OrderSmsStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView textSmsStatus) {
    this.rootView = rootView;
    this.textSmsStatus = textSmsStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSmsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.order_sms_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSmsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSmsStatusBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failure reports the missing one
    int id;
    missingId: {
      id = R.id.text_sms_status;
      TextView textSmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (textSmsStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new OrderSmsStatusBinding((LinearLayout) rootView, textSmsStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
