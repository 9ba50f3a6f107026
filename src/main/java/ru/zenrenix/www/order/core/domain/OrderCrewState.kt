package ru.zenrenix.www.order.core.domain

/** Built by name from DBCrewState. */
enum class OrderCrewState {
    FREE,
    NOT_AVAILABLE,
    ON_ORDER,
    ON_BREAK
}
