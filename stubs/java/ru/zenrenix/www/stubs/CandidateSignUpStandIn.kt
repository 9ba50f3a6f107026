// Stand-in for the dispatch server's candidate sign-up: it registers candidates in memory, checks
// their referral codes, gives the attributes and camera angles of the data file (DriverState's
// candidate part), keeps the worksheets and photos sent, and answers the status; a complete
// worksheet is approved when the data file says so, and the approval adds a login the app can log
// in with. It is no rebuild of the real server.
package ru.zenrenix.www.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class CandidateSignUpStandIn(private val server: DispatchServerStandIn) {

    private class Candidate(
        var referralCode: String = "",
        var worksheet: JsonObject? = null,
        val photos: MutableMap<Int, Int> = ConcurrentHashMap()
    )

    private val gson = Gson()
    private val candidates = ConcurrentHashMap<Long, Candidate>()
    private val nextId = AtomicLong(FIRST_CANDIDATE_ID)

    /** The candidates' worksheets as sent, by candidate id, for a run to check. */
    fun worksheet(driverId: Long): JsonObject? = candidates[driverId]?.worksheet

    /** The photos sent (camera angle id to size in bytes), by candidate id. */
    fun photos(driverId: Long): Map<Int, Int> = candidates[driverId]?.photos.orEmpty()

    /** The answer to one request: a code (200 done, 400 refused, 401 unknown candidate) and its JSON. */
    fun answer(method: String, json: String): Pair<Int, String> {
        val body = JsonParser.parseString(json).asJsonObject
        val signUp = server.state.candidate
        val driverId = body.get("driver_id")?.asLong ?: 0
        val candidate = candidates[driverId]
        return when (method) {
            "settings" -> OK to gson.toJson(
                mapOf(
                    "conditions" to signUp.conditions,
                    "use_referral_code" to signUp.useReferralCode,
                    "use_partners" to signUp.usePartners,
                    "has_photo_views" to (signUp.hasPhotoViews && cameraAngles().size() > 0)
                )
            )
            "register" -> {
                val id = if (candidate != null) driverId else nextId.incrementAndGet().also { candidates[it] = Candidate() }
                OK to gson.toJson(mapOf("driver_id" to id, "referral_code" to candidates.getValue(id).referralCode))
            }
            "driver_attributes" -> OK to gson.toJson(signUp.driverAttributes)
            "car_attributes" -> OK to gson.toJson(signUp.carAttributes)
            "camera_angles" -> OK to cameraAngles().toString()
            else -> if (candidate == null) UNKNOWN_CANDIDATE to "{}" else answer(method, body, driverId, candidate)
        }
    }

    private fun answer(method: String, body: JsonObject, driverId: Long, candidate: Candidate): Pair<Int, String> {
        val signUp = server.state.candidate
        return when (method) {
            "check_referral_code" -> {
                val code = body.get("referral_code").asString
                val correct = code in signUp.referralCodes
                if (correct) candidate.referralCode = code
                OK to gson.toJson(mapOf("correct" to correct))
            }
            "photo" -> {
                val photo = Base64.getDecoder().decode(body.get("data").asString)
                if (photo.isEmpty()) return REFUSED to "{}"
                candidate.photos[body.get("camera_angle_id").asInt] = photo.size
                OK to "{}"
            }
            "worksheet" -> {
                // A worksheet without the name or the phone is refused.
                if (body.get("name")?.asString.isNullOrBlank() || body.get("phone")?.asString.isNullOrBlank()) {
                    return REFUSED to "{}"
                }
                candidate.worksheet = body
                OK to "{}"
            }
            "status" -> OK to gson.toJson(status(driverId, candidate))
            else -> REFUSED to "{}"
        }
    }

    /**
     * "new" until the worksheet comes, then "checking"; with every camera angle photographed (where
     * the sign-up has photos) and approval on, "approved" with a login added to the server's.
     */
    private fun status(driverId: Long, candidate: Candidate): Map<String, String> {
        val worksheet = candidate.worksheet ?: return mapOf("status" to "new")
        val signUp = server.state.candidate
        val photosDone = !signUp.hasPhotoViews ||
            cameraAngles().all { candidate.photos.containsKey(it.asJsonObject.get("id").asInt) }
        if (!signUp.approve || !photosDone) return mapOf("status" to "checking")
        val login = "c$driverId"
        val password = "p$driverId"
        val state = server.state
        if (state.logins.none { it.login == login }) {
            server.state = state.copy(
                logins = state.logins + StandInLogin(
                    login = login,
                    phone = worksheet.get("phone").asString,
                    passwordHash = password.hashCode()
                )
            )
        }
        return mapOf("status" to "approved", "login" to login, "password" to password)
    }

    /** The photo inspection's camera angles, in the sign-up's JSON shape. */
    private fun cameraAngles(): JsonArray = JsonArray().apply {
        server.state.photoInspection.cameraAngles.forEach { angle ->
            add(JsonObject().apply {
                addProperty("id", angle.id)
                add("attributes", JsonObject().apply {
                    addProperty("name", angle.name)
                    addProperty("template_kind", angle.templateKind.toString())
                })
            })
        }
    }

    private companion object {
        const val OK = 200
        const val REFUSED = 400
        const val UNKNOWN_CANDIDATE = 401
        const val FIRST_CANDIDATE_ID = 1000L
    }
}
