package ru.zenrenix.www.core.data.network.account

/**
 * A balance replenishment paid through LifePay: payment id, masked card number, description, date
 * (epoch seconds) and sum.
 */
data class LifePayPaymentRequest(
    val id: String,
    val pan: String,
    val description: String,
    val date: Int,
    val sum: Float
)
