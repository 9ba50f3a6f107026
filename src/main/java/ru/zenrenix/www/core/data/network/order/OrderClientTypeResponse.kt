package ru.zenrenix.www.core.data.network.order

/**
 * The kind of the order's client: a person or a company.
 */
enum class OrderClientTypeResponse {
    PERSON,
    COMPANY;

    companion object {
        /** The value of the server's code; codes it does not know give null. */
        fun valueOf(code: Int): OrderClientTypeResponse? = values().getOrNull(code)
    }
}
