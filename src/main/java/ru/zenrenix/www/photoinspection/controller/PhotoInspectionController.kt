/*
 * Runs three streams for the controller's life. The first asks the network for camera angles
 * whenever their version changes. The second rebuilds the per-angle rows from the latest
 * inspections and angles and hands them to PhotoInspectionSync. The third watches the current
 * user's rows waiting to send and uploads them one by one, waiting for a connection before each.
 * Each upload splits the photo into fixed-size parts, and the server's reply after each part
 * decides where the next part starts.
 */
package ru.zenrenix.www.photoinspection.controller

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionStatus
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionType
import ru.zenrenix.www.core.data.database.dao.PhotoInspectionDao
import ru.zenrenix.www.core.data.database.entity.PhotoInspectionEntity
import ru.zenrenix.www.core.data.network.photoinspection.CameraAnglesResponse
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetworkResultListener
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionSendPhotoContinueResponse
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionsResponse
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Keeps the driver's rows in line with the inspections the server asks for, through
 * [PhotoInspectionSync]: a row per camera angle of each inspection asked, isNeed where the
 * inspection names the angle. A new camera angles' version asks for the angles (they come with
 * their version again).
 * Uploads the queued photo-inspection photos to the server part by part, one photo at a time,
 * each once the link is up, and keeps each row's status and progress: SENDING while parts go, SENT
 * when the server has them all, ERROR when it refuses one or the link drops.
 */
