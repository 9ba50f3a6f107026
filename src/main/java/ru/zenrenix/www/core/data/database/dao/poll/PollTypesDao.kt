package ru.zenrenix.www.core.data.database.dao.poll

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.zenrenix.www.core.data.database.RepositoryFeatures

@Dao
interface PollTypesDao {

    /** Deletes every poll type and, by its foreign key, their attributes. */
    @Query("DELETE FROM PollTypes")
    fun deleteAll()

    @Insert
    fun insert(pollTypes: List<RepositoryFeatures.Polls>)
}
