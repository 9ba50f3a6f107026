package ru.zenrenix.www.core.data.database.dao.systemmessage

import androidx.room.Dao
import androidx.room.Insert
import io.reactivex.Completable
import ru.zenrenix.www.core.data.database.entity.systemmessage.SystemIncomingMessageEntity

@Dao
interface SystemMessageDao {

    @Insert
    fun insertIncomingMessage(message: SystemIncomingMessageEntity): Completable
}
