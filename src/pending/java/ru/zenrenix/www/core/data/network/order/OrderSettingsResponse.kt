package ru.zenrenix.www.core.data.network.order

/**
 * Every parameter has a default, so an instance can be built with no arguments, and any value left
 * out falls back to the most limited setting. Access values default to DISABLED, client connect
 * type to FORBIDDEN, flags to false, counts and seconds to 0, phones to empty strings, and lists
 * and maps to empty. Order list sorting is the exception and defaults to START_ADDRESS_DATE. The
 * avgSpeedRules default passes its arguments by position, so reordering that class's constructor
 * parameters would silently change this default. Adding a parameter without a default breaks every
 * caller that relies on the defaults. Because this is a data class, equality and copy cover all of
 * these fields.
 */
data class OrderSettingsResponse(
    val isOrderIdEnabled: Boolean = false,
    val customerNameAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val customerPhoneAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val clientNameAccess: Map<Long, OrderAccessResponse> = emptyMap(),
    val clientCommentAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val clientRatingAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val smsStatusAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val callStatusAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val clientConnectType: OrderClientConnectTypeResponse = OrderClientConnectTypeResponse.FORBIDDEN,
    val operatorServicePhone: String = "",
    val operatorPhone: String = "",
    val tariffAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val bonusPayAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val bankCardPayAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val accountPayAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val sumAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val isUseShortSourceAddressBeforeConfirm: Boolean = false,
    val stopAndDestinationAddressAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val routeTypeAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val defaultTimeToStartAddress: Int = 0,
    val distanceWayAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val distanceWayTimeAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val avgSpeedRules: OrderSettingAvgSpeedRulesResponse = OrderSettingAvgSpeedRulesResponse(
        false,
        0,
        0,
        emptyList()
    ),
    val isRushHour: Boolean = false,
    val serviceCreatorAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val marketOrderAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val serviceCreatorPhone: String = "",
    val isUseTemplateMinutes: Boolean = false,
    val templateMinutes: List<Int> = emptyList(),
    val prizeOrderAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val mobileAppOrderAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val orderCommentAccess: OrderAccessResponse = OrderAccessResponse.DISABLED,
    val meetingAttributeId: Int = 0,
    val isEnabledRefuseAfterAccept: Boolean = false,
    val enableSecondsToRefuseAfterAccept: Int = 0,
    val refuseSecondsRegularOrder: Int = 0,
    val isEnabledRefusePreOrders: Boolean = false,
    val refuseSecondsPreOrder: Int = 0,
    val isEnabledRefuseOrdersInQueue: Boolean = false,
    val refuseSecondsOrderInQueue: Int = 0,
    val isUseDelayedAccept: Boolean = false,
    val delayedAcceptTime: Int = 0,
    val isUseEnableAtPlaceInTime: Boolean = false,
    val enableAtPlaceInTime: Int = 0,
    val isUseEnableAtPlaceInDistance: Boolean = false,
    val enableAtPlaceInDistance: Int = 0,
    val isUseEnableAtPlaceInSpeed: Boolean = false,
    val enableAtPlaceInSpeed: Int = 0,
    val isMoveToAddressEnabled: Boolean = false,
    val isUseEnableCalcInDistance: Boolean = false,
    val enableCalcInDistance: Int = 0,
    val isUseEnableCalcInSpeed: Boolean = false,
    val enableCalcInSpeed: Int = 0,
    val isForbidOrderDetailBeforeAccept: Boolean = false,
    val isUseFastGetOrder: Boolean = false,
    val enabledOrdersInQueueCount: Int = 0,
    val canSeeMyPreOrders: Boolean = false,
    val canConfirmMyPreOrders: Boolean = false,
    val isBorderEnabled: Boolean = false,
    val isAllowedSelectBorderType: Boolean = false,
    val isUseAutoCloseCombineOrder: Boolean = false,
    val connectToClientForFinishedOrderHours: Int = 0,
    val useStartWaitingOrderState: Boolean = false,
    val orderListSortType: OrderListSortTypeResponse = OrderListSortTypeResponse.START_ADDRESS_DATE
)
