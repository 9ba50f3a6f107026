/*
 * The text of a payment confirmation, empty by default.
 */
package ru.zenrenix.www.core.data.network.account

data class AccountConfirmationPaymentResponse(
    val message: String = ""
)
