/*
 * Wraps the order_list_attribute layout, whose root is itself a Material Chip. No child lookup is
 * needed. The inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind. Bind only checks it for null and casts it, so getRoot and chipOrderAttribute give
 * the same view.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import java.lang.NullPointerException;
import java.lang.Override;
import ru.zenrenix.www.order.R;

public final class OrderListAttributeBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chipOrderAttribute;

  private OrderListAttributeBinding(@NonNull Chip rootView, @NonNull Chip chipOrderAttribute) {
    this.rootView = rootView;
    this.chipOrderAttribute = chipOrderAttribute;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListAttributeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at this one view. A root that is not a Chip throws
    // ClassCastException here.
    Chip chipOrderAttribute = (Chip) rootView;

    return new OrderListAttributeBinding((Chip) rootView, chipOrderAttribute);
  }
}
