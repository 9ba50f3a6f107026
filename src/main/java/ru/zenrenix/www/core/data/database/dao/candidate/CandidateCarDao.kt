/*
 * Empty Room DAO with no queries; its generated implementation only holds the database.
 */
package ru.zenrenix.www.core.data.database.dao.candidate

import androidx.room.Dao

@Dao
interface CandidateCarDao
