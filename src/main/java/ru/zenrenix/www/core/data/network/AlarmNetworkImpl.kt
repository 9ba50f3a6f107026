/*
 * Caches alarm settings and driver-alarm events that arrive as raw byte buffers, and serves them
 * as Rx streams and synchronous getters, while sendAlarm passes straight to Network. A settings
 * packet is three flag bytes that replace the whole cached AlarmSettingsResponse, which the
 * getters and observers then read. A driver-alarm packet is decoded into a Bundle of extras, and
 * on the main thread that Bundle both opens the alarm screen and is published to subscribers.
 */
package ru.zenrenix.www.core.data.network

import android.content.Context
import android.os.Bundle
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.alarm.AlarmNetwork
import ru.zenrenix.www.core.data.network.alarm.AlarmSettingsResponse
import ru.zenrenix.www.misc.TMDriverClasses
import ru.zenrenix.www.ui.DriverAlarmAct
import ru.zenrenix.www.utils.Utils

class AlarmNetworkImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val network: Network
) : BaseNetwork(), AlarmNetwork {

    private val alarmSettingsSubject = OldNetworkSubject(AlarmSettingsResponse())

    private val driverAlarmSubject = PublishSubject.create<Bundle>()

    override fun clearCache() {
    }

    override fun getUseLongPress(): Boolean {
        // A null cached value falls back to false, as in getIsAlarmAvailable.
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
        // Each flag is true only when its byte is exactly 1, so 2 or -1 read as false; a buffer
        // shorter than three bytes throws on indexing.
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

    /**
     * hide() stops callers from casting back to the subject and pushing alarms; being a
     * PublishSubject, late subscribers miss alarms emitted before they subscribed.
     */
    override fun observeDriverAlarm(): Observable<Bundle> = driverAlarmSubject.hide()

    /**
     * Layout: s driver name, s crew code, s driver phone, i latitude × 1e6, i longitude × 1e6. The
     * alarm screen shows it at once, from the main thread.
     */
    override fun receiveDriverAlarm(inBuffer: ByteArray) {
        // readString shares this cursor, so each call reads a 4-byte length and that many bytes,
        // then leaves offset after them; a name of length 5 at offset 0 occupies bytes 4..8 and
        // leaves offset at 9.
        var offset = 0
        fun readString(): String {
            val length = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            return Utils.ByteaToString(inBuffer, offset, length, network.charsetName).also { offset += length }
        }
        // Kotlin evaluates arguments left to right, so the three readString calls take name, crew
        // code and phone in that order; the coordinates are then read at the final offset without
        // moving it, and 55751244 becomes 55.751244.
        val extras = TMDriverClasses.DriverAlarmInfo.toExtras(
            readString(),
            readString(),
            readString(),
            Utils.ByteaToInt(inBuffer, offset) / 1e6,
            Utils.ByteaToInt(inBuffer, offset + 4) / 1e6
        )
        // The screen is opened before subscribers get the extras, and both happen on the main
        // thread whatever thread delivered the packet.
        AndroidSchedulers.mainThread().scheduleDirect {
            DriverAlarmAct.show(context, extras)
            driverAlarmSubject.onNext(extras)
        }
    }
}
