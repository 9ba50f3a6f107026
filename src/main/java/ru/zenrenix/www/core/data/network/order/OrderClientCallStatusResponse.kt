package ru.zenrenix.www.core.data.network.order

/**
 * The state of the call to the client; the names are those of DBOrderClientCallStatus.
 */
enum class OrderClientCallStatusResponse {
    UNKNOWN;

    companion object {
        /** The value of the server's code; codes it does not know give null. */
        fun valueOf(code: Int): OrderClientCallStatusResponse? = values().getOrNull(code)
    }
}
