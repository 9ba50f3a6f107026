package ru.zenrenix.www.authorization.authsms.domain

/**
 * "5" becomes "05", so the countdown reads 01:05.
 */
fun String.withZeroPrefix(): String = padStart(2, '0')
