package ru.zenrenix.www.core.data.database.dao.poll

import androidx.room.Dao
import androidx.room.Insert
import ru.zenrenix.www.core.data.database.RepositoryFeatures

@Dao
interface PollAttributesDao {

    @Insert
    fun insert(pollAttributes: List<RepositoryFeatures.PollAttributes>)
}
