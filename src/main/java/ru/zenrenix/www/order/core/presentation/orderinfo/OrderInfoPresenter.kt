/*
 * On first attach, the presenter starts the interactor's four loaders, which fill OrderInfoState.
 * It renders the state whenever both order info and settings are present. Each render checks the
 * settings' access types against the order's access status through isOrderAccessGranted, and
 * blanks, zeroes or hides what is not granted. The phone and chat clicks read the latest state
 * directly.
 */
package ru.zenrenix.www.order.core.presentation.orderinfo

import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.order.core.domain.OrderAccessType
import ru.zenrenix.www.order.core.domain.OrderClientCallStatus
import ru.zenrenix.www.order.core.domain.OrderClientConnectType
import ru.zenrenix.www.order.core.domain.OrderClientSmsStatus
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.core.domain.isOrderAccessGranted
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoCategory
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoInteractor
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoState
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoType
import ru.zenrenix.www.order.core.presentation.OrderClientItem
import ru.zenrenix.www.order.core.presentation.OrderDistanceItem
import ru.zenrenix.www.order.core.presentation.OrderDistanceWayItem
import ru.zenrenix.www.order.core.presentation.OrderIdItem
import ru.zenrenix.www.order.core.presentation.OrderPaymentItem
import ru.zenrenix.www.order.core.presentation.OrderPropertiesItem

/**
 * Renders each block of the order information that its screen asked for, as far as the order
 * settings let the driver see it at the order's state.
 */
