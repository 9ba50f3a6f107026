/*
 * Shows one order's details as a set of blocks driven by a Moxy presenter. Nothing arrives through
 * arguments: once its view exists, the fragment listens on its parent's fragment manager for a
 * result. That result carries the order id, part id, category and which info types to show, and
 * the fragment hands them to the presenter. The presenter then calls the OrderInfoView methods,
 * each of which fills or hides one bound sub-view. Taps on phone, chat, tariff and meeting items
 * go back to the presenter or straight to the routers, and ParcelableState holds no data.
 */
package ru.zenrenix.www.order.core.presentation.orderinfo

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent
import ru.zenrenix.www.core.presentation.view.AddressViewItem
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.core.domain.OrderClientCallStatus
import ru.zenrenix.www.order.core.domain.OrderClientSmsStatus
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoCategory
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoState
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoType
import ru.zenrenix.www.order.core.presentation.OrderClientItem
import ru.zenrenix.www.order.core.presentation.OrderDistanceItem
import ru.zenrenix.www.order.core.presentation.OrderDistanceWayItem
import ru.zenrenix.www.order.core.presentation.OrderIdItem
import ru.zenrenix.www.order.core.presentation.OrderPaymentItem
import ru.zenrenix.www.order.core.presentation.OrderPropertiesItem
import ru.zenrenix.www.order.core.presentation.OrderTextItem
import ru.zenrenix.www.order.core.presentation.renderOrderAttributeItems
import ru.zenrenix.www.order.core.presentation.renderOrderClientItem
import ru.zenrenix.www.order.core.presentation.renderOrderDistanceItem
import ru.zenrenix.www.order.core.presentation.renderOrderDistanceWay
import ru.zenrenix.www.order.core.presentation.renderOrderIdItem
import ru.zenrenix.www.order.core.presentation.renderOrderPaymentItem
import ru.zenrenix.www.order.core.presentation.renderOrderPropertyItems
import ru.zenrenix.www.order.core.presentation.renderOrderText
import ru.zenrenix.www.order.core.presentation.toOrderCategoryParcelable
import ru.zenrenix.www.order.databinding.FragmentOrderInfoBinding

/**
 * Pattern for the start date: two-digit day and month, four-digit year, then 24-hour hours and
 * minutes, with the separators as written.
 */
private const val DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm"

