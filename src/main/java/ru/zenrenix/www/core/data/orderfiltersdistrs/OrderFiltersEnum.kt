/*
 * Enumerates order filter kinds; each constant's position is its integer code, and these codes
 * differ from OrderDistribsEnum for similar names, e.g. SOURCE_ZONES is 6 here but 8 there.
 */
package ru.zenrenix.www.core.data.orderfiltersdistrs

//тип фильтра либо категории настроек
enum class OrderFiltersEnum {
    NONE, //0
    YANDEX_ORDERS, //1
    OEC_ORDERS, //2
    ORDER_DISTANCES, //3
    COUNTRY_ORDERS, //4
    PRIOR_ORDERS, //5
    SOURCE_ZONES, //6
    SOURCE_PARKS, //7
    DEST_ZONES, //8
    DEST_PARKS, //9
    SHOW_ORDERS_WITHOUT_COORDS, //10
    HIDE_ORDERS_WITHOUT_COORDS, //11
    CITY_COUNTRY_ORDERS_ENABLED, //12
    CASHLESS_ORDERS_ENABLED, //13
    BONUS_ORDERS_ENABLED, //14
    BANK_CARD_ORDERS_ENABLED; //15

    companion object {
        /**
         * Indexes values() directly, so fromInt(15) gives BANK_CARD_ORDERS_ENABLED, and any number
         * outside 0 to 15 throws ArrayIndexOutOfBoundsException.
         */
        fun fromInt(intValue: Int) = values()[intValue]
    }
}
