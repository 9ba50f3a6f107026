/*
 * An order list sorts either by start address date or by distance.
 */
package ru.zenrenix.www.core.data.database.converter.order

enum class DBOrderListSortType {
    START_ADDRESS_DATE,
    DISTANCE
}
