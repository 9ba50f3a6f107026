package ru.zenrenix.www.core.data.network

/**
 * A value from the server, or [Empty] while there is none (nothing came yet, or it was cleared).
 */
sealed class NetworkHolder<out T : Any> {

    data class Value<out T : Any>(val value: T) : NetworkHolder<T>()

    object Empty : NetworkHolder<Nothing>()

    fun getOrNull(): T? = (this as? Value<T>)?.value
}
