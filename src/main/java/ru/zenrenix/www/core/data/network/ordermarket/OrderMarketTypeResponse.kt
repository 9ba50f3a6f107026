package ru.zenrenix.www.core.data.network.ordermarket

/**
 * The kind of an order market (aggregator), by the type id the server sends; the names are those
 * of DBOrderMarketType.
 */
enum class OrderMarketTypeResponse(val id: Int) {
    UNKNOWN(0),
    YANDEX(2),
    OEC(3);

    companion object {
        fun valueOf(id: Int): OrderMarketTypeResponse? = values().firstOrNull { it.id == id }
    }
}
