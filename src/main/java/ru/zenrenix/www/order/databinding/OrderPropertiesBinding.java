/*
 * Wraps the order_properties layout, whose root is a Material ChipGroup. Callers can add property
 * chips straight to that root. The inflate overloads inflate it, optionally add it to a parent,
 * and pass the root to bind. Bind only null-checks and casts it, so getRoot and orderProperties
 * return the same group.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.order.R;

public final class OrderPropertiesBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final ChipGroup orderProperties;

  private OrderPropertiesBinding(@NonNull ChipGroup rootView, @NonNull ChipGroup orderProperties) {
    this.rootView = rootView;
    this.orderProperties = orderProperties;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPropertiesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. A null root was already rejected
    // above.
    ChipGroup orderProperties = (ChipGroup) rootView;

    return new OrderPropertiesBinding((ChipGroup) rootView, orderProperties);
  }
}
