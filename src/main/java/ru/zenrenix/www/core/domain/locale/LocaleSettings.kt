package ru.zenrenix.www.core.domain.locale

/** The currency and distance unit the dispatch server set for the driver. */
data class LocaleSettings(
    val currencyName: String,
    val isUsedMiles: Boolean
)
