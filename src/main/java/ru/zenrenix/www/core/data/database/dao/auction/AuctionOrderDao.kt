/*
 * Empty Room DAO with no queries, so its generated implementation only holds the database.
 */
package ru.zenrenix.www.core.data.database.dao.auction

import androidx.room.Dao

@Dao
interface AuctionOrderDao
