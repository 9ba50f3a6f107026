package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.domain

/**
 * Whether the server offers distributions at all, and whether a new filter may be added.
 */
data class OrderFiltersDistrsState(
    val isDistribsEnabled: Boolean,
    val actionBtnVisible: Boolean = false
)
