/*
 * Binds the item_special_equipment_order card, a smaller CardView with an AddressView, a
 * ChipGroup, one included top panel section and a start address date text. bind resolves these
 * four in order and wraps the top panel in OrderListTopPanelBinding. Both inflate overloads end in
 * bind, so an inflated card and an externally supplied root are handled the same way.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.zenrenix.www.core.presentation.view.AddressView;
import ru.zenrenix.www.order.R;

public final class ItemSpecialEquipmentOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * A sub-binding for the included top panel rather than the raw view, built in bind from the view
   * found under order_top_panel.
   */
  @NonNull
  public final OrderListTopPanelBinding orderTopPanel;

  @NonNull
  public final TextView textStartAddressDate;

  private ItemSpecialEquipmentOrderBinding(@NonNull CardView rootView,
      @NonNull AddressView addressView, @NonNull ChipGroup chipGroup,
      @NonNull OrderListTopPanelBinding orderTopPanel, @NonNull TextView textStartAddressDate) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.chipGroup = chipGroup;
    this.orderTopPanel = orderTopPanel;
    this.textStartAddressDate = textStartAddressDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialEquipmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialEquipmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. The addView below attaches
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_equipment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialEquipmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order and stop at the first null, leaving id set to that view. For
    // example, if chip_group is absent, order_top_panel and text_start_address_date are never
    // searched, and chip_group is reported.
    missingId: {
      id = R.id.address_view;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.order_top_panel;
      View orderTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (orderTopPanel == null) {
        break missingId;
      }
      OrderListTopPanelBinding binding_orderTopPanel = OrderListTopPanelBinding.bind(orderTopPanel);

      id = R.id.text_start_address_date;
      TextView textStartAddressDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartAddressDate == null) {
        break missingId;
      }

      // All four children were found; the root must be a CardView, or the cast throws
      // ClassCastException.
      return new ItemSpecialEquipmentOrderBinding((CardView) rootView, addressView, chipGroup,
          binding_orderTopPanel, textStartAddressDate);
    }
    // The id left by the failed lookup is turned into its package:id/name resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
