/*
 * Reads the ManualVideos table, either whole or by url, alongside the writes inherited from
 * BaseDao.
 */
package ru.zenrenix.www.core.data.database.dao.manualvideo

import androidx.room.Dao
import androidx.room.Query
import ru.zenrenix.www.core.data.database.dao.BaseDao
import ru.zenrenix.www.core.data.database.entity.ManualVideo.ManualVideoEntity

@Dao
interface ManualVideoDao : BaseDao<ManualVideoEntity> {

    @Query("Select * From ManualVideos")
    fun getListVideo(): List<ManualVideoEntity>

    /**
     * A null url never matches, since url = NULL is never true in SQL.
     */
    @Query("Select * From ManualVideos where url=:url")
    fun getVideoByUrl(url: String?): ManualVideoEntity?
}
