package ru.zenrenix.www.candidate.candidatemain.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenrenix.www.candidate.candidatephoto.domain.CandidatePhotoCameraAngle

/**
 * The worksheet, the photos and the sending of the whole sign-up, and the check of it.
 */
interface CandidateMainRepository {
    val driverId: Long

    /** Registers the candidate at the server (once) and here; gives the id and the referral code so far. */
    fun register(): Pair<Long, String>
    fun getWorksheet(): Map<String, String>
    fun saveWorksheet(fields: Map<String, String>)
    fun getCameraAngles(): Single<List<CandidatePhotoCameraAngle>>
    fun savePhoto(cameraAngleId: Int, photo: ByteArray): Completable
    fun sendWorksheet(): Completable

    /** The server's status; an approved candidate's login is stored to log in with. */
    fun getStatus(): Single<CandidateStatusKind>
}

enum class CandidateStatusKind {
    Checking, Approved, Rejected, Unknown
}
