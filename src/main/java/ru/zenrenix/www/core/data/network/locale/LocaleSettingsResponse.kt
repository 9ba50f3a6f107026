/*
 * Holds the currency name and whether distances use miles.
 */
package ru.zenrenix.www.core.data.network.locale

data class LocaleSettingsResponse(
    val currencyName: String = "",
    val isUsedMiles: Boolean = false
)
