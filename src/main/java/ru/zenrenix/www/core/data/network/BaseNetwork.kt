package ru.zenrenix.www.core.data.network

/**
 * Base class for all network classes
 */
abstract class BaseNetwork {

    /**
     * Sets the value of private fields to its initial state
     */
    open fun clearCache() {}
}
