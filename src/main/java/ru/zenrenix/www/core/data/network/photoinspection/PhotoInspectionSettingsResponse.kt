package ru.zenrenix.www.core.data.network.photoinspection

/**
 * Which photo inspections the server asks of the driver: the planned one and the express one.
 */
data class PhotoInspectionSettingsResponse(
    val isNeedPlan: Boolean = false,
    val isNeedExpress: Boolean = false
)
