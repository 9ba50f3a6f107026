/*
 * Holds the views of the order_id layout: a FrameLayout root and the TextView with id
 * text_order_id, which shows through the public field. The inflate overloads create the layout and
 * forward its root to bind. Bind can also wrap a root inflated elsewhere. Either way the child
 * must be present, or bind throws instead of returning a holder with a null field.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.order.R;

public final class OrderIdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textOrderId;

  private OrderIdBinding(@NonNull FrameLayout rootView, @NonNull TextView textOrderId) {
    this.rootView = rootView;
    this.textOrderId = textOrderId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderIdBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a failed lookup one exit to the error path below. findChildViewById
    // searches only the root's descendants. getResourceName turns the int id back into a name, so
    // the message ends in id/text_order_id rather than a bare number.
    missingId: {
      id = R.id.text_order_id;
      TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      return new OrderIdBinding((FrameLayout) rootView, textOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
