/*
 * Accepts a road event types response only when its version is greater than zero, as a predicate
 * function.
 */
package ru.zenrenix.www.map.tmnavigator.data

import ru.zenrenix.www.core.data.network.map.RoadEventTypesResponse

internal object RoadEventVersionFilter : (RoadEventTypesResponse) -> Boolean {
    override fun invoke(response: RoadEventTypesResponse): Boolean {
        return response.version > 0
    }
}
