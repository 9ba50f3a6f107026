package ru.zenrenix.www.carattribute.data.networksource

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.carattribute.CarAttributeNetwork
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.utils.Utils

private const val KIND_BOOLEAN = 0
private const val KIND_NUMBER = 1

/**
 * Asks for the attributes of the car the crew info names ([ru.zenrenix.www.Network.Commands.CAR_ATTRIBUTES_REQ])
 * and sends the saved values back for the car they came for.
 */
@Singleton
class CarAttributesNetworkSourceImpl @Inject constructor(
    private val network: Network,
    private val carAttributeNetwork: CarAttributeNetwork
) : CarAttributesNetworkSource {

    private val attributesSubject = PublishSubject.create<Pair<Int, List<Attribute>>>()

    override fun getCarAttributes(): Single<Pair<Int, List<Attribute>>> =
        carAttributeNetwork.observeCarId().filter { it > 0 }.firstOrError().flatMap { carId ->
            // The answer is listened for before the request goes, so that a quick answer is not missed.
            attributesSubject.filter { it.first == carId }
                .mergeWith(Completable.fromAction { network.sendCarAttributesReq(carId) }).firstOrError()
        }

    override fun saveCarAttributes(carId: Int, attributes: List<Attribute>) {
        network.sendCarAttributes(carId, attributes.associate { it.remoteId to it.value() })
    }

    /** i car id, i n, then n times: i id, s name, b kind, s value. */
    override fun receiveCarAttributes(inBuffer: ByteArray) {
        var offset = 0
        fun int() = Utils.ByteaToInt(inBuffer, offset).also { offset += 4 }
        fun string() = int().let { length ->
            Utils.ByteaToString(inBuffer, offset, length, network.charsetName).also { offset += length }
        }
        val carId = int()
        val attributes = List(int()) {
            val id = int()
            val name = string()
            val kind = inBuffer[offset++].toInt()
            val value = string()
            when (kind) {
                KIND_BOOLEAN -> Attribute.BooleanAttribute(0, id, name, "", 0, value.toBoolean())
                KIND_NUMBER -> Attribute.NumberAttribute(0, id, name, "", 0, 0, 1.0, 0.0, 0.0, value.toDoubleOrNull() ?: 0.0)
                else -> Attribute.StringAttribute(0, id, name, "", 0, 0, value)
            }
        }
        attributesSubject.onNext(carId to attributes)
    }
}

internal fun Attribute.value(): String = when (this) {
    is Attribute.BooleanAttribute -> value.toString()
    is Attribute.NumberAttribute -> value.toString()
    is Attribute.StringAttribute -> value
    else -> ""
}
