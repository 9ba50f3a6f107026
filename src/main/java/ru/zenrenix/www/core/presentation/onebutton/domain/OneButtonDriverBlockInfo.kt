/*
 * Holds a driver's block status, its cause flags, reason text and an optional blocking time.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

import java.time.LocalDateTime

data class OneButtonDriverBlockInfo(
    val isBlocked: Boolean,
    val isBlockedByNoCoordinates: Boolean,
    val isBlockedByBalance: Boolean,
    val blockingReason: String,
    val blockingTime: LocalDateTime?
)
