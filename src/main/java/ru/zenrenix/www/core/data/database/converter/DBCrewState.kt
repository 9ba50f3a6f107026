/*
 * Crew availability states, stored by CrewStateConverter as integer codes 0 to 3.
 */
package ru.zenrenix.www.core.data.database.converter

enum class DBCrewState {
    FREE,
    NOT_AVAILABLE,
    ON_ORDER,
    ON_BREAK
}
