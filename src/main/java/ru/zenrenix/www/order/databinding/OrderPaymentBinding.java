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

import ru.zenrenix.www.order.R;

public final class OrderPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBonus;

  @NonNull
  public final ImageView imagePayType;

  @NonNull
  public final TextView textSum;

  @NonNull
  public final TextView textTariff;

  private OrderPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBonus,
      @NonNull ImageView imagePayType, @NonNull TextView textSum, @NonNull TextView textTariff) {
    this.rootView = rootView;
    this.imageBonus = imageBonus;
    this.imagePayType = imagePayType;
    this.textSum = textSum;
    this.textTariff = textTariff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is added to it by hand below, which
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failure reports the missing one
    int id;
    // Lookups run in a fixed order: bonus, pay type, sum, tariff. The first null jumps past the
    // return, so if both the sum and tariff views are absent, only text_sum is named in the error.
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

      id = R.id.text_sum;
      TextView textSum = ViewBindings.findChildViewById(rootView, id);
      if (textSum == null) {
        break missingId;
      }

      id = R.id.text_tariff;
      TextView textTariff = ViewBindings.findChildViewById(rootView, id);
      if (textTariff == null) {
        break missingId;
      }

      return new OrderPaymentBinding((LinearLayout) rootView, imageBonus, imagePayType, textSum,
          textTariff);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message, and itself throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
