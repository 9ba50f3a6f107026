/*
 * One waybill's id, state code, readiness to close and clarification text.
 */
package ru.zenrenix.www.core.data.network.waybill

data class WaybillDetailResponse(
    val id: Int,
    val state: Int,
    val readyToClose: Boolean,
    val clarification: String
)
