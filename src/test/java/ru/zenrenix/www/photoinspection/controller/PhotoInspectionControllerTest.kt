package ru.zenrenix.www.photoinspection.controller

import android.net.Uri
import java.io.File
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionStatus
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionType
import ru.zenrenix.www.core.data.database.converter.DBPhotoPlaceholderKind
import ru.zenrenix.www.core.data.database.entity.PhotoInspectionEntity
import ru.zenrenix.www.core.data.database.entity.UserEntity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * B2: a photo queued in the database goes up to the dispatch-server stand-in in parts through the
 * background service's photo-inspection controller, and the stand-in holds the whole photo; a
 * photo queued before it that can no longer be read does not hold it back.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoInspectionControllerTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun aQueuedPhotoGoesUpInParts() {
        pointAppAt(server)
        // Bytes cycle through 0..250, so the content is not uniform and a part sent out of order
        // or twice would fail the array comparison.
        val photo = ByteArray(40_000) { (it % 251).toByte() }
        val file = File(application.cacheDir, "front.jpg").apply { writeBytes(photo) }
        // The same id is used for the user row and for both photo rows.
        val userId = "driver1".hashCode().toLong()
        Executors.newSingleThreadExecutor().apply { submit { AppDatabase.getInstance(application).apply {
            userDao.insertUser(UserEntity(userId))
            // deleted.jpg is queued first and never written, so the service meets an unreadable
            // photo before the real one; the test passes only if that does not block front.jpg.
            listOf(File(application.cacheDir, "deleted.jpg"), file).forEach { queued -> photoInspectionDao.insert(
                PhotoInspectionEntity(
                    type = DBPhotoInspectionType.values().first(),
                    photo = Uri.fromFile(queued),
                    cameraAngle = "Спереди",
                    cameraAngleRemoteId = 1,
                    userId = userId,
                    status = DBPhotoInspectionStatus.WAITING_SEND,
                    isNeed = true,
                    photoPlaceholderKind = DBPhotoPlaceholderKind.FORWARD
                )
            ) }
            close()
        } }.get(); shutdown() }

        // The get() on the submitted task blocks until the rows are written, so the service starts
        // with both already queued.
        val controller = Robolectric.buildService(TMService::class.java).create()
        val deadline = System.currentTimeMillis() + 20_000
        // Checks every 100 ms for at most 20 s and stops early once the sizes of all received
        // streams add up to the 40 000 bytes of the photo; on a timeout the loop simply ends and
        // the assert below fails.
        while (server.receivedPhotos.values.sumOf { it.size() } < photo.size && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }

        // single() also requires exactly one received photo entry, so the unreadable photo must
        // not have produced one.
        assertArrayEquals(photo, server.receivedPhotos.values.single().toByteArray())
        controller.destroy()
    }
}
