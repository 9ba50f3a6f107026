package ru.zenrenix.www.menu.core

import java.util.Locale

/**
 * A sum of money with two decimals and '.' as the separator.
 */
fun Float.sumToStr(): String = String.format(Locale.ENGLISH, "%.2f", this)
