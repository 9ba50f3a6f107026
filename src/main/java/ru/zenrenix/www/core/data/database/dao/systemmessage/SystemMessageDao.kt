package ru.zenrenix.www.core.data.database.dao.systemmessage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.systemmessage.SystemIncomingMessageEntity

@Dao
interface SystemMessageDao {

    @Insert
    fun insertIncomingMessage(message: SystemIncomingMessageEntity): Completable

    /** The driver's messages, the newest first. */
    @Query("SELECT * FROM SystemMessages WHERE systemMessagesUserId = :userId ORDER BY time DESC, id DESC")
    fun observeIncomingMessages(userId: Long): Observable<List<SystemIncomingMessageEntity>>
}
