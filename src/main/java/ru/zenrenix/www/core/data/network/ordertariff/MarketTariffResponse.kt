/*
 * Market tariff with raw exec bytes and lists of params and cities; the generated equality
 * compares exec by array reference.
 */
package ru.zenrenix.www.core.data.network.ordertariff

data class MarketTariffResponse(
    val id: Int = 0,
    val marketId: Int = 0,
    val name: String = "",
    val version: Int = 0,
    val exec: ByteArray = byteArrayOf(),
    val params: List<MarketTariffParamResponse> = emptyList(),
    val cities: List<MarketTariffCityResponse> = emptyList()
)
