/*
 * Three market types; the same first three names as DBOrderMarketChanel.
 */
package ru.zenrenix.www.core.data.database.converter.order

enum class DBOrderMarketType {
    UNKNOWN,
    YANDEX,
    OEC
}
