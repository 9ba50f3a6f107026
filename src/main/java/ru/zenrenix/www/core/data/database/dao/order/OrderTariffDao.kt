package ru.zenrenix.www.core.data.database.dao.order

import androidx.room.Dao

@Dao
interface OrderTariffDao
