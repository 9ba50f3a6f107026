package ru.zenrenix.www.utils

/**
 * The value, or an IllegalArgumentException when there is none (for callers in Java).
 */
fun <T : Any> requireNotNull(value: T?): T = kotlin.requireNotNull(value)
