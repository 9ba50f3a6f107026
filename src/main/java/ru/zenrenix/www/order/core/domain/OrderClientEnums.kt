package ru.zenrenix.www.order.core.domain

/** The names are those of DBOrderClientConnectType. */
enum class OrderClientConnectType {
    CLIENT,
    CALL_CENTER,
    OPERATOR,
    FORBIDDEN
}

/** The names are those of DBOrderClientSmsStatus and OrderClientSmsStatusResponse. */
enum class OrderClientSmsStatus {
    UNKNOWN
}

/** The names are those of DBOrderClientCallStatus and OrderClientCallStatusResponse. */
enum class OrderClientCallStatus {
    UNKNOWN
}

/** The names are those of DBOrderClientType. */
enum class OrderClientType {
    PERSON,
    COMPANY
}
