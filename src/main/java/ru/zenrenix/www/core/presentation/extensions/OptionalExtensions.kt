/*
 * Reads a Java Optional as a nullable value: an empty Optional gives null.
 */
package ru.zenrenix.www.core.presentation.extensions

import java.util.Optional

fun <T : Any> Optional<T>.getOrNull(): T? = orElse(null)