/**
 * The order information block of an order screen; the screen names the order and the blocks in a
 * fragment result ("ORDER_INFO_FRAGMENT_REQUEST_CODE").
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderInfoFragment :
    Hilt_OrderInfoFragment<FragmentOrderInfoBinding, OrderInfoState, OrderInfoFragment.ParcelableState, OrderInfoPresenter>(),
    OrderInfoView {

    companion object {
        /**
         * No arguments are set here; the order reaches the fragment later, through the fragment
         * result handled in onViewCreated.
         */
        fun newInstance() = OrderInfoFragment()
    }

    /**
     * attachToRoot is false, so the binding's root comes back without being attached to the
     * container.
     */
    override fun inflateBinding(container: ViewGroup?): FragmentOrderInfoBinding =
        FragmentOrderInfoBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, the listener is removed with the view, and the fragment
        // result API holds a result set earlier until the view is started. A newer result under
        // the same key replaces one that has not been delivered yet.
        parentFragmentManager.setFragmentResultListener("ORDER_INFO_FRAGMENT_REQUEST_CODE", viewLifecycleOwner) { _, result ->
            val category = result.getParcelable<OrderInfoCategoryParcelable>("ARGUMENT_ORDER_CATEGORY") ?: return@setFragmentResultListener
            // When the types are absent or are not a List, every OrderInfoType value is requested
            // instead, so the default asks for all blocks.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val infoTypes = result.getSerializable("ARGUMENT_ORDER_INFO_TYPES") as? List<OrderInfoType> ?: OrderInfoType.values().toList()
            // Absent id keys read as 0 because Bundle.getInt defaults to 0. The category is first
            // turned from its parcelable form into the domain form by the mapper at the end of the
            // file.
            presenter.setOrderInfoTypes(result.getInt("ARGUMENT_ORDER_ID"), category.toOrderInfoCategory(), infoTypes,
                result.getInt("ARGUMENT_ORDER_PART_ID"))
        }
    }

    /**
     * Dials through the router with this fragment's context; requireContext throws if the fragment
     * is not attached.
     */
    override fun showCallPhone(phone: String) = router.callPhone(requireContext(), phone)

    /**
     * The chat opponent takes an Int id, so toInt keeps only the low 32 bits of clientId; ids
     * within Int range pass unchanged.
     */
    override fun showClientChat(clientId: Long, clientName: String, orderId: Int) =
        mainActivityRouter.showChat(ParcelableChatOpponent.Client(clientId.toInt(), clientName, orderId))

    override fun showMessageConnectClientAndDriver() {
        Toast.makeText(requireContext(), R.string.connect_client_and_driver, Toast.LENGTH_SHORT).show()
    }

    override fun renderOrderId(isEnabled: Boolean, orderIdItem: OrderIdItem) = renderOrderIdItem(binding.orderInfoId, orderIdItem)

    /**
     * Phone and chat taps are handed back to the presenter as method references rather than
     * handled here.
     */
    override fun renderOrderClient(clientItem: OrderClientItem) =
        binding.orderInfoClient.renderOrderClientItem(clientItem, presenter::onPhoneClick, presenter::onChatClick)

    override fun renderOrderPayment(orderId: Int, orderCategory: OrderInfoCategory, paymentItem: OrderPaymentItem) =
        renderOrderPaymentItem(binding.orderInfoPayment, paymentItem) {
            // The tariff screen opens only when the category has a parcelable form; when the
            // mapping gives null, the tap does nothing.
            orderCategory.toOrderCategoryParcelable()?.let { mainActivityRouter.showMarketTariffInfo(orderId, it) }
        }

    override fun renderOrderDistance(distanceItem: OrderDistanceItem) = renderOrderDistanceItem(binding.orderInfoDistance, distanceItem)

    /**
     * The block shows only when it is enabled and the date is set and later than
     * LocalDateTime.MIN, which this code treats as no date. For example, an enabled block with
     * startDate = MIN stays hidden and its text is set to null.
     */
    override fun renderStartAddressDate(isEnabled: Boolean, startDate: LocalDateTime?) {
        binding.orderStartAddressDate.root.isVisible = isEnabled && startDate != null && startDate.isAfter(LocalDateTime.MIN)
        binding.orderStartAddressDate.textStartAddressDate.text =
            startDate?.takeIf { it.isAfter(LocalDateTime.MIN) }?.format(DateTimeFormatter.ofPattern(DATE_TIME_FORMAT))
    }

    /**
     * Visibility follows isEnabled alone, and stops are passed only as a count. An empty
     * finishAddress gives null, so no finish entry is built: two stops with "" as the finish give
     * count 2 and no finish item.
     */
    override fun renderOrderAddress(isEnabled: Boolean, startAddress: String, stopAddress: List<String>, finishAddress: String) {
        binding.addressView.isVisible = isEnabled
        binding.addressView.updateAddress(
            AddressViewItem(startAddress, ""),
            stopAddress.size,
            finishAddress.takeIf { it.isNotEmpty() }?.let { AddressViewItem(it, "") }
        )
    }

    override fun renderOrderDistanceWay(distanceWayItem: OrderDistanceWayItem) =
        renderOrderDistanceWay(binding.orderDistanceWay, distanceWayItem)

    override fun renderMarketServiceName(marketServiceName: String) {
        // An empty service name hides the block; any other name shows it as given.
        binding.orderInfoServiceCreator.root.isVisible = marketServiceName.isNotEmpty()
        binding.orderInfoServiceCreator.textServiceCreator.text = marketServiceName
    }

    /**
     * The text is the enum constant's declared name rather than a string resource, and visibility
     * follows isEnabled alone.
     */
    override fun renderSmsStatus(isEnabled: Boolean, smsStatus: OrderClientSmsStatus) {
        binding.orderInfoSmsStatus.root.isVisible = isEnabled
        binding.orderInfoSmsStatus.textSmsStatus.text = smsStatus.name
    }

    /**
     * Works like the SMS block: the enum name becomes the text, and the block shows when
     * isEnabled.
     */
    override fun renderCallStatus(isEnabled: Boolean, callStatus: OrderClientCallStatus) {
        binding.orderInfoCallStatus.root.isVisible = isEnabled
        binding.orderInfoCallStatus.textCallToClientStatus.text = callStatus.name
    }

    /**
     * Text blocks go through renderOrderText with the enabled flag, a title from resources and the
     * body text.
     */
    override fun renderOrderComment(isEnabled: Boolean, comment: String) =
        renderOrderText(binding.orderInfoComment, OrderTextItem(isEnabled, getString(R.string.order_comment), comment))

    override fun renderSpecialEquipmentType(isEnabled: Boolean, specialEquipmentType: String) =
        renderOrderText(
            binding.orderInfoSpecialEquipmentType,
            OrderTextItem(isEnabled, getString(R.string.special_equipment_type), specialEquipmentType)
        )

    /**
     * Uses the same order_comment title string as the order comment block.
     */
    override fun renderSpecialEquipmentComment(isEnabled: Boolean, specialEquipmentComment: String) =
        renderOrderText(
            binding.orderInfoSpecialEquipmentComment,
            OrderTextItem(isEnabled, getString(R.string.order_comment), specialEquipmentComment)
        )

    override fun renderOrderAttributes(orderId: Int, attributes: List<Attribute>, meetingAttributeId: Int, isMeetingAttributeEnabled: Boolean) =
        binding.layoutAttributes.renderOrderAttributeItems(attributes, meetingAttributeId, isMeetingAttributeEnabled) {
            // Tapping the meeting attribute opens the meeting logo screen for this order.
            mainActivityRouter.showMeetingLogo(orderId)
        }

    override fun renderOrderProperties(propertiesItem: OrderPropertiesItem) =
        renderOrderPropertyItems(binding.chipGroupProperties, propertiesItem)

    /**
     * The block keeps nothing across its recreation: its screen names the order again.
     */
    class ParcelableState : Parcelable {
        // Writes nothing, so the parcel carries no data and createFromParcel reads none back.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        override fun describeContents(): Int = 0

        // Android finds a Parcelable's creator through a static CREATOR field, which a companion
        // object with this name provides. Each read yields a fresh empty instance.
        companion object CREATOR : Parcelable.Creator<ParcelableState> {
            override fun createFromParcel(parcel: Parcel) = ParcelableState()
            override fun newArray(size: Int) = arrayOfNulls<ParcelableState>(size)
        }
    }
}

/**
 * Maps the category received in the result to its domain form. Because this is a when expression
 * with no else, it must cover every subtype, so a new parcelable category needs a branch here.
 * Only the parking case carries data, its parkingId.
 */
private fun OrderInfoCategoryParcelable.toOrderInfoCategory(): OrderInfoCategory = when (this) {
    OrderInfoCategoryParcelable.CategoryCurrentParcelable -> OrderInfoCategory.CategoryCurrent
    OrderInfoCategoryParcelable.CategoryFreeParcelable -> OrderInfoCategory.CategoryFree
    OrderInfoCategoryParcelable.CategoryFreePreParcelable -> OrderInfoCategory.CategoryFreePre
    OrderInfoCategoryParcelable.CategoryMyPreParcelable -> OrderInfoCategory.CategoryMyPre
    OrderInfoCategoryParcelable.CategoryMyQueueParcelable -> OrderInfoCategory.CategoryMyQueue
    is OrderInfoCategoryParcelable.CategoryParkingParcelable -> OrderInfoCategory.CategoryParking(parkingId)
}
