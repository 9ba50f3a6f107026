/*
 * A contract for loading a car's attributes, saving edited ones, and picking the step that follows
 * them.
 */
package ru.zenrenix.www.candidate.candidatecarattribute.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenrenix.www.core.domain.attributes.Attribute

interface CarAttributesRepository {
    fun getCarAttributes(carId: Long): Single<List<Attribute>>
    fun saveAttributes(attributes: List<Attribute>): Completable
    fun getNextStep(): CarAttributeRouter
}

/**
 * There are two destinations: photos or the worksheet.
 */
sealed class CarAttributeRouter {
    object RouteToPhoto : CarAttributeRouter()
    object RouteToWorksheet : CarAttributeRouter()
}
