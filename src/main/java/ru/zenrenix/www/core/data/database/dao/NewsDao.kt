/*
 * Room DAO over the per-user News table: observeNews re-emits whenever News changes, while the
 * other reads and writes run once, blocking or on subscription.
 */
package ru.zenrenix.www.core.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.RepositoryFeatures

@Dao
interface NewsDao {

    /** The driver's news, the newest first. */
    @Query("SELECT * FROM News WHERE newsUserId = :userId ORDER BY date DESC, remoteId DESC")
    fun observeNews(userId: Long): Observable<List<RepositoryFeatures.News>>

    /**
     * Unordered, unlike observeNews.
     */
    @Query("SELECT * FROM News WHERE newsUserId = :userId")
    fun getNews(userId: Long): List<RepositoryFeatures.News>

    /**
     * Completes empty when no row has that id.
     */
    @Query("SELECT * FROM News WHERE id = :id")
    fun getNewsById(id: Long): Maybe<RepositoryFeatures.News>

    /**
     * The update runs only when the Completable is subscribed.
     */
    @Query("UPDATE News SET isRead = 1 WHERE id = :id")
    fun setRead(id: Long): Completable

    /**
     * Aborts on a key clash; an id of 0 is sent as null so SQLite assigns one.
     */
    @Insert
    fun insert(news: List<RepositoryFeatures.News>)

    /**
     * Rows are matched by id.
     */
    @Update
    fun update(news: List<RepositoryFeatures.News>)

    /**
     * Rows are matched by id.
     */
    @Delete
    fun delete(news: List<RepositoryFeatures.News>)
}
