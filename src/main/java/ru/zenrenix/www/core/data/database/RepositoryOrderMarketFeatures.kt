/*
 * Gives the order market entity, its tariffs and its tariff parameters shorter names under one
 * object. Each alias is the same type as its target.
 */
package ru.zenrenix.www.core.data.database

import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketEntity
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketTariffEntity
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketTariffParamEntity

/**
 * Order markets, their tariffs and tariff parameters.
 */
object RepositoryOrderMarketFeatures {
    typealias OrdersMarket = OrderMarketEntity

    typealias OrdersMarketTariff = OrderMarketTariffEntity

    typealias OrdersMarketTariffParam = OrderMarketTariffParamEntity
}
