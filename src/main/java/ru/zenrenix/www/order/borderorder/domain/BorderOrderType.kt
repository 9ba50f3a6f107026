package ru.zenrenix.www.order.borderorder.domain

/**
 * The tariff kind of a border (street) order, in the order the driver is offered them.
 */
enum class BorderOrderType {
    HOURLY,
    CITY,
    COUNTY,
    CITY_COUNTRY
}
