/*
 * Declares the photo inspection data contract. Server packets arrive through the receive methods
 * and are exposed as Rx streams. Photos are sent part by part through sendPhotoPart, and each
 * part's outcome is reported to a PhotoInspectionNetworkResultListener. Connection state is
 * available both as a property and as a stream.
 */
package ru.zenrenix.www.core.data.network.photoinspection

import io.reactivex.Observable
import ru.zenrenix.www.core.data.network.profilephoto.ProfilePhotoSettingsResponse

interface PhotoInspectionNetwork {

    val isConnectionServer: Boolean

    fun observeIsConnected(): Observable<Boolean>

    fun observePhotoInspectionSettings(): Observable<PhotoInspectionSettingsResponse>

    val photoInspectionSettings: PhotoInspectionSettingsResponse

    fun requestCameraAngles()

    fun observeCameraAnglesVersion(): Observable<Int>

    fun observeCameraAngles(): Observable<CameraAnglesResponse>

    fun observePhotoInspections(): Observable<PhotoInspectionsResponse>

    /**
     * Sends one part of a photo. sendParts and totalParts give the progress of the whole photo,
     * and the listener receives a success flag for this call.
     */
    fun sendPhotoPart(
        photoPart: ByteArray,
        guid: String,
        cameraAngleRemoteId: Int,
        photoInspectionType: Byte,
        sendParts: Long,
        totalParts: Long,
        photoType: Int,
        listener: PhotoInspectionNetworkResultListener
    )

    fun observeProfilePhotoSettings(): Observable<ProfilePhotoSettingsResponse>

    fun observeSendPhotoContinue(): Observable<PhotoInspectionSendPhotoContinueResponse>

    fun receiveCameraAngles(inBuffer: ByteArray, size: Int)

    fun receivePhotoInspection(inBuffer: ByteArray)

    fun receiveSendPhotoContinue(inBuffer: ByteArray)

    fun receiveProfilePhotoSettings(inBuffer: ByteArray, inOffset: Int)
}
