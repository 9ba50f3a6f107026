/*
 * A road event type as the network lists it: its id and name.
 */
package ru.zenrenix.www.map.roadeventviewer.domain

data class RoadEventType(
    val id: Int,
    val name: String
)
