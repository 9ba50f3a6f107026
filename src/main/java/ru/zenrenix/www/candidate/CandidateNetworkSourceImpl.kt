/*
 * Turns each sign-up call into a blocking request and response over the shared Network link.
 * request gives every call a new id, parks a SynchronousQueue under that id in answers, sends the
 * JSON body and waits. receiveResponse, fed with incoming response bodies, hands the code and JSON
 * to the queue with the matching id. Typed calls parse the JSON with Gson, and only the settings
 * answer is kept for reuse.
 */
package ru.zenrenix.www.candidate

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.candidate.candidatephoto.data.networksource.CandidatePhotoCameraAngleResponse
import ru.zenrenix.www.utils.Utils

/**
 * Sends each request as a [Commands.CANDIDATE_REQUEST] and waits for the
 * [Commands.CANDIDATE_RESPONSE] with its id. The link is opened first if it is down.
 */
@Singleton
class CandidateNetworkSourceImpl @Inject constructor(
    private val network: Network
) : CandidateNetworkSource {

    private val gson = Gson()
    private val requestIds = AtomicInteger()
    /**
     * Holds one entry per request in flight, added before sending and removed in finally; an
     * answer for an unknown or abandoned id finds no queue and is dropped.
     */
    private val answers = ConcurrentHashMap<Int, SynchronousQueue<Pair<Int, String>>>()

    @Volatile
    private var settings: CandidateSettingsResponse? = null

    override val hasPhotoViews: Boolean
        get() = getSettings().hasPhotoViews

    override fun getSettings(): CandidateSettingsResponse =
        settings ?: request("settings", emptyMap<String, Any>(), CandidateSettingsResponse::class.java)
            .also { settings = it }

    override fun register(driverId: Long): CandidateRegistrationResponse =
        request("register", mapOf("driver_id" to driverId), CandidateRegistrationResponse::class.java)

    override fun checkReferralCode(driverId: Long, referralCode: String): Boolean =
        request("check_referral_code", mapOf("driver_id" to driverId, "referral_code" to referralCode))
            .asJsonObject.get("correct").asBoolean

    override fun getDriverAttributes(): List<CandidateAttribute> =
        gson.fromJson(request("driver_attributes", emptyMap<String, Any>()), object : TypeToken<List<CandidateAttribute>>() {}.type)

    override fun getCarAttributes(): List<CandidateAttribute> =
        gson.fromJson(request("car_attributes", emptyMap<String, Any>()), object : TypeToken<List<CandidateAttribute>>() {}.type)

    override fun getCameraAngles(): List<CandidatePhotoCameraAngleResponse> =
        gson.fromJson(request("camera_angles", emptyMap<String, Any>()), object : TypeToken<List<CandidatePhotoCameraAngleResponse>>() {}.type)

    override fun sendPhoto(driverId: Long, cameraAngleId: Int, fileName: String, photo: ByteArray) {
        request(
            "photo",
            mapOf(
                "driver_id" to driverId,
                "camera_angle_id" to cameraAngleId,
                "file_name" to fileName,
                "data" to Base64.encodeToString(photo, Base64.NO_WRAP)
            )
        )
    }

    override fun sendWorksheet(driverId: Long, worksheet: Map<String, Any>) {
        // The driver_id pair is added last, so it replaces any driver_id key already in worksheet.
        request("worksheet", worksheet + ("driver_id" to driverId))
    }

    override fun getStatus(driverId: Long): CandidateStatusResponse =
        request("status", mapOf("driver_id" to driverId), CandidateStatusResponse::class.java)

    /** Called with the body of a [Commands.CANDIDATE_RESPONSE]. */
    fun receiveResponse(buffer: ByteArray) {
        // Body layout: the request id at offset 0, the status code at 4, the JSON length at 8 and
        // the JSON text from 12. Example: id 7, code 200 and length 2 give the JSON "{}" for
        // request 7.
        val requestId = Utils.ByteaToInt(buffer, 0)
        val code = Utils.ByteaToInt(buffer, 4)
        val length = Utils.ByteaToInt(buffer, 8)
        val json = Utils.ByteaToString(buffer, 12, length, Commands.CHARSET)
        // A SynchronousQueue holds nothing, so offer waits up to the timeout for the requester to
        // take the answer.
        answers[requestId]?.offer(code to json, ANSWER_TIMEOUT_SEC, TimeUnit.SECONDS)
    }

    private fun <T> request(method: String, body: Map<String, Any>, type: Class<T>): T =
        gson.fromJson(request(method, body), type)

    private fun request(method: String, body: Map<String, Any>): JsonElement {
        // When the link is down, it is resumed and the call blocks until observeIsConnected emits
        // true, throwing if that takes longer than ANSWER_TIMEOUT_SEC.
        if (!network.isConnectionServer) {
            network.resumeNetwork()
            network.observeIsConnected().filter { it }.timeout(ANSWER_TIMEOUT_SEC, TimeUnit.SECONDS).blockingFirst()
        }
        val requestId = requestIds.incrementAndGet()
        val queue = SynchronousQueue<Pair<Int, String>>()
        // The queue is registered before sending, so an answer that arrives quickly still finds
        // its queue.
        answers[requestId] = queue
        try {
            network.sendCandidateRequest(requestId, method, gson.toJson(body))
            val (code, json) = queue.poll(ANSWER_TIMEOUT_SEC, TimeUnit.SECONDS)
                ?: throw IOException("No answer to $method")
            // Any code other than 200 becomes a CandidateResponseException, with the raw JSON as
            // its message.
            if (code != OK) throw CandidateResponseException(code, json)
            return JsonParser.parseString(json)
        } finally {
            answers.remove(requestId)
        }
    }

    private companion object {
        const val OK = 200
        const val ANSWER_TIMEOUT_SEC = 15L
    }
}
