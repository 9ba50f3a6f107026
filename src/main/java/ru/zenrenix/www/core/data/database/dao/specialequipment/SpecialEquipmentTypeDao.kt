package ru.zenrenix.www.core.data.database.dao.specialequipment

import androidx.room.Dao

@Dao
interface SpecialEquipmentTypeDao
