package ru.zenrenix.www.core.data.network.orderfiltersdistrs

import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

/**
 * One collection of the server's filters or distributions: its type (an OrderFiltersEnum or
 * OrderDistribsEnum ordinal), whether it is in use, the view type it is edited with and the values
 * it offers.
 */
data class CollectionResponse(
    val type: Int,
    val use: Boolean,
    val viewType: Int,
    val values: List<String>
) : BaseListItem {

    override val id: Long = type.toLong()

    override val typeId: Int = viewType

    companion object {
        val comparator: Comparator<CollectionResponse> = compareBy { it.type }
    }
}
