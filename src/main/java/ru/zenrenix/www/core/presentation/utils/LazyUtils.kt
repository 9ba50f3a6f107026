package ru.zenrenix.www.core.presentation.utils

/**
 * A lazy value for the main thread alone, without the cost of synchronisation.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
