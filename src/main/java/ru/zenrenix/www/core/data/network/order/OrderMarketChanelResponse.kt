package ru.zenrenix.www.core.data.network.order

/**
 * The channel of the order market; the names are those of DBOrderMarketChanel.
 */
enum class OrderMarketChanelResponse {
    UNKNOWN,
    YANDEX,
    OEC,
    _1331,
    UP_UP,
    RBT;

    companion object {
        /** The value of the server's code; codes it does not know give null. */
        fun valueOf(code: Int): OrderMarketChanelResponse? = values().getOrNull(code)
    }
}
