/*
 * Gives the current order entity a shorter name under one object.
 */
package ru.zenrenix.www.core.data.database

import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity

/**
 * The current order.
 */
object RepositoryOrderFeatures {
    typealias CurrentOrders = CurrentOrderEntity
}
