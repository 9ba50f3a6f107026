package ru.zenrenix.www.core.data.network.crewstate

/**
 * The state of the crew the server knows, by the byte it sends; the same order as DBCrewState.
 */
enum class CrewSystemState {
    FREE,
    NOT_AVAILABLE,
    ON_ORDER,
    ON_BREAK
}
