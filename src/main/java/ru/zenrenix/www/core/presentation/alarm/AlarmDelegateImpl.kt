package ru.zenrenix.www.core.presentation.alarm

import android.content.Context
import android.widget.Toast
import javax.inject.Inject
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.data.network.alarm.AlarmNetwork

/**
 * Follows the alarm settings the server sent; raising the alarm sends it to the dispatcher.
 */
class AlarmDelegateImpl @Inject constructor(
    private val alarmNetwork: AlarmNetwork
) : AlarmDelegate {

    override val useLongPress: Boolean
        get() = alarmNetwork.getUseLongPress()

    override fun getIsAlarmAvailable(): Boolean = alarmNetwork.getIsAlarmAvailable()

    override fun showAlarm(context: Context) {
        alarmNetwork.sendAlarm()
        Toast.makeText(context, R.string.alarm_sent, Toast.LENGTH_SHORT).show()
    }
}
