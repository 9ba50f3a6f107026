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

