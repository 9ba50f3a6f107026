package ru.zenrenix.www.core.data.database.dao.crewstate

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.converter.DBCrewState
import ru.zenrenix.www.core.data.database.dao.BaseDao
import ru.zenrenix.www.core.data.database.entity.crewstate.CrewStateEntity

@Dao
abstract class CrewStateDao : BaseDao<CrewStateEntity> {

    @Insert
    abstract fun insert(list: List<CrewStateEntity>)

    @Delete
    abstract fun delete(list: List<CrewStateEntity>)

    @Update
    abstract fun update(list: List<CrewStateEntity>)

    @Query("Select * From CrewState")
    abstract fun observeCrewStateList(): Observable<List<CrewStateEntity>>

    @Query("Select * From CrewState")
    abstract fun getCrewStateList(): List<CrewStateEntity>

    /**
     * Emits the system state of the crew state with this remoteId each time the list changes, and
     * nothing while no such row is stored.
     */
    open fun observeCrewState(id: Int): Observable<DBCrewState> =
        observeCrewStateList()
            .filter { list -> list.any { it.remoteId == id } }
            .map { list -> list.first { it.remoteId == id }.systemState }
}
