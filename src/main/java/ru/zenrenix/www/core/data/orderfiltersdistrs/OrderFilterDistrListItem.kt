package ru.zenrenix.www.core.data.orderfiltersdistrs

/**
 * An order filter or distribution as the lists show it: its rules ([contents]) and, in
 * [selected], the saved rules as JSON.
 */
data class OrderFilterDistrListItem(
    val id: Long,
    val sort: Int,
    val name: String,
    val enabled: Boolean = false,
    val filterType: CollectionType,
    val contents: List<OrderFilterDistrContentItemResponse> = emptyList(),
    val selected: String = "",
    val userId: Int? = 0,
    val version: Int = 0
) {

    fun getContentItemByType(type: Int): OrderFilterDistrContentItemResponse? =
        contents.firstOrNull { it.type == type }

    companion object {

        /**
         * One unused rule of every distribution type, new items on each call.
         */
        fun getFilledDistribs(): List<OrderFilterDistrContentItemResponse> =
            OrderDistribsEnum.values().drop(1).map {
                OrderFilterDistrContentItemResponse(
                    type = it.ordinal,
                    listItemType = CollectionViewTypeEnum.fromOrderDistribType(it.ordinal).ordinal
                )
            }

        /**
         * One unused rule of every filter type, new items on each call.
         */
        fun getFilledFilters(): List<OrderFilterDistrContentItemResponse> =
            OrderFiltersEnum.values().drop(1).map {
                OrderFilterDistrContentItemResponse(
                    type = it.ordinal,
                    listItemType = CollectionViewTypeEnum.fromOrderFiltersType(it.ordinal).ordinal
                )
            }
    }
}
