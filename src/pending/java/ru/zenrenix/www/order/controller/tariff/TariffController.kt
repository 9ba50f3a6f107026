package ru.zenrenix.www.order.controller.tariff

import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketTariffParamType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketType
import ru.zenrenix.www.core.data.database.entity.order.OrderTariffEntity
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketEntity
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketTariffEntity
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketTariffParamEntity
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketResponse
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffParamResponse
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffResponse
import ru.zenrenix.www.core.data.network.ordertariff.TariffResponse

/**
 * The type is copied by enum constant name. DBOrderMarketType must contain every name the network
 * enum can carry, or valueOf throws IllegalArgumentException.
 */
internal fun OrderMarketResponse.toOrderMarketEntity() =
    OrderMarketEntity(
        id = id,
        name = name,
        type = DBOrderMarketType.valueOf(type.name),
        isUseMarketConnect = isUseMarketConnect
    )

internal fun TariffResponse.toTariffEntity() =
    OrderTariffEntity(
        id = id,
        name = name,
        version = version,
        isExec = exec
    )

/**
 * marketId comes from the caller, not the response, and ties the tariff row to its market.
 */
internal fun MarketTariffResponse.toOrderMarketTariffEntity(marketId: Long) =
    OrderMarketTariffEntity(
        id = id,
        name = name,
        version = version,
        isExec = exec,
        marketId = marketId
    )

/**
 * The parent tariff id is supplied by the caller. The param type follows the same name-matching
 * rule, so an unknown name throws.
 */
internal fun MarketTariffParamResponse.toOrderMarketTariffParamEntity(tariffId: Long) =
    OrderMarketTariffParamEntity(
        code = code,
        marketTariffId = tariffId,
        type = DBOrderMarketTariffParamType.valueOf(type.name),
        description = description,
        defaultValue = defaultValue
    )
