/*
 * The phone an SMS code goes to and whether it serves a password recovery.
 */
package ru.zenrenix.www.authorization.authsms.domain

data class SMSData(
    val phone: String = "",
    val recovery: Boolean = false
)
