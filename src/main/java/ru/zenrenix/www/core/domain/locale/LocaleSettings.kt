package ru.zenrenix.www.core.domain.locale

/**
 * The server's currency name and whether distances are shown in miles.
 */
data class LocaleSettings(
    val currencyName: String,
    val isUsedMiles: Boolean
)
