/*
 * Holds a waybill's id and its integer state code.
 */
package ru.zenrenix.www.core.data.network.waybill

data class WaybillResponse(
    val id: Int,
    val state: Int
)
