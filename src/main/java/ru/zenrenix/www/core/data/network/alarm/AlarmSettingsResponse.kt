/*
 * Alarm settings from the server; every flag defaults to false.
 */
package ru.zenrenix.www.core.data.network.alarm

data class AlarmSettingsResponse(
    val isAlarmAvailable: Boolean = false,
    val isUseLongPress: Boolean = false,
    val isAlarmWithComment: Boolean = false
)
