/*
 * Gives Room access to PhotoInspectionEntity rows, mostly filtered by the owning userId. The
 * Observable queries emit a fresh list whenever Room sees the table change. The "to send" queries
 * select rows by a status list and by photo type. Updates and inserts replace on conflict, and
 * clearPhotoProgress resets statuses by photo type.
 */
package ru.zenrenix.www.core.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionStatus
import ru.zenrenix.www.core.data.database.converter.DBPhotoType
import ru.zenrenix.www.core.data.database.entity.PhotoInspectionEntity

@Dao
interface PhotoInspectionDao {
    //GET
    @Query("SELECT * FROM PhotoInspectionEntity WHERE userId = :userId")
    fun observePhotoInspections(userId: Long): Observable<List<PhotoInspectionEntity>>

    @Query("SELECT * FROM PhotoInspectionEntity WHERE id = :id")
    fun getPhotoInspection(id: Long): PhotoInspectionEntity

    @Query("SELECT * FROM PhotoInspectionEntity WHERE userId = :userId")
    fun getPhotoInspections(userId: Long): List<PhotoInspectionEntity>

    /**
     * Fetches many rows in one query by local id. Ids with no row are simply absent from the
     * result.
     */
    @Query("SELECT * FROM PhotoInspectionEntity WHERE id in (:ids)")
    fun getPhotoInspections(ids: List<Long>): List<PhotoInspectionEntity>

    @Query("SELECT * FROM PhotoInspectionEntity " +
            "WHERE userId = :userId AND carId = :carId AND type = :type")
    fun observePhotoInspectionByType(userId: Long, carId: Int, type: DBPhotoType): Observable<List<PhotoInspectionEntity>>

    @Query("SELECT * FROM PhotoInspectionEntity " +
            "WHERE userId = :userId AND carId = :carId AND type = :type")
    /**
     * carId defaults to 0, so a caller that omits it matches only rows stored with carId 0. If
     * several rows match, only one is returned.
     */
    fun getPhotoInspectionByType(userId: Long, carId: Int = 0, type: DBPhotoType): PhotoInspectionEntity

    @Query("SELECT * FROM PhotoInspectionEntity WHERE userId = :userId " +
            "AND statusCode IN(:statusList)")
    /**
     * Unlike the car and driver queries below, this query adds no ERROR condition and no type
     * filter, so it returns only rows whose status is in statusList.
     */
    fun observePhotoToSend(statusList: List<DBPhotoInspectionStatus>,
                      userId: Long): Observable<List<PhotoInspectionEntity>>
    /*
     * Фотоосмотры автомобиля к отправке, кроме фото с типом photoType
     */
    @Query("SELECT * FROM PhotoInspectionEntity WHERE userId = :userId " +
            "AND carId = :carId " +
            "AND (statusCode IN(:statusList) OR statusCode = :conditionStatus) " +
            "AND type NOT IN(:photoType)")
    /**
     * With the defaults, ERROR rows are returned even when statusList leaves ERROR out, and
     * CAR_PHOTO rows for that car are excluded.
     */
    fun observeCarPhotoToSend(statusList: List<DBPhotoInspectionStatus>,
                              userId: Long,
                              carId: Int,
                              photoType: DBPhotoType = DBPhotoType.CAR_PHOTO,
                              conditionStatus: DBPhotoInspectionStatus = DBPhotoInspectionStatus.ERROR)
            : Observable<List<PhotoInspectionEntity>>

    /*
     * Фотографии для авторизации к отправке с типом photoType
     */
    @Query("SELECT * FROM PhotoInspectionEntity WHERE userId = :userId " +
            "AND (statusCode IN(:statusList) OR statusCode = :conditionStatus) " +
            "AND type = :photoType")
    /**
     * Works like observeCarPhotoToSend but has no car filter, and by default keeps only
     * DRIVER_PHOTO rows.
     */
    fun observeDriverPhotoToSend(statusList: List<DBPhotoInspectionStatus>,
                                 userId: Long,
                                 photoType: DBPhotoType = DBPhotoType.DRIVER_PHOTO,
                                 conditionStatus: DBPhotoInspectionStatus = DBPhotoInspectionStatus.ERROR)
            : Observable<List<PhotoInspectionEntity>>

    //UPDATE
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(photoInspection: PhotoInspectionEntity)

    /**
     * Room matches each entity to a row by primary key, so an entity whose key has no row changes
     * nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(photoInspections: List<PhotoInspectionEntity>)

    //INSERT
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(photoInspection: PhotoInspectionEntity)

    /**
     * Because of REPLACE, an entity whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(photoInspections: List<PhotoInspectionEntity>)

    //DELETE
    @Delete
    fun delete(photoInspections: List<PhotoInspectionEntity>)

    /**
     * Sets statusCode to 1 on every row of this type for all users, since the query has no userId
     * condition.
     */
    @Query("UPDATE PhotoInspectionEntity SET statusCode = 1 WHERE type = :photoType")
    fun clearPhotoProgress(photoType: DBPhotoType)
}
