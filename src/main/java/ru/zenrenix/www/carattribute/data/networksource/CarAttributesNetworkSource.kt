package ru.zenrenix.www.carattribute.data.networksource

import io.reactivex.Single
import ru.zenrenix.www.core.domain.attributes.Attribute

/**
 * The attributes of the driver's working car (the car of the crew info) at the server.
 */
interface CarAttributesNetworkSource {
    fun getCarAttributes(): Single<List<Attribute>>
    fun saveCarAttributes(attributes: List<Attribute>)
    fun receiveCarAttributes(inBuffer: ByteArray)
}
