package ru.zenrenix.www.core.data.network.alarm

import io.reactivex.Observable

interface AlarmNetwork {
    fun getUseLongPress(): Boolean
    fun getIsAlarmAvailable(): Boolean
    fun observeAlarmSettings(): Observable<AlarmSettingsResponse?>
    fun sendAlarm()
    fun receiveAlarmSettings(inBuffer: ByteArray)
}
