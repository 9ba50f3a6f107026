/*
 * Pulls the slash-wrapped city out of an address. For example, "/Moscow/Lenina 5" yields "Moscow"
 * and "Lenina 5".
 */
package ru.zenrenix.www.core.presentation.utils

fun getCityFromAddress(address: String): String = address.substringBefore('*')
    .substringBefore(',')
    .substringBeforeLast('/')
    .substringAfterLast('/', "")

fun getAddressWithoutCity(address: String): String = address.replace("/${getCityFromAddress(address)}/", "")
