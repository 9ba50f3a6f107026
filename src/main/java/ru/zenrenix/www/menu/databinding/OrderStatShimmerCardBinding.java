/*
 * Gives typed access to the placeholder card's root and its two caption and value text pairs. It
 * is built either standalone through inflate or by FragmentOrderStatBinding.bind on the card
 * already included in that layout. Both paths end in bind, which finds each text by id.
 */
package ru.zenrenix.www.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.menu.R;

/**
 * Holds the views of order_stat_shimmer_card.
 */
public final class OrderStatShimmerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOrderCaption1;

  @NonNull
  public final TextView textOrderValue1;

  @NonNull
  public final TextView textOrderCaption2;

  @NonNull
  public final TextView textOrderValue2;

  private OrderStatShimmerCardBinding(@NonNull LinearLayout rootView, @NonNull TextView textOrderCaption1, @NonNull TextView textOrderValue1, @NonNull TextView textOrderCaption2, @NonNull TextView textOrderValue2) {
    this.rootView = rootView;
    this.textOrderCaption1 = textOrderCaption1;
    this.textOrderValue1 = textOrderValue1;
    this.textOrderCaption2 = textOrderCaption2;
    this.textOrderValue2 = textOrderValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatShimmerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatShimmerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card's own root for bind. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_stat_shimmer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatShimmerCardBinding bind(@NonNull View rootView) {
    // The view passed in must be a LinearLayout holding four TextViews with these ids, or a cast
    // fails.
    return new OrderStatShimmerCardBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_order_caption_1),
        (TextView) rootView.findViewById(R.id.text_order_value_1),
        (TextView) rootView.findViewById(R.id.text_order_caption_2),
        (TextView) rootView.findViewById(R.id.text_order_value_2));
  }
}
