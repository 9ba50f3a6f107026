/*
 * Gives typed access to the cost EditText and cost-limit TextView of the auction_order_change_cost
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, and bind can also be
 * called on a view tree that already exists. bind looks up each child by id and passes the views
 * to the private constructor, so every instance holds all of its views. If a layout lacks either
 * id, bind throws instead of returning a partial binding.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class AuctionOrderChangeCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCost;

  @NonNull
  public final TextView textCostLimit;

  private AuctionOrderChangeCostBinding(@NonNull LinearLayout rootView, @NonNull EditText editCost,
      @NonNull TextView textCostLimit) {
    this.rootView = rootView;
    this.editCost = editCost;
    this.textCostLimit = textCostLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionOrderChangeCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionOrderChangeCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout parameters. The root
    // is added by hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.auction_order_change_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionOrderChangeCostBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break names the first missing view. For example, if
    // edit_cost is found but text_cost_limit is not, the message names text_cost_limit.
    missingId: {
      id = R.id.edit_cost;
      EditText editCost = ViewBindings.findChildViewById(rootView, id);
      if (editCost == null) {
        break missingId;
      }

      id = R.id.text_cost_limit;
      TextView textCostLimit = ViewBindings.findChildViewById(rootView, id);
      if (textCostLimit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new AuctionOrderChangeCostBinding((LinearLayout) rootView, editCost, textCostLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
