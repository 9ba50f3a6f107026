/*
 * Holds taximeter auto-start settings as one immutable value, with data-class equality and copy.
 */
package ru.zenrenix.www.core.data.network.taximeter

/**
 * Boolean switches sit beside Int time, speed and radius values, which are stored without any
 * range checks.
 */
data class AutoStartTaximeterResponse(
    val autoStartTime: Int,
    val autoStartSpeed: Int,
    val autoStartAtPlace: Boolean,
    val autoStartAtPlaceTime: Int,
    val autoStartAtPlaceSpeed: Int,
    val autoStartOnStopping: Boolean,
    val autoStartOnStoppingTime: Int,
    val autoStartOnStoppingSpeed: Int,
    val autoStartOnInside: Boolean,
    val autoStartAtPlaceRadius: Int,
    val autoStartOnStoppingRadius: Int
)
