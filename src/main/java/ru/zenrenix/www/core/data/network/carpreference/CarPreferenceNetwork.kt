/*
 * Takes the available car id from a packet at the given offset.
 */
package ru.zenrenix.www.core.data.network.carpreference

interface CarPreferenceNetwork {
    fun receiveAvailableCarId(inBuffer: ByteArray, inOffset: Int)
}
