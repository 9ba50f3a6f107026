package ru.zenrenix.www.core.data.network.order

/**
 * The type of the order market the order came from; the names are those of DBOrderMarketType.
 */
enum class OrderMarketTypeResponse {
    UNKNOWN,
    YANDEX,
    OEC;

    companion object {
        /** The value of the server's code; codes it does not know give null. */
        fun valueOf(code: Int): OrderMarketTypeResponse? = values().getOrNull(code)
    }
}
