/*
 * Looks up one candidate by remote id as an RxJava Maybe; LIMIT 1 keeps just the first match when
 * several rows share that remoteId.
 */
package ru.zenrenix.www.core.data.database.dao.candidate

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Maybe
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateEntity

@Dao
interface CandidateDao {

    /**
     * Completes empty when no candidate has this remoteId.
     */
    @Query("SELECT * FROM Candidates WHERE remoteId = :remoteId LIMIT 1")
    fun getCandidateByRemoteIdMaybe(remoteId: Int): Maybe<CandidateEntity>
}
