/*
 * Groups the tariff versions that belong to one market, by its id.
 */
package ru.zenrenix.www.core.data.network.ordertariff

data class TariffMarketResponse(
    val marketId: Int,
    val versions: List<MarketTariffVersionResponse>
)
