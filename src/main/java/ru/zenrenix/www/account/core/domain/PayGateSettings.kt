package ru.zenrenix.www.account.core.domain

/**
 * What the pay gate allows for one bank card operation: the sums and whether a replenishment is
 * confirmed on the bank's web page (else in a dialog).
 */
data class PayGateSettings(
    val minSum: Float,
    val maxSum: Float,
    val isWebConfirmation: Boolean
)
