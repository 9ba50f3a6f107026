package ru.zenrenix.www.core.data.orderfiltersdistrs

/**
 * How a filter or distribution collection is edited: a switch, one value out of the offered
 * ones, or any number of them (zones and parkings).
 */
enum class CollectionViewTypeEnum {
    SWITCH,
    SINGLE_VALUE,
    MULTI_VALUE;

    companion object {
        fun fromOrderFiltersType(type: Int): CollectionViewTypeEnum =
            when (OrderFiltersEnum.values().getOrNull(type)) {
                OrderFiltersEnum.ORDER_DISTANCES -> SINGLE_VALUE
                OrderFiltersEnum.SOURCE_ZONES, OrderFiltersEnum.SOURCE_PARKS,
                OrderFiltersEnum.DEST_ZONES, OrderFiltersEnum.DEST_PARKS -> MULTI_VALUE
                else -> SWITCH
            }

        fun fromOrderDistribType(type: Int): CollectionViewTypeEnum =
            when (OrderDistribsEnum.values().getOrNull(type)) {
                OrderDistribsEnum.SOURCE_ADDRESS_RADIUS, OrderDistribsEnum.SOURCE_TIME_LIMIT -> SINGLE_VALUE
                OrderDistribsEnum.SOURCE_PARKS, OrderDistribsEnum.SOURCE_ZONES,
                OrderDistribsEnum.DEST_PARKS, OrderDistribsEnum.DEST_ZONES -> MULTI_VALUE
                else -> SWITCH
            }
    }
}
