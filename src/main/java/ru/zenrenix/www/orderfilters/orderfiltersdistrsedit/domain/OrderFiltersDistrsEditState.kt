package ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.domain

import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse

/**
 * A filter or distribution being made: its rules, one per collection the server offers, and the
 * rule whose values are being picked.
 */
data class OrderFiltersDistrsEditState(
    val entityType: DBOrderFilterDistrType,
    val contents: List<OrderFilterDistrContentItemResponse> = emptyList(),
    val editedPosition: Int? = null
) {
    val isSaveEnabled: Boolean
        get() = contents.any { it.use }
}
