package ru.zenrenix.www.core.data.database.dao.profilephoto

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.converter.profilephoto.DBProfilePhotoType
import ru.zenrenix.www.core.data.database.dao.BaseDao
import ru.zenrenix.www.core.data.database.entity.profile.ProfileRemotePhotoEntity

@Dao
interface ProfileRemotePhotoDao : BaseDao<ProfileRemotePhotoEntity> {

    @Query("Select * from ProfileRemotePhoto where userId=:userId and photoType=:photoType and carId=:carId")
    fun observeProfilePhotoRemote(userId: Long, carId: Int, photoType: DBProfilePhotoType): Observable<ProfileRemotePhotoEntity>

    @Query("Select * from ProfileRemotePhoto where userId=:userId and photoType=:photoType and carId=:carId")
    fun getProfileRemotePhoto(userId: Long, carId: Int, photoType: DBProfilePhotoType): ProfileRemotePhotoEntity?
}
