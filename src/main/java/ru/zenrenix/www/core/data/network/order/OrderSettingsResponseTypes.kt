package ru.zenrenix.www.core.data.network.order

/** Who may see an order field, and from which step on; the names are those of DBOrderAccessType. */
enum class OrderAccessResponse {
    ALWAYS_ENABLED,
    ENABLED_FOR_HANGING_ORDERS,
    ENABLED_AFTER_AT_PLACE,
    ENABLED_AFTER_CLIENT_IN_CAR,
    ENABLED_AFTER_CONFIRM,
    ENABLED_AFTER_CLIENT_NOT_OUT,
    DISABLED;

    companion object {
        /** The value of the server's code; codes it does not know give DISABLED. */
        fun valueOf(code: Int): OrderAccessResponse = values().getOrNull(code) ?: DISABLED
    }
}

/** The names are those of DBOrderClientConnectType. */
enum class OrderClientConnectTypeResponse {
    CLIENT,
    CALL_CENTER,
    OPERATOR,
    FORBIDDEN
}

/** The names are those of DBOrderListSortType. */
enum class OrderListSortTypeResponse {
    START_ADDRESS_DATE,
    DISTANCE
}

data class OrderSettingAvgSpeedRulesResponse(
    val isUseAvgSpeedToStartAddress: Boolean,
    val defaultAvgSpeed: Int,
    val rushHourAvgSpeed: Int,
    val speedIntervals: List<OrderSettingAvgSpeedIntervalResponse>
)

/** dayOfWeek is ISO (Monday 1). */
data class OrderSettingAvgSpeedIntervalResponse(
    val dayOfWeek: Int,
    val startTimeMinuteOfDay: Int,
    val avgSpeed: Int
)

data class AuctionOrderSettingsResponse(
    val auctionMaxRaisingPercent: Float = 0f,
    val auctionMaxReducingPercent: Float = 0f,
    val auctionTotalTime: Float = 0f
)
