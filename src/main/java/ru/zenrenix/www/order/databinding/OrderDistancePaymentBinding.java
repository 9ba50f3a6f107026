/*
 * Gives typed access to the order_distance_payment layout under a LinearLayout root: a bonus
 * image, a payment-type image, a distance text and a sum text. Both inflate overloads create the
 * tree and end in bind, which finds the four ids in sequence. bind builds the instance only once
 * every view is present. A missing id stops the sequence and throws a NullPointerException with
 * that id's resource name.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.order.R;

public final class OrderDistancePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBonus;

  @NonNull
  public final ImageView imagePayType;

  /**
   * Shares the text_distance id with the order_distance layout, but here it is looked up inside
   * this layout's own root.
   */
  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textSum;

  private OrderDistancePaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBonus, @NonNull ImageView imagePayType, @NonNull TextView textDistance, @NonNull TextView textSum) {
    this.rootView = rootView;
    this.imageBonus = imageBonus;
    this.imagePayType = imagePayType;
    this.textDistance = textDistance;
    this.textSum = textSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDistancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDistancePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root detached, so parent only lends layout
    // parameters. attachToParent true requires a non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.order_distance_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDistancePaymentBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so after a break it names the first view not found. For
    // example, if the layout has both images but no text_distance, the message names text_distance
    // and text_sum is never checked.
    missingId: {
      id = R.id.image_bonus;
      ImageView imageBonus = ViewBindings.findChildViewById(rootView, id);
      if (imageBonus == null) {
        break missingId;
      }

      id = R.id.image_pay_type;
      ImageView imagePayType = ViewBindings.findChildViewById(rootView, id);
      if (imagePayType == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_sum;
      TextView textSum = ViewBindings.findChildViewById(rootView, id);
      if (textSum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new OrderDistancePaymentBinding((LinearLayout) rootView, imageBonus, imagePayType, textDistance, textSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
