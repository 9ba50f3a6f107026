package ru.zenrenix.www.candidate

import ru.zenrenix.www.candidate.candidatephoto.data.networksource.CandidatePhotoCameraAngleResponse

/**
 * The sign-up requests to the server. Each call blocks until the answer comes and throws when
 * none comes or the server refuses ([CandidateResponseException]).
 */
interface CandidateNetworkSource {
    val hasPhotoViews: Boolean
    fun getSettings(): CandidateSettingsResponse
    fun register(driverId: Long): CandidateRegistrationResponse
    fun checkReferralCode(driverId: Long, referralCode: String): Boolean
    fun getDriverAttributes(): List<CandidateAttribute>
    fun getCarAttributes(): List<CandidateAttribute>
    fun getCameraAngles(): List<CandidatePhotoCameraAngleResponse>
    fun sendPhoto(driverId: Long, cameraAngleId: Int, fileName: String, photo: ByteArray)
    fun sendWorksheet(driverId: Long, worksheet: Map<String, Any>)
    fun getStatus(driverId: Long): CandidateStatusResponse
}
