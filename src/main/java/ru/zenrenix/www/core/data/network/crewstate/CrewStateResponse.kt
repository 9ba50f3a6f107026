/*
 * A crew state: id, name, system state and default flag.
 */
package ru.zenrenix.www.core.data.network.crewstate

data class CrewStateResponse(
    val id: Int,
    val name: String,
    val systemState: CrewSystemState,
    val isDefault: Boolean
)
