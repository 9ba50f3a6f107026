package ru.zenrenix.www.core.data.database.dao.ordermarket

import androidx.room.Dao

@Dao
interface OrderMarketTariffParamDao
