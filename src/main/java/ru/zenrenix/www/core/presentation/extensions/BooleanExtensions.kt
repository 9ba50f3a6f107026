/*
 * Turns a Boolean into a byte: 1 for true, 0 for false.
 */
package ru.zenrenix.www.core.presentation.extensions

fun Boolean.toByte(): Byte = if (this) 1 else 0
