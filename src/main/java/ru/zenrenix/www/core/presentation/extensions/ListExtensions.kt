package ru.zenrenix.www.core.presentation.extensions

/**
 * A copy of the list with each element that matches [predicate] replaced by [transform] of it.
 */
fun <T> List<T>.replace(predicate: (T) -> Boolean, transform: (T) -> T): List<T> =
    map { if (predicate(it)) transform(it) else it }
