/*
 * Wraps the order_attributes layout, whose root is itself the LinearLayout container, so bind does
 * no lookup and only casts the given view. layoutAttributes and rootView are the same object, so
 * views added through either field appear in the same container.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.order.R;

public final class OrderAttributesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAttributes;

  private OrderAttributesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAttributes) {
    this.rootView = rootView;
    this.layoutAttributes = layoutAttributes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAttributesBinding bind(@NonNull View rootView) {
    // There is no id lookup to fail on a null argument, so null is rejected here with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    LinearLayout layoutAttributes = (LinearLayout) rootView;

    return new OrderAttributesBinding((LinearLayout) rootView, layoutAttributes);
  }
}
