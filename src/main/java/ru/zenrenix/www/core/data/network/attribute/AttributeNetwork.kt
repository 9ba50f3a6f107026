/*
 * Attributes and their version: requestAttributes asks for them, and receiveAttributes takes the
 * packet and its size.
 */
package ru.zenrenix.www.core.data.network.attribute

import io.reactivex.Observable

interface AttributeNetwork {
    fun observeAttributesVersion(): Observable<Int>
    fun observeAttributes(): Observable<AttributesResponse>
    fun requestAttributes()
    fun receiveAttributes(inBuffer: ByteArray, size: Int)
}
