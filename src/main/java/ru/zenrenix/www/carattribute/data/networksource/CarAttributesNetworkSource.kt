package ru.zenrenix.www.carattribute.data.networksource

import io.reactivex.Single
import ru.zenrenix.www.core.domain.attributes.Attribute

/**
 * The attributes of the driver's working car (the car of the crew info) at the server.
 */
interface CarAttributesNetworkSource {
    /** The car's id with its attributes. */
    fun getCarAttributes(): Single<Pair<Int, List<Attribute>>>
    fun saveCarAttributes(carId: Int, attributes: List<Attribute>)
    fun receiveCarAttributes(inBuffer: ByteArray)
}
