package ru.zenrenix.www.core.data.network

import io.reactivex.Observable

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.alarm.AlarmNetwork
import ru.zenrenix.www.core.data.network.alarm.AlarmSettingsResponse

class AlarmNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), AlarmNetwork {

    private val alarmSettingsSubject = OldNetworkSubject(AlarmSettingsResponse())

    override fun clearCache() {
    }

    override fun getUseLongPress(): Boolean {
        return alarmSettingsSubject.getValue()?.isUseLongPress ?: false
    }

    override fun getIsAlarmAvailable(): Boolean {
        return alarmSettingsSubject.getValue()?.isAlarmAvailable ?: false
    }

    override fun observeAlarmSettings(): Observable<AlarmSettingsResponse?> {
        return alarmSettingsSubject.observeValueDistinctUntilChanged()
    }

    override fun sendAlarm() {
        network.sendAlarm()
    }

    override fun receiveAlarmSettings(inBuffer: ByteArray) {
        val isAlarmAvailable = inBuffer[0].toInt() == 1
        val isUseLongPress = inBuffer[1].toInt() == 1
        val isAlarmWithComment = inBuffer[2].toInt() == 1

        alarmSettingsSubject.onNext(
            AlarmSettingsResponse(
                isAlarmAvailable = isAlarmAvailable,
                isUseLongPress = isUseLongPress,
                isAlarmWithComment = isAlarmWithComment
            )
        )
    }
}
