/*
 * Binds the order statistics layout: title and profit texts, a horizontally scrolling chip group
 * for periods, a shimmer container, and two included cards. bind looks up the plain views by id
 * and hands each included card's root to that card's own binding class, so the nested bindings are
 * built in the same pass. inflate and getRoot follow the same pattern as the other bindings.
 */
package ru.zenrenix.www.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import ru.zenrenix.www.menu.R;

/**
 * Holds the views of fragment_order_stat.
 */
public final class FragmentOrderStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitleProfit;

  @NonNull
  public final TextView textProfit;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final ChipGroup chipGroupPeriod;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Built by OrderStatShimmerCardBinding.bind on the included view, so its fields are that card's
   * views.
   */
  @NonNull
  public final OrderStatShimmerCardBinding shimmerOrderStatCard;

  /**
   * Built the same way from the included order statistics card.
   */
  @NonNull
  public final OrderStatCardBinding orderStatCard;

  private FragmentOrderStatBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitleProfit, @NonNull TextView textProfit, @NonNull HorizontalScrollView chipScroll, @NonNull ChipGroup chipGroupPeriod, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull OrderStatShimmerCardBinding shimmerOrderStatCard, @NonNull OrderStatCardBinding orderStatCard) {
    this.rootView = rootView;
    this.textTitleProfit = textTitleProfit;
    this.textProfit = textProfit;
    this.chipScroll = chipScroll;
    this.chipGroupPeriod = chipGroupPeriod;
    this.shimmerLayout = shimmerLayout;
    this.shimmerOrderStatCard = shimmerOrderStatCard;
    this.orderStatCard = orderStatCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind working on the inflated root. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStatBinding bind(@NonNull View rootView) {
    // The included cards are found by their include ids and bound by their own classes, which then
    // cast their roots and children in turn.
    return new FragmentOrderStatBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_title_profit),
        (TextView) rootView.findViewById(R.id.text_profit),
        (HorizontalScrollView) rootView.findViewById(R.id.chip_scroll),
        (ChipGroup) rootView.findViewById(R.id.chip_group_period),
        (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_layout),
        OrderStatShimmerCardBinding.bind(rootView.findViewById(R.id.shimmer_order_stat_card)),
        OrderStatCardBinding.bind(rootView.findViewById(R.id.order_stat_card)));
  }
}
