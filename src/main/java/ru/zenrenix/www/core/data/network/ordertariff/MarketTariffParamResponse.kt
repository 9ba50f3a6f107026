/*
 * Describes one market tariff parameter: its code, description, value type and default value as
 * text.
 */
package ru.zenrenix.www.core.data.network.ordertariff

data class MarketTariffParamResponse(
    val code: String,
    val description: String,
    val type: MarketTariffParamTypeResponse,
    val defaultValue: String
)
