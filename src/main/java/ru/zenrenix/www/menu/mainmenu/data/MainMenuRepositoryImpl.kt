package ru.zenrenix.www.menu.mainmenu.data

import android.content.Context

import java.util.Locale
import java.util.Optional

import kotlin.math.abs
import kotlin.math.ceil

import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity
import ru.zenrenix.www.core.data.database.entity.crewstate.CrewStateEntity
import ru.zenrenix.www.core.data.network.crewstate.CrewSystemState
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoResponse
import ru.zenrenix.www.core.data.network.shift.CurrentShiftResponse
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.menu.R
import ru.zenrenix.www.menu.mainmenu.domain.CrewState
import ru.zenrenix.www.menu.mainmenu.domain.CurrentShift
import ru.zenrenix.www.menu.mainmenu.domain.DriverInfo
import ru.zenrenix.www.menu.mainmenu.domain.RoutePoint

private const val ORDER_FILTER_OFF_ID = -1L
private const val RATING_FINISH_TIME = 10 * 60 * 1000L
private const val CAMERA_ANGLE_CAR = "PROFILE_CAR"

/**
 * The mapping goes by ordinal, so both enums must declare their constants in the same order. An
 * entity value past the end of CrewSystemState throws ArrayIndexOutOfBoundsException.
 */
fun CrewStateEntity.toCrewState() =
    CrewState(
        this.remoteId,
        this.name,
        CrewSystemState.values()[this.systemState.ordinal]
    )

internal fun CurrentShiftResponse.toCurrentShift() =
    CurrentShift(
        this.name
    )

fun DriverInfoResponse.toDriverInfo() =
    DriverInfo(
        this.driverName,
        this.driverCrewCode,
        performanceIndicator = this.performanceIndicator
    )

// enumList holds "key=lat|key=lon"
fun AttributeTypeEntity.toHomePoint(): Optional<RoutePoint> {
    // The length check only rejects empty and one-character strings. It does not confirm that a
    // "|" is present.
    return if (this.enumList.length >= 2) {
        val splitList = this.enumList.split("|")
        // Example: "a=55.75|b=37.61" gives RoutePoint(55.75, 37.61). Text that is not a number
        // gives 0.0, and parsing through Float keeps only about 7 significant digits.
        val latitude = str2Float(splitList[0].substringAfter("="), 0f)
        val longitude =
            str2Float(splitList[1].substringAfter("="), 0f)

        Optional.of(
            RoutePoint(
                latitude.toDouble(),
                longitude.toDouble()
            )
        )
    } else {
        Optional.empty()
    }
}

/**
 * Returns defValue when toFloat throws NumberFormatException.
 */
private fun str2Float(str: String, defValue: Float): Float {
    return try {
        str.toFloat()
    } catch (e: NumberFormatException) {
        defValue
    }
}

/**
 * The sign is dropped. For example, 3725 s gives hour 1 and minutes 2, so "1 h" and "02 min" are
 * joined with no separator. Zero hours are omitted.
 */
fun sec2HhMm(context: Context, seconds: Int, roundUp: Boolean): String {
    val strBuilder = StringBuilder()

    try {
        val hour = abs(seconds) / 3600
        var minutes = abs(seconds) % 3600 / 60

        if (roundUp) {
            // With roundUp, 3725 s gives ceil(125/60) = 3 minutes. 3599 s gives 60 minutes, which
            // is not carried into the hour.
            minutes = ceil((abs(seconds) % 3600).toDouble() / 60).toInt()
        }

        if (hour != 0) {
            val hourStr = String.format(Locale.ENGLISH, "%d %s", hour, context.getString(R.string.s_hour))
            strBuilder.append(hourStr)
        }

        val minutesStr = String.format(Locale.ENGLISH, "%02d %s", minutes, context.getString(R.string.s_min))
        strBuilder.append(minutesStr)
    } catch (ex: NullPointerException) {
        LogUtils.debug("")
    }

    return strBuilder.toString()
}
