/*
 * Holds the views of the order_start_address_date layout: a FrameLayout root and the TextView with
 * id text_start_address_date. The inflate overloads inflate the layout, add it to a parent only on
 * request, and pass its root to bind. Bind searches the root's descendants for the child. It
 * either returns a holder with both fields set or throws, so callers never see a null field.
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

public final class OrderStartAddressDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textStartAddressDate;

  private OrderStartAddressDateBinding(@NonNull FrameLayout rootView, @NonNull TextView textStartAddressDate) {
    this.rootView = rootView;
    this.textStartAddressDate = textStartAddressDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStartAddressDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStartAddressDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_start_address_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStartAddressDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_start_address_date;
      TextView textStartAddressDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartAddressDate == null) {
        break missingId;
      }

      return new OrderStartAddressDateBinding((FrameLayout) rootView, textStartAddressDate);
    }
    // Reached only when the lookup broke out of the block above. id still holds the id that was
    // searched for, so the message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
