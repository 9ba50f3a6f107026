package ru.zenrenix.www.core.presentation.utils

/**
 * The phone as a dialer takes it: digits alone, with a leading "+" when the text has one or when
 * [phoneType] (the `phone_plus_prefix_type` resource) is 1. [lang] names the app's language; the
 * number is the same in each.
 */
@Suppress("UNUSED_PARAMETER")
fun String.getTmdPhoneForCalling(phoneType: Int, lang: String): String {
    val digits = filter { it.isDigit() }
    return if (trim().startsWith("+") || phoneType == 1) "+$digits" else digits
}
