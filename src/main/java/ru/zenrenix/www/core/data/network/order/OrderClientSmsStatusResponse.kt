package ru.zenrenix.www.core.data.network.order

/**
 * The state of the SMS sent to the client; the names are those of DBOrderClientSmsStatus.
 */
enum class OrderClientSmsStatusResponse {
    UNKNOWN;

    companion object {
        /** The value of the server's code; codes it does not know give null. */
        fun valueOf(code: Int): OrderClientSmsStatusResponse? = values().getOrNull(code)
    }
}
