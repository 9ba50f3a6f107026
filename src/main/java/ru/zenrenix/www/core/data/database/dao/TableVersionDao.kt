/*
 * Room DAO with no methods; the implementation stores only the database.
 */
package ru.zenrenix.www.core.data.database.dao

import androidx.room.Dao

@Dao
interface TableVersionDao
