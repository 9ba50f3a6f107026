package ru.zenrenix.www.core.presentation.alarm

import android.content.Context

/**
 * The alarm (SOS) button of the screens: whether it is shown, how it is pressed, and raising the
 * alarm.
 */
interface AlarmDelegate {

    /**
     * True: the alarm goes off on a long press only.
     */
    val useLongPress: Boolean

    fun getIsAlarmAvailable(): Boolean

    fun showAlarm(context: Context)
}
