package ru.zenrenix.www.core.data.network.order

/**
 * The state of an order as the server sends it (byte code = ordinal); the names are those of DBOrderStatus.
 */
enum class OrderStateResponse {
    NEW,
    WAIT_ACCEPT,
    ACCEPTED,
    MOVE_TO_ADDRESS,
    AT_PLACE,
    CLIENT_NOT_OUT,
    CLIENT_INSIDE,
    CALCULATED,
    CANCELED,
    FINISHED,
    WAIT_REMOVING;

    companion object {
        /** The value of the server's code; codes it does not know give null. */
        fun valueOf(code: Int): OrderStateResponse? = values().getOrNull(code)
    }
}
