/*
 * Declares an empty Room DAO interface with no queries or writes.
 */
package ru.zenrenix.www.core.data.database.dao.chat

import androidx.room.Dao

@Dao
interface ChatDriversDao
