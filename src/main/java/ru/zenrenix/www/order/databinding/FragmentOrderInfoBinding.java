/*
 * Holds typed references to the children of the fragment_order_info layout, rooted at a
 * LinearLayout. inflate loads the layout and passes its root to bind, which is the only caller of
 * the private constructor. bind finds fifteen required children by id. Only addressView is kept as
 * a view; the other fourteen are each handed to their own binding class, and callers work with
 * those bindings. OrderTextBinding is used for three different children, giving three separate
 * instances. If any id is missing, bind throws and no instance is returned.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.core.presentation.view.AddressView;
import ru.zenrenix.www.order.R;

public final class FragmentOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressView addressView;

  /**
   * The name follows the id chip_group_properties, but the value is an OrderPropertiesBinding
   * built from that child, not a view.
   */
  @NonNull
  public final OrderPropertiesBinding chipGroupProperties;

  /**
   * This is an OrderAttributesBinding built from the layout_attributes child, not the layout view
   * itself.
   */
  @NonNull
  public final OrderAttributesBinding layoutAttributes;

  @NonNull
  public final OrderDistanceWayBinding orderDistanceWay;

  @NonNull
  public final OrderCallStatusBinding orderInfoCallStatus;

  @NonNull
  public final OrderClientBinding orderInfoClient;

  /**
   * One of three OrderTextBinding fields. Each is bound from a different child view, so the three
   * are separate objects.
   */
  @NonNull
  public final OrderTextBinding orderInfoComment;

  /**
   * This and orderDistanceWay use different binding classes and different ids, and both children
   * are required.
   */
  @NonNull
  public final OrderDistanceBinding orderInfoDistance;

  @NonNull
  public final OrderIdBinding orderInfoId;

  @NonNull
  public final OrderPaymentBinding orderInfoPayment;

  @NonNull
  public final OrderServiceCreatorBinding orderInfoServiceCreator;

  @NonNull
  public final OrderSmsStatusBinding orderInfoSmsStatus;

  @NonNull
  public final OrderTextBinding orderInfoSpecialEquipmentComment;

  @NonNull
  public final OrderTextBinding orderInfoSpecialEquipmentType;

  @NonNull
  public final OrderStartAddressDateBinding orderStartAddressDate;

  /**
   * bind passes its arguments by position, and three of them share the type OrderTextBinding.
   * Swapping two of those would still compile, so keep this list and the call in bind in the same
   * order.
   */
  private FragmentOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView addressView, @NonNull OrderPropertiesBinding chipGroupProperties,
      @NonNull OrderAttributesBinding layoutAttributes,
      @NonNull OrderDistanceWayBinding orderDistanceWay,
      @NonNull OrderCallStatusBinding orderInfoCallStatus,
      @NonNull OrderClientBinding orderInfoClient, @NonNull OrderTextBinding orderInfoComment,
      @NonNull OrderDistanceBinding orderInfoDistance, @NonNull OrderIdBinding orderInfoId,
      @NonNull OrderPaymentBinding orderInfoPayment,
      @NonNull OrderServiceCreatorBinding orderInfoServiceCreator,
      @NonNull OrderSmsStatusBinding orderInfoSmsStatus,
      @NonNull OrderTextBinding orderInfoSpecialEquipmentComment,
      @NonNull OrderTextBinding orderInfoSpecialEquipmentType,
      @NonNull OrderStartAddressDateBinding orderStartAddressDate) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.chipGroupProperties = chipGroupProperties;
    this.layoutAttributes = layoutAttributes;
    this.orderDistanceWay = orderDistanceWay;
    this.orderInfoCallStatus = orderInfoCallStatus;
    this.orderInfoClient = orderInfoClient;
    this.orderInfoComment = orderInfoComment;
    this.orderInfoDistance = orderInfoDistance;
    this.orderInfoId = orderInfoId;
    this.orderInfoPayment = orderInfoPayment;
    this.orderInfoServiceCreator = orderInfoServiceCreator;
    this.orderInfoSmsStatus = orderInfoSmsStatus;
    this.orderInfoSpecialEquipmentComment = orderInfoSpecialEquipmentComment;
    this.orderInfoSpecialEquipmentType = orderInfoSpecialEquipmentType;
    this.orderStartAddressDate = orderStartAddressDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. parent, if given,
    // only shapes the layout params until the addView below runs.
    View root = inflater.inflate(R.layout.fragment_order_info, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order. For example, if order_info_id and
      // order_start_address_date are both absent, the message names order_info_id. Once that child
      // is present, a later run reports order_start_address_date.
      id = R.id.address_view;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.chip_group_properties;
      View chipGroupProperties = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupProperties == null) {
        break missingId;
      }
      // Each nested bind runs inline. An exception from any sub-layout's bind therefore surfaces
      // before the later ids are checked.
      OrderPropertiesBinding bindingChipGroupProperties = OrderPropertiesBinding.bind(chipGroupProperties);

      id = R.id.layout_attributes;
      View layoutAttributes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttributes == null) {
        break missingId;
      }
      OrderAttributesBinding bindingLayoutAttributes = OrderAttributesBinding.bind(layoutAttributes);

      id = R.id.order_distance_way;
      View orderDistanceWay = ViewBindings.findChildViewById(rootView, id);
      if (orderDistanceWay == null) {
        break missingId;
      }
      OrderDistanceWayBinding bindingOrderDistanceWay = OrderDistanceWayBinding.bind(orderDistanceWay);

      id = R.id.order_info_call_status;
      View orderInfoCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoCallStatus == null) {
        break missingId;
      }
      OrderCallStatusBinding bindingOrderInfoCallStatus = OrderCallStatusBinding.bind(orderInfoCallStatus);

      id = R.id.order_info_client;
      View orderInfoClient = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoClient == null) {
        break missingId;
      }
      OrderClientBinding bindingOrderInfoClient = OrderClientBinding.bind(orderInfoClient);

      id = R.id.order_info_comment;
      View orderInfoComment = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoComment == null) {
        break missingId;
      }
      // This uses the same binding class as the two special-equipment fields, built here from a
      // different child.
      OrderTextBinding bindingOrderInfoComment = OrderTextBinding.bind(orderInfoComment);

      id = R.id.order_info_distance;
      View orderInfoDistance = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoDistance == null) {
        break missingId;
      }
      OrderDistanceBinding bindingOrderInfoDistance = OrderDistanceBinding.bind(orderInfoDistance);

      id = R.id.order_info_id;
      View orderInfoId = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoId == null) {
        break missingId;
      }
      OrderIdBinding bindingOrderInfoId = OrderIdBinding.bind(orderInfoId);

      id = R.id.order_info_payment;
      View orderInfoPayment = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoPayment == null) {
        break missingId;
      }
      OrderPaymentBinding bindingOrderInfoPayment = OrderPaymentBinding.bind(orderInfoPayment);

      id = R.id.order_info_service_creator;
      View orderInfoServiceCreator = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoServiceCreator == null) {
        break missingId;
      }
      OrderServiceCreatorBinding bindingOrderInfoServiceCreator = OrderServiceCreatorBinding.bind(orderInfoServiceCreator);

      id = R.id.order_info_sms_status;
      View orderInfoSmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoSmsStatus == null) {
        break missingId;
      }
      OrderSmsStatusBinding bindingOrderInfoSmsStatus = OrderSmsStatusBinding.bind(orderInfoSmsStatus);

      id = R.id.order_info_special_equipment_comment;
      View orderInfoSpecialEquipmentComment = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoSpecialEquipmentComment == null) {
        break missingId;
      }
      OrderTextBinding bindingOrderInfoSpecialEquipmentComment = OrderTextBinding.bind(orderInfoSpecialEquipmentComment);

      id = R.id.order_info_special_equipment_type;
      View orderInfoSpecialEquipmentType = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoSpecialEquipmentType == null) {
        break missingId;
      }
      OrderTextBinding bindingOrderInfoSpecialEquipmentType = OrderTextBinding.bind(orderInfoSpecialEquipmentType);

      id = R.id.order_start_address_date;
      View orderStartAddressDate = ViewBindings.findChildViewById(rootView, id);
      if (orderStartAddressDate == null) {
        break missingId;
      }
      OrderStartAddressDateBinding bindingOrderStartAddressDate = OrderStartAddressDateBinding.bind(orderStartAddressDate);

      // Reached only after all fifteen lookups pass. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentOrderInfoBinding((LinearLayout) rootView, addressView,
          bindingChipGroupProperties, bindingLayoutAttributes, bindingOrderDistanceWay,
          bindingOrderInfoCallStatus, bindingOrderInfoClient, bindingOrderInfoComment,
          bindingOrderInfoDistance, bindingOrderInfoId, bindingOrderInfoPayment,
          bindingOrderInfoServiceCreator, bindingOrderInfoSmsStatus,
          bindingOrderInfoSpecialEquipmentComment, bindingOrderInfoSpecialEquipmentType,
          bindingOrderStartAddressDate);
    }
    // Converts the failing id into its full resource name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
