/*
 * Parses photo inspection packets into Rx subjects that the app observes, and sends photo parts
 * out through Network. The settings subjects start from defaults; the camera angle and inspection
 * subjects hold a value only after a packet arrives. Each photo part registers a listener under
 * its guid. The server's continue answer for that guid removes the listener and calls it, so at
 * most one listener per guid waits at a time.
 */
package ru.zenrenix.www.core.data.network.photoinspection

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.BaseNetwork
import ru.zenrenix.www.core.data.network.profilephoto.ProfilePhotoSettingsResponse
import ru.zenrenix.www.utils.Utils

class PhotoInspectionNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), PhotoInspectionNetwork {

    /**
     * Starts with the default, so observers and the photoInspectionSettings getter have flags
     * before any packet arrives. clearCache puts the default back.
     */
    private val photoInspectionSettingsSubject =
        BehaviorSubject.createDefault(PhotoInspectionSettingsResponse())
    /**
     * Gets the version from every camera-angles packet, including packets that carry no list.
     */
    private val cameraAnglesVersionSubject = BehaviorSubject.create<Int>()
    private val cameraAnglesSubject = BehaviorSubject.create<CameraAnglesResponse>()
    private val photoInspectionsSubject = BehaviorSubject.create<PhotoInspectionsResponse>()
    private val profilePhotoSettingsSubject =
        BehaviorSubject.createDefault(ProfilePhotoSettingsResponse())
    /**
     * Answers that arrived before a subscription are not replayed to that subscriber.
     */
    private val sendPhotoContinueSubject = PublishSubject.create<PhotoInspectionSendPhotoContinueResponse>()

    /**
     * The listener of each photo being sent, by its guid, until the server answers its last part.
     */
    private val sendPhotoListeners = ConcurrentHashMap<String, PhotoInspectionNetworkResultListener>()

    override val isConnectionServer: Boolean
        get() = network.isConnectionServer

    override fun observeIsConnected(): Observable<Boolean> = network.observeIsConnected()

    /**
     * distinctUntilChanged compares data-class values. A packet with the same two flags does not
     * emit again, and the clearCache reset emits only if a flag was true.
     */
    override fun observePhotoInspectionSettings(): Observable<PhotoInspectionSettingsResponse> =
        photoInspectionSettingsSubject.distinctUntilChanged()

    override val photoInspectionSettings: PhotoInspectionSettingsResponse
        get() = photoInspectionSettingsSubject.value ?: PhotoInspectionSettingsResponse()

    override fun requestCameraAngles() {
        network.sendCameraAnglesReq()
    }

    override fun observeCameraAnglesVersion(): Observable<Int> = cameraAnglesVersionSubject

    override fun observeCameraAngles(): Observable<CameraAnglesResponse> = cameraAnglesSubject

    override fun observePhotoInspections(): Observable<PhotoInspectionsResponse> = photoInspectionsSubject

    /**
     * When offline, it reports failure at once and registers nothing. Otherwise the listener
     * replaces any earlier one under the same guid, and receiveSendPhotoContinue calls it later.
     * sendParts and totalParts are narrowed with toInt, which keeps only their low 32 bits.
     */
    override fun sendPhotoPart(
        photoPart: ByteArray,
        guid: String,
        cameraAngleRemoteId: Int,
        photoInspectionType: Byte,
        sendParts: Long,
        totalParts: Long,
        photoType: Int,
        listener: PhotoInspectionNetworkResultListener
    ) {
        if (!network.isConnectionServer) {
            listener.onResult(false)
            return
        }
        // The listener is registered before the send, so an answer that comes back at once still
        // finds it.
        sendPhotoListeners[guid] = listener
        network.sendPhotoPart(
            guid,
            cameraAngleRemoteId,
            photoInspectionType.toInt(),
            sendParts.toInt(),
            totalParts.toInt(),
            photoType,
            photoPart
        )
    }

    override fun observeProfilePhotoSettings(): Observable<ProfilePhotoSettingsResponse> =
        profilePhotoSettingsSubject.distinctUntilChanged()

    override fun observeSendPhotoContinue(): Observable<PhotoInspectionSendPhotoContinueResponse> =
        sendPhotoContinueSubject

