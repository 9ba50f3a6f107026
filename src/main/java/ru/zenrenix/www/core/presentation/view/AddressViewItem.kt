package ru.zenrenix.www.core.presentation.view

/**
 * One address of a route as shown: the street part and its city.
 */
data class AddressViewItem(
    val addressText: String,
    val cityText: String
)