class OrderInfoPresenter @Inject constructor(
    private val orderInfoInteractor: OrderInfoInteractor
) : BasePresenter<OrderInfoState, OrderInfoView>(orderInfoInteractor) {

    /**
     * Each loader runs only while subscribed here, and its errors are logged.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        listOf(
            orderInfoInteractor.observeOrderInfo(),
            orderInfoInteractor.observeOrderSettings(),
            orderInfoInteractor.observeLocaleSettings(),
            orderInfoInteractor.observeUnreadClientMessagesCount()
        ).forEach { addDisposable(it.subscribe({}, { error -> LogUtils.error(error) })) }
        // Every state change renders again, unread count updates included. Nothing renders before
        // both order info and settings have arrived.
        addDisposable(
            orderInfoInteractor.observeState()
                .filter { it.orderInfo.isPresent && it.orderSettings.isPresent }
                .subscribe { render(it) }
        )
    }

    /**
     * A new call replaces the order and the blocks the model follows.
     */
    fun setOrderInfoTypes(orderId: Int, orderCategory: OrderInfoCategory, infoTypes: List<OrderInfoType>, combineOrderPartId: Int) =
        orderInfoInteractor.setOrderInfoTypes(orderId, orderCategory, infoTypes, combineOrderPartId)

    /**
     * The client's phone: the driver calls the client himself, or the server connects them.
     */
    fun onPhoneClick() {
        val state = orderInfoInteractor.state
        // Without settings or order info yet, the click does nothing.
        val settings = state.orderSettings.orElse(null) ?: return
        val order = state.orderInfo.orElse(null) ?: return
        when (settings.clientConnectType) {
            OrderClientConnectType.CLIENT -> viewState.showCallPhone(order.customerPhone)
            OrderClientConnectType.OPERATOR -> viewState.showCallPhone(settings.operatorPhone)
            // The server is asked to connect the two, and the driver is told so; no number is
            // dialled here.
            OrderClientConnectType.CALL_CENTER -> {
                orderInfoInteractor.phoneConnectClientAndDriver()
                viewState.showMessageConnectClientAndDriver()
            }
            // render also disables the phone button in this case.
            OrderClientConnectType.FORBIDDEN -> Unit
        }
    }

    /**
     * Chat falls back to the customer name when the client's name is empty.
     */
    fun onChatClick() {
        orderInfoInteractor.state.orderInfo.ifPresent { order ->
            viewState.showClientChat(order.client.id, order.client.name.ifEmpty { order.customerName }, order.orderId)
        }
    }

    private fun render(state: OrderInfoState) {
        val order = state.orderInfo.get()
        val settings = state.orderSettings.get()
        val types = state.infoTypes
        // Until the locale arrives, isUsedMiles is false and the currency below is blank.
        val isUsedMiles = state.localeSettings.map { it.isUsedMiles }.orElse(false)
        // Every check uses the order's access status, so one access type gives one answer for the
        // whole render.
        fun granted(type: OrderAccessType) = isOrderAccessGranted(type, order.orderAccessStatus)
        fun shows(type: OrderInfoType) = type in types

        // The first flag shows the block, and the item is enabled only when the settings also
        // allow the id.
        viewState.renderOrderId(shows(OrderInfoType.ID), OrderIdItem(shows(OrderInfoType.ID) && settings.isOrderIdEnabled, order.orderId))
        // A client group with no entry in clientNameAccess shows the name; only an entry that is
        // not granted blanks it. With CLIENT, the phone needs a non-empty customer number, while
        // operator and call-center connections do not. Chat also needs a status from ACCEPTED on,
        // by declaration order, so NEW and WAIT_ACCEPT never show it.
        viewState.renderOrderClient(
            OrderClientItem(
                isEnabled = shows(OrderInfoType.CLIENT),
                customerName = if (granted(settings.customerNameAccess)) order.customerName else "",
                clientName = if (settings.clientNameAccess[order.client.groupId.toLong()]?.let { granted(it) } != false) order.client.name else "",
                clientType = order.client.type,
                clientRating = if (granted(settings.clientRatingAccess)) order.client.rating else 0f,
                clientComment = if (granted(settings.clientCommentAccess)) order.client.info else "",
                passengerName = order.passengerName,
                isPhoneEnabled = shows(OrderInfoType.CLIENT_CALL) && granted(settings.customerPhoneAccess) &&
                    settings.clientConnectType != OrderClientConnectType.FORBIDDEN &&
                    (settings.clientConnectType != OrderClientConnectType.CLIENT || order.customerPhone.isNotEmpty()),
                isButtonChatVisible = settings.isClientChatEnabled && order.client.id > 0 && order.orderStatus >= OrderStatus.ACCEPTED,
                unreadMessagesCount = state.unreadClientMessagesCount
            )
        )
        // Pay flags go as they are, each with its own enabled flag, and cash and QR code have no
        // access setting. Tariff is blank and sum is 0 when not granted.
        viewState.renderOrderPayment(
            order.orderId,
            state.orderCategory ?: OrderInfoCategory.CategoryCurrent,
            OrderPaymentItem(
                isEnabled = shows(OrderInfoType.PAYMENT),
                tariff = if (granted(settings.tariffAccess)) order.tariff else "",
                marketTariff = order.marketTariff,
                isMarketOrder = order.isMarketOrder,
                isAuctionOrder = order.isAuctionOrder,
                isAccountPay = order.isUsedAccountPay,
                isAccountPayEnabled = granted(settings.accountPayAccess),
                isBonusPay = order.isUsedBonusPay,
                isBonusPayEnabled = granted(settings.bonusPayAccess),
                isBankCardPay = order.isUsedBankCardPay,
                isBankCardPayEnabled = granted(settings.bankCardPayAccess),
                isCashPay = order.isUsedCashPay,
                isQrCodePay = order.isUsedQrCodePay,
                sum = if (granted(settings.sumAccess)) order.sum else 0f,
                currency = state.localeSettings.map { it.currencyName }.orElse("")
            )
        )
        // Distance to the start shows only from NEW through MOVE_TO_ADDRESS, and is hidden from
        // AT_PLACE on.
        viewState.renderOrderDistance(
            OrderDistanceItem(
                shows(OrderInfoType.DISTANCE) && order.orderStatus <= OrderStatus.MOVE_TO_ADDRESS,
                order.distanceToStartAddress, order.timeToStartAddress, isUsedMiles
            )
        )
        // The start date shows only for pre-orders.
        viewState.renderStartAddressDate(shows(OrderInfoType.START_ADDRESS_DATE) && order.isPreOrder, order.startAddressDate)
        // One check controls both the stop and finish addresses and the distance-way block's
        // finish flag.
        val isStopsGranted = granted(settings.stopAndFinishAddressAccess)
        // Before ACCEPTED, with the short-address setting on, only the short start address shows.
        // Otherwise the full address shows, or the short one when the full address is empty.
        viewState.renderOrderAddress(
            shows(OrderInfoType.ADDRESS),
            if (settings.isUseShortStartAddressBeforeConfirm && order.orderStatus < OrderStatus.ACCEPTED) order.startAddressShort
            else order.startAddressFull.ifEmpty { order.startAddressShort },
            if (isStopsGranted) order.stopAddress else emptyList(),
            if (isStopsGranted) order.finishAddress else ""
        )
        // Distance and time are granted separately, so the distance can show without its time.
        viewState.renderOrderDistanceWay(
            OrderDistanceWayItem(
                shows(OrderInfoType.DISTANCE_WAY) && granted(settings.distanceWayAccess), order.distanceWay,
                shows(OrderInfoType.DISTANCE_WAY) && granted(settings.distanceWayTimeAccess), order.distanceWayTime,
                isUsedMiles, isStopsGranted
            )
        )
        // The name is empty when it is not asked for or not granted.
        viewState.renderMarketServiceName(
            if (shows(OrderInfoType.SERVICE_CREATOR) && granted(settings.serviceCreatorAccess)) order.marketServiceName else ""
        )
        // UNKNOWN hides the status even when it is asked for and granted.
        viewState.renderSmsStatus(
            shows(OrderInfoType.SMS_STATUS) && granted(settings.smsStatusAccess) && order.smsStatus != OrderClientSmsStatus.UNKNOWN,
            order.smsStatus
        )
        viewState.renderCallStatus(
            shows(OrderInfoType.CALL_STATUS) && granted(settings.callStatusAccess) && order.callStatus != OrderClientCallStatus.UNKNOWN,
            order.callStatus
        )
        viewState.renderOrderComment(shows(OrderInfoType.COMMENT) && granted(settings.commentAccess), order.comment)
        // Both special-equipment lines show only for special-equipment orders and need no access
        // setting.
        viewState.renderSpecialEquipmentType(
            shows(OrderInfoType.SPECIAL_EQUIPMENT_TYPE) && order.isSpecialEquipmentOrder, order.specialEquipmentType
        )
        viewState.renderSpecialEquipmentComment(
            shows(OrderInfoType.SPECIAL_EQUIPMENT_COMMENT) && order.isSpecialEquipmentOrder, order.specialEquipmentComment
        )
        // An empty list hides the attributes, and the last flag tells whether the order is at
        // ACCEPTED or later.
        viewState.renderOrderAttributes(
            order.orderId,
            if (shows(OrderInfoType.ATTRIBUTES)) order.attributes else emptyList(),
            settings.meetingAttributeId,
            order.orderStatus >= OrderStatus.ACCEPTED
        )
        // Country, hourly and between-city marks need no access, while prize, mobile-app and
        // market marks each need their own.
        viewState.renderOrderProperties(
            OrderPropertiesItem(
                isEnabled = shows(OrderInfoType.PROPERTIES),
                isCountryOrder = order.isCountryOrder,
                isHourlyOrder = order.isHourlyOrder,
                isBetweenCityOrder = order.isBetweenCityOrder,
                isPrizeOrder = order.isPrizeOrder && granted(settings.prizeOrderAccess),
                isMobileAppOrder = order.isMobileAppOrder && granted(settings.mobileAppOrderAccess),
                isMarketOrder = order.isMarketOrder && granted(settings.marketOrderAccess)
            )
        )
    }
}
