/*
 * Holds the tariff versions of each market, in a list that is empty by default.
 */
package ru.zenrenix.www.core.data.network.ordertariff

data class MarketTariffVersionsResponse(
    val list: List<TariffMarketResponse> = emptyList()
)
