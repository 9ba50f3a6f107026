package ru.zenrenix.www.core.presentation.extensions

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Seconds since the epoch, read in the device's time zone.
 */
fun Long.epochSecondToLocalDateTime(): LocalDateTime =
    Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

fun Long.epochSecondToLocalDate(): LocalDate = epochSecondToLocalDateTime().toLocalDate()

fun epochSecondToLocalDateTime(epochSecond: Int): LocalDateTime = epochSecond.toLong().epochSecondToLocalDateTime()

@JvmName("intEpochSecondToLocalDateTime")
fun Int.epochSecondToLocalDateTime(): LocalDateTime = toLong().epochSecondToLocalDateTime()

/**
 * Milliseconds since the epoch, read in the device's time zone.
 */
fun epochMilliToLocalDateTime(epochMilli: Long): LocalDateTime =
    Instant.ofEpochMilli(epochMilli).atZone(ZoneId.systemDefault()).toLocalDateTime()

/**
 * Seconds since the epoch of a time in the device's time zone.
 */
fun LocalDateTime.toEpochSecond(): Long = atZone(ZoneId.systemDefault()).toEpochSecond()

/**
 * Seconds since the epoch of the day's start in the device's time zone.
 */
fun LocalDate.toEpochSecond(): Long = atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

/**
 * Milliseconds since the epoch of a time in the device's time zone.
 */
fun LocalDateTime.toEpochMilli(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
