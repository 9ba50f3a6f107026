/*
 * Contract for the driver attributes step: load attributes by driver id, save the edited ones and
 * give the next route, whose only kind is RouteToCar.
 */
package ru.zenrenix.www.candidate.candidatedriverattribute.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenrenix.www.core.domain.attributes.Attribute

interface DriverAttributesRepository {
    fun getDriverAttributes(driverId: Long): Single<List<Attribute>>
    fun saveAttributes(attributes: List<Attribute>): Completable
    fun getNextStep(): DriverAttributeRouter
}

sealed class DriverAttributeRouter {
    object RouteToCar : DriverAttributeRouter()
}
