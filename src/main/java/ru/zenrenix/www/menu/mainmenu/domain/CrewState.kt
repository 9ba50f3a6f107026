package ru.zenrenix.www.menu.mainmenu.domain

import ru.zenrenix.www.core.data.network.crewstate.CrewSystemState

/**
 * A crew state the driver may choose, with the server's id.
 */
data class CrewState(
    val remoteId: Int = 0,
    val name: String = "",
    val systemState: CrewSystemState = CrewSystemState.values()[0]
)
