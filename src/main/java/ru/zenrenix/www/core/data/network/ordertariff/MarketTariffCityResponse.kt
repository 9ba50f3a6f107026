package ru.zenrenix.www.core.data.network.ordertariff

import ru.zenrenix.www.core.domain.location.LatLng

/**
 * A city where the market tariff applies, with the points of its border.
 */
data class MarketTariffCityResponse(
    val id: Int,
    val name: String,
    val rules: List<LatLng>
)
