/*
 * Maps each DBCrewState to a fixed Int code for Room storage and back, so the two when blocks must
 * stay exact mirrors.
 */
package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter

class CrewStateConverter {

    @TypeConverter
    fun dbCrewStateToInt(dbCrewState: DBCrewState): Int = when (dbCrewState) {
        DBCrewState.FREE -> 0
        DBCrewState.NOT_AVAILABLE -> 1
        DBCrewState.ON_ORDER -> 2
        DBCrewState.ON_BREAK -> 3
    }

    @TypeConverter
    fun intToDBCrewState(value: Int): DBCrewState = when (value) {
        0 -> DBCrewState.FREE
        1 -> DBCrewState.NOT_AVAILABLE
        2 -> DBCrewState.ON_ORDER
        3 -> DBCrewState.ON_BREAK
        else -> throw IllegalArgumentException()
    }
}
