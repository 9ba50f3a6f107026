package ru.zenrenix.www.core.data.network.location

/**
 * A-GPS settings from the server: whether fixes from the network provider may feed the taximeter.
 */
data class AGpsSettingsResponse(
    val isUseAGpsInTaximeter: Boolean
)
