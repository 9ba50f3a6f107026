package ru.zenrenix.www.core.domain.extensions

import java.time.LocalDateTime

/**
 * The "not set" date. It stands for a date that has not happened yet, whatever the receiver.
 */
val LocalDateTime.min: LocalDateTime
    get() = LocalDateTime.MIN
