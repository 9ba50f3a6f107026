/*
 * Enumerates the filter and settings-category kinds; each constant's position is its integer code,
 * as noted beside it.
 */
package ru.zenrenix.www.core.data.orderfiltersdistrs

//тип фильтра либо категории настроек
enum class OrderDistribsEnum {
    NONE, //0
    MARKET_ORDER_CLASS, //1
    SOURCE_ADDRESS_RADIUS, //2
    SOURCE_TIME_LIMIT, //3 Фильтр заявок с ограниченным временем
    OEC_MARKET, //4
    YANDEX_MARKET, //5
    CITY_COUNTRY_ORDERS, //6
    SOURCE_PARKS, //7
    SOURCE_ZONES, //8
    DEST_PARKS, //9
    DEST_ZONES, //10
    CASHLESS_ORDERS, //11
    BONUS_ORDERS, //12
    BANK_CARD_ORDERS; //13

    companion object {
        /**
         * Uses the integer as an index into values(), so fromInt(8) gives SOURCE_ZONES; a negative
         * number or one above 13 throws ArrayIndexOutOfBoundsException.
         */
        fun fromInt(intValue: Int) = values()[intValue]
    }
}