    /**
     * Packet layout: a 4-byte version, then, if the next byte is 1, a 4-byte count. Each angle
     * then has a 4-byte id, a 4-byte name length, the name in network.charsetName and a 4-byte
     * template code.
     */
    override fun receiveCameraAngles(inBuffer: ByteArray, size: Int) {

        var offset = 0

        val version = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        // The version is emitted before the list check, so its observers see it even from
        // version-only packets.
        cameraAnglesVersionSubject.onNext(version)

        // Without the list only the version comes; the app asks for the list when it differs.
        if (offset >= size || inBuffer[offset] != 1.toByte()) {
            return
        }
        offset++

        val count = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val cameraAngles = mutableListOf<CameraAngleResponse>()
        // Each angle takes 12 bytes plus its name. One angle with a 5-byte name takes 17 bytes, so
        // the packet is 4 + 1 + 4 + 17 = 26 bytes.
        for (i in 0 until count) {
            val id = Utils.ByteaToInt(inBuffer, offset)
            offset += 4

            val nameLen = Utils.ByteaToInt(inBuffer, offset)
            offset += 4

            val name = Utils.ByteaToString(inBuffer, offset, nameLen, network.charsetName)
            offset += nameLen

            // Unknown codes map to UNKNOWN instead of throwing.
            val templateKind = PhotoTemplateKindResponse.valueOf(Utils.ByteaToInt(inBuffer, offset))
            offset += 4

            cameraAngles.add(CameraAngleResponse(id, name, templateKind))
        }

        cameraAnglesSubject.onNext(CameraAnglesResponse(version, cameraAngles))
    }

    /**
     * Packet layout: a plan byte, an express byte, a 4-byte count and that many 4-byte angle ids.
     * A flag is true only when its byte is 1. With a count of 3 the packet is 2 + 4 + 12 = 18
     * bytes.
     */
    override fun receivePhotoInspection(inBuffer: ByteArray) {

        var offset = 0

        val isNeedPlan = inBuffer[offset] == 1.toByte()
        offset++

        val isNeedExpress = inBuffer[offset] == 1.toByte()
        offset++

        val count = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val cameraAngleIds = mutableListOf<Int>()
        for (i in 0 until count) {
            cameraAngleIds.add(Utils.ByteaToInt(inBuffer, offset))
            offset += 4
        }

        photoInspectionSettingsSubject.onNext(PhotoInspectionSettingsResponse(isNeedPlan, isNeedExpress))
        photoInspectionsSubject.onNext(PhotoInspectionsResponse(isNeedPlan, isNeedExpress, cameraAngleIds))
    }

    override fun receiveSendPhotoContinue(inBuffer: ByteArray) {

        var offset = 0

        val guidLen = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val guid = Utils.ByteaToString(inBuffer, offset, guidLen, network.charsetName)
        offset += guidLen

        val isSuccess = inBuffer[offset] == 1.toByte()
        offset++

        val receivedParts = Utils.ByteaToInt(inBuffer, offset).toLong()

        val response = PhotoInspectionSendPhotoContinueResponse(guid, isSuccess, receivedParts)

        // remove lets each registered listener fire only once. An answer for a guid with no
        // listener calls nothing but is still published. The listener runs before subscribers see
        // the answer.
        sendPhotoListeners.remove(guid)?.onResult(isSuccess)
        sendPhotoContinueSubject.onNext(response)
    }

    /**
     * Reads the bytes at inOffset and inOffset + 1 inside the caller's packet: first the driver
     * photo flag, then the car photo flag.
     */
    override fun receiveProfilePhotoSettings(inBuffer: ByteArray, inOffset: Int) {
        profilePhotoSettingsSubject.onNext(
            ProfilePhotoSettingsResponse(
                isNeedDriverPhoto = inBuffer[inOffset] == 1.toByte(),
                isNeedCarPhoto = inBuffer[inOffset + 1] == 1.toByte()
            )
        )
    }

    /**
     * Pending listeners are dropped without being called. Camera angles, inspections and profile
     * photo settings keep their last values.
     */
    override fun clearCache() {
        sendPhotoListeners.clear()
        photoInspectionSettingsSubject.onNext(PhotoInspectionSettingsResponse())
    }
}
