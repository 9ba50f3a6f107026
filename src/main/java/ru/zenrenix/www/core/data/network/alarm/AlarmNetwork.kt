package ru.zenrenix.www.core.data.network.alarm

import android.os.Bundle
import io.reactivex.Observable

interface AlarmNetwork {
    fun getUseLongPress(): Boolean
    fun getIsAlarmAvailable(): Boolean
    fun observeAlarmSettings(): Observable<AlarmSettingsResponse?>
    fun sendAlarm()
    fun receiveAlarmSettings(inBuffer: ByteArray)

    /** Another driver's alarm: each one as the alarm screen's extras. */
    fun observeDriverAlarm(): Observable<Bundle>
    fun receiveDriverAlarm(inBuffer: ByteArray)
}
