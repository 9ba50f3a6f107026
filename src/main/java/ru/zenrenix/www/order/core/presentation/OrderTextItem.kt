/*
 * Holds a title and body with an enabled flag, empty and disabled by default.
 */
package ru.zenrenix.www.order.core.presentation

data class OrderTextItem(
    val isEnabled: Boolean = false,
    val title: String = "",
    val body: String = ""
)
