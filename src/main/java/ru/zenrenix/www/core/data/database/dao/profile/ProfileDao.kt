package ru.zenrenix.www.core.data.database.dao.profile

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.dao.BaseDao
import ru.zenrenix.www.core.data.database.entity.profile.ProfileEntity

@Dao
interface ProfileDao : BaseDao<ProfileEntity> {

    @Query("Select * From ProfileInfo Where userId = :driverId and carId = :carId")
    fun observeCarInfo(driverId: Long, carId: Int): Observable<ProfileEntity>

    /**
     * The driver's own photos are kept in the row with carId 0.
     */
    @Query("Select * From ProfileInfo Where userId = :driverId and carId =0")
    fun observeDriverInfo(driverId: Long): Observable<ProfileEntity>

    @Query("Select * From ProfileInfo Where userId = :driverId and carId = :carId")
    fun getCarInfo(driverId: Long, carId: Int): ProfileEntity?

    @Query("Select * From ProfileInfo Where userId = :driverId and carId=0")
    fun getDriverInfo(driverId: Long): ProfileEntity?
}
