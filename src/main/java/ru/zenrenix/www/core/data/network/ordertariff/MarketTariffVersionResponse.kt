/*
 * Pairs a market tariff id with the version the server reports for it.
 */
package ru.zenrenix.www.core.data.network.ordertariff

data class MarketTariffVersionResponse(
    val tariffId: Int,
    val tariffVersion: Int
)
