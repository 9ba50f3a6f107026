/*
 * Pairs a tariff id with the version the server reports for it.
 */
package ru.zenrenix.www.core.data.network.ordertariff

data class TariffVersionResponse(
    val tariffId: Int,
    val tariffVersion: Int
)
