/*
 * Holds table names for zones and zone paths, shared by the entities and the queries that use
 * them.
 */
package ru.zenrenix.www.core.data.database.dao.zones

object ZonesTable {
    const val NAME = "Zones"
}

object ZonesPathTable {
    const val NAME = "ZonePaths"
}