class PhotoInspectionController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val photoInspectionNetwork: PhotoInspectionNetwork,
    private val photoInspectionDao: PhotoInspectionDao,
    private val photoInspectionSync: PhotoInspectionSync
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()

        // distinctUntilChanged skips repeats of the same version, so angles are requested once per
        // new version, the first one included.
        photoInspectionNetwork.observeCameraAnglesVersion()
            .distinctUntilChanged()
            .subscribeBy(onNext = { photoInspectionNetwork.requestCameraAngles() }, onError = LogUtils::error)
            .disposeOnDestroy()

        // combineLatest fires only once both streams have emitted, then again on any new value
        // from either, always pairing the latest of each.
        Observables.combineLatest(photoInspectionNetwork.observePhotoInspections(), photoInspectionNetwork.observeCameraAngles())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { (inspections, angles) -> photoInspectionSync.sync(syncItems(inspections, angles, getUser().id)) },
                onError = LogUtils::error)
            .disposeOnDestroy()

        // switchMap drops the previous user's row stream when the user changes. The concatMaps
        // below then handle rows strictly one after another, so only one upload runs at a time.
        userSource.observeUser()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { photoInspectionDao.observePhotoToSend(SEND_STATUSES, it.id) }
            .concatMap { list -> Observable.fromIterable(list.filter { it.photo != null }) }
            .concatMap { row ->
                photoInspectionNetwork.observeIsConnected().filter { it }.firstOrError().ignoreElement()
                    .observeOn(Schedulers.io())
                    .andThen(upload(row.id).doOnError {
                        // A failed upload is logged, and its row is re-read and marked ERROR.
                        // onErrorComplete then lets the stream go on to the next row instead of
                        // ending.
                        LogUtils.error(it)
                        fail(photoInspectionDao.getPhotoInspection(row.id))
                    }.onErrorComplete())
                    .toObservable<Unit>()
            }
            .subscribeBy(onError = LogUtils::error)
            .disposeOnDestroy()
    }

    /**
     * Example: isNeedPlan true, isNeedExpress false, and angles with ids 1 and 2 where
     * cameraAngleIds holds 2. This gives two PLAN rows, with isNeed set only on angle 2. Both
     * flags false give an empty list to sync.
     */
    private fun syncItems(inspections: PhotoInspectionsResponse, angles: CameraAnglesResponse, userId: Long) =
        mapOf(DBPhotoInspectionType.PLAN to inspections.isNeedPlan, DBPhotoInspectionType.EXPRESS to inspections.isNeedExpress)
            .filterValues { it }.keys.flatMap { type ->
                angles.cameraAngles.map {
                    PhotoInspectionSyncDto(type, it.name, it.id, DBPhotoInspectionStatus.WAITING_PHOTO,
                        it.id in inspections.cameraAngleIds, userId, it.templateKind.toPhotoPlaceholderKind())
                }
            }

    private fun upload(id: Long) = Completable.fromAction {
        val entity = photoInspectionDao.getPhotoInspection(id)
        // Only a WAITING_SEND row with a photo is sent. Any other status, such as a row already
        // SENDING or SENT when queued again, returns without change.
        if (entity.status != DBPhotoInspectionStatus.WAITING_SEND || entity.photo == null) return@fromAction
        // The whole photo is read into memory. A null stream throws, which reaches the error path
        // in onCreate and marks the row ERROR.
        val bytes = context.contentResolver.openInputStream(entity.photo!!)!!.use { it.readBytes() }
        // Rounds up: 40,000 bytes give (40,000 + 16,383) / 16,384 = 3 parts, of 16,384, 16,384 and
        // 7,232 bytes. Zero bytes give zero parts, so the loop is skipped and the row goes
        // straight to SENT.
        val totalParts = ((bytes.size + PART_SIZE - 1) / PART_SIZE).toLong()
        // A fresh id per upload, used to pick this upload's replies out of the shared continue
        // stream.
        val guid = UUID.randomUUID().toString()
        var part = SendPhotoPart(guid, entity.cameraAngleRemoteId, entity.type.ordinal, 0, totalParts, entity.photoType)
        photoInspectionDao.update(entity.copy(status = DBPhotoInspectionStatus.SENDING))
        while (part.sendParts < part.totalParts) {
            // sendParts counts the parts the server has, so the next part starts that many part
            // sizes into the bytes.
            val from = (part.sendParts * PART_SIZE).toInt()
            // The first reply for this guid, failing after TIMEOUT_SEC. replay(1) with autoConnect
            // keeps that reply for every later subscriber once the first subscription connects it.
            val answer = photoInspectionNetwork.observeSendPhotoContinue()
                .filter { it.guid == guid }
                .firstOrError()
                .timeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .toObservable()
                .replay(1)
                .autoConnect()
            // Subscribes before the part goes out, so a reply arriving during sendPhotoPart is
            // already held for blockingFirst below. Its errors are dropped here.
            answer.onErrorResumeNext(Observable.empty()).subscribe()
            // Stays true unless the listener reports failure before the check below.
            var sent = true
            // Part numbers go out one-based. The first call sends part 1 of totalParts, holding
            // the bytes from 0 up to one part size or the end.
            photoInspectionNetwork.sendPhotoPart(
                bytes.copyOfRange(from, minOf(from + PART_SIZE, bytes.size)),
                guid, part.cameraAngleId, part.photoInspectionType.toByte(),
                part.sendParts + 1, part.totalParts, part.DBPhotoType.ordinal,
                object : PhotoInspectionNetworkResultListener {
                    override fun onResult(isSuccess: Boolean) {
                        sent = isSuccess
                    }
                }
            )
            // On a failed send, a timeout or an error, the default-constructed response is used
            // instead, and the isSuccess check below runs on it.
            val response = if (sent) {
                answer.onErrorResumeNext(Observable.empty()).blockingFirst(PhotoInspectionSendPhotoContinueResponse())
            } else {
                PhotoInspectionSendPhotoContinueResponse()
            }
            if (!response.isSuccess) {
                fail(entity)
                return@fromAction
            }
            // The server's received count sets the next part, so it decides whether the loop moves
            // on, repeats or ends. Example: 2 of 3 gives progress 2 * 100 / 3 = 66.
            part = part.copy(sendParts = response.receivedParts)
            // Each update copies the entity read at the start, so its other fields keep their
            // values from then.
            photoInspectionDao.update(
                entity.copy(
                    status = DBPhotoInspectionStatus.SENDING,
                    sendProgress = (part.sendParts * 100 / part.totalParts).toInt()
                )
            )
        }
        // Reached once the server's count meets totalParts.
        photoInspectionDao.update(entity.copy(status = DBPhotoInspectionStatus.SENT, sendProgress = 100))
    }

    /**
     * Writes ERROR over the given copy. upload passes the row as read at its start, and the
     * onCreate error path passes a freshly read one.
     */
    private fun fail(entity: PhotoInspectionEntity) {
        photoInspectionDao.update(entity.copy(status = DBPhotoInspectionStatus.ERROR))
    }

    companion object {
        /**
         * Part size in bytes, 16 KiB; it is also the divisor in the part count.
         */
        private const val PART_SIZE = 16 * 1024
        private const val TIMEOUT_SEC = 30L
        /**
         * Only rows in WAITING_SEND are fetched for sending.
         */
        private val SEND_STATUSES = listOf(DBPhotoInspectionStatus.WAITING_SEND)
    }
}
