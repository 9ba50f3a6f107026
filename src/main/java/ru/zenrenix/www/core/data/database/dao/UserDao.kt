/*
 * Room DAO that records a user id in the Users table.
 */
package ru.zenrenix.www.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import ru.zenrenix.www.core.data.database.entity.UserEntity

@Dao
interface UserDao {

    /**
     * With IGNORE, a repeated id is silently skipped and the stored row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUser(user: UserEntity)
}
