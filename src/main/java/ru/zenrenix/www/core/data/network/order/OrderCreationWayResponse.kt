package ru.zenrenix.www.core.data.network.order

/**
 * How the order was made (TAXOPHONE: in the client's mobile app); the names are those of DBOrderCreationWay.
 */
enum class OrderCreationWayResponse {
    UNKNOWN,
    TAXOPHONE;

    companion object {
        /** The value of the server's code; codes it does not know give null. */
        fun valueOf(code: Int): OrderCreationWayResponse? = values().getOrNull(code)
    }
}
