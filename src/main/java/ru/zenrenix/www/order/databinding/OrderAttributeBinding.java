/*
 * Gives typed access to one attribute row of a LinearLayout root: a Material Chip for the short
 * name and a TextView for the value. inflate creates the row and delegates to bind, which looks up
 * the chip and then the value text. Only when both are found does bind build the instance through
 * the private constructor. A missing id ends the lookups with a NullPointerException that names
 * it.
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
import com.google.android.material.chip.Chip;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.order.R;

public final class OrderAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipAttributeShortName;

  @NonNull
  public final TextView textAttributeValue;

  private OrderAttributeBinding(@NonNull LinearLayout rootView, @NonNull Chip chipAttributeShortName, @NonNull TextView textAttributeValue) {
    this.rootView = rootView;
    this.chipAttributeShortName = chipAttributeShortName;
    this.textAttributeValue = textAttributeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape layout parameters without attaching. attachToParent true
    // then requires parent to be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.order_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAttributeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing id.
    missingId: {
      id = R.id.chip_attribute_short_name;
      Chip chipAttributeShortName = ViewBindings.findChildViewById(rootView, id);
      // If chip_attribute_short_name is absent, text_attribute_value is never looked up and the
      // message names the chip's id.
      if (chipAttributeShortName == null) {
        break missingId;
      }

      id = R.id.text_attribute_value;
      TextView textAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (textAttributeValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new OrderAttributeBinding((LinearLayout) rootView, chipAttributeShortName, textAttributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
