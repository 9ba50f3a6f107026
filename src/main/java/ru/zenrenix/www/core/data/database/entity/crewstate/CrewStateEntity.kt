/*
 * Room row for one crew state in table crewstate; Room generates the id on insert when it is left
 * at 0.
 */
package ru.zenrenix.www.core.data.database.entity.crewstate

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.DBCrewState

@Entity(tableName = "crewstate")
data class CrewStateEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val remoteId: Int,
    val name: String,
    val systemState: DBCrewState,
    val canSet: Boolean
)
