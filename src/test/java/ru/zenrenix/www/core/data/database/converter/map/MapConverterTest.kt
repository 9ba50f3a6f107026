/*
 * Writes route points through MapConverter's string form and reads them back. A second test checks
 * that a malformed point is skipped while the readable ones are kept, and that an empty string
 * gives an empty list.
 */
package ru.zenrenix.www.core.data.database.converter.map

import org.junit.Assert.assertEquals
import org.junit.Test

class MapConverterTest {

    private val converter = MapConverter()

    @Test
    fun routeReadsBackWithItsPointTypes() {
        val route = listOf(
            DBRoutePoint(1, DBRoutePointType.Start, "Lenina 1", 55.75, 37.61),
            DBRoutePoint(2, DBRoutePointType.Stop(1), "Mira 7", 55.78, 37.63),
            DBRoutePoint(3, DBRoutePointType.Finish, "Airport", 55.41, 37.90)
        )

        // The round trip must keep the order, the ids, the addresses and the index of the Stop
        // type, so each is checked on its own below.
        val read = converter.stringToListDBRoutePoints(converter.listDBRoutePointsToString(route))

        assertEquals(listOf(1L, 2L, 3L), read.map { it.id })
        assertEquals(DBRoutePointType.Start, read[0].type)
        assertEquals(1, (read[1].type as DBRoutePointType.Stop).index)
        assertEquals(DBRoutePointType.Finish, read[2].type)
        assertEquals(listOf("Lenina 1", "Mira 7", "Airport"), read.map { it.address })
        assertEquals(55.78, read[1].latitude, 0.0)
    }

    @Test
    fun unreadablePointIsDroppedAndTheRestKept() {
        // Here points are split by %|% and fields by %;%. The second point's id is not a number,
        // and the third point's type is Stop without the index that Stop-1 carries, so only point
        // 1 is read.
        val read = converter.stringToListDBRoutePoints(
            "1%;%Start%;%Lenina 1%;%55.75%;%37.61%|%x%;%Stop-1%;%Mira 7%;%55.78%;%37.63%|%3%;%Stop%;%Dom%;%1.0%;%2.0"
        )

        assertEquals(listOf(1L), read.map { it.id })
        assertEquals(emptyList<DBRoutePoint>(), converter.stringToListDBRoutePoints(""))
    }
}
