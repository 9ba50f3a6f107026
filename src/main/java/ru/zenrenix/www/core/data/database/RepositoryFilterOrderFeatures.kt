/*
 * Gives the order filter entity a shorter name, grouped under one object.
 */
package ru.zenrenix.www.core.data.database

import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.OrderFilterDistrEntity

/**
 * Order filters and distributions.
 */
object RepositoryFilterOrderFeatures {
    typealias FilterOrdersDistrs = OrderFilterDistrEntity
}
