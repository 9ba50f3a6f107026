package ru.zenrenix.www.core.data.network.order

/**
 * The payment system of the order; the names are those of DBOrderPaymentSystem.
 */
enum class OrderPaymentSystemResponse {
    UNKNOWN,
    QR_CODE;

    companion object {
        /** The value of the server's code; codes it does not know give null. */
        fun valueOf(code: Int): OrderPaymentSystemResponse? = values().getOrNull(code)
    }
}
