package ru.zenrenix.www.core.data.database.dao.poll

import androidx.room.Dao

@Dao
interface PollAttributesDao
