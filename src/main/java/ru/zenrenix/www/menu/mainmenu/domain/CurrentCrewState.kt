/*
 * Pairs a crew-state list with the current state's id; the defaults are an empty list and 0.
 */
package ru.zenrenix.www.menu.mainmenu.domain

data class CurrentCrewState(
    val list: List<CrewState> = emptyList(),
    val currentStateId: Int = 0
)
