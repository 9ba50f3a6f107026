/*
 * Six channels; the first three names match DBOrderMarketType in the same order.
 */
package ru.zenrenix.www.core.data.database.converter.order

enum class DBOrderMarketChanel {
    UNKNOWN,
    YANDEX,
    OEC,
    _1331,
    UP_UP,
    RBT
}
