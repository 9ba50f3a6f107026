package ru.zenrenix.www.photoinspection.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.TextView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.LoggedIn
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.photoinspection.databinding.FragmentPhotoInspectionBinding
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor

/**
 * M2, M4, B2 from the launcher: a driver on shift whose inspection the server asks for (stubs/data/
 * driver.json) opens it from the gate, photographs each camera angle it names, and the photos go
 * up to the server.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoInspectionScreenTest {

    /**
     * Kotlin runs init blocks and property initializers in source order, so forgetUserSource runs
     * before the server below is started.
     */
    init {
        forgetUserSource()
    }

    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var loggedIn: LoggedIn? = null

    @After
    fun tearDown() {
        loggedIn?.service?.destroy()
        server.close()
    }

    @Test
    fun theGateOpensTheInspectionAndEachAnglesPhotoIsSent() {
        // The state is replaced with a copy; the shift has to be open before the login so the gate
        // asks for the inspection.
        server.state = server.state.copy(shift = server.state.shift.copy(isOpen = true))
        val activity = logInFromTheLauncher(server).also { loggedIn = it }.activity
        // A lambda, so each call reads whichever fragment is in the container at that moment, not
        // the one present at this line.
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.main_container) }
        assertTrue(waitFor { (screen() as? OneButtonFragment)?.binding?.textDescription?.text?.toString() == "Пройдите фотоосмотр" })
        (screen() as OneButtonFragment).binding.buttonAction.performClick()

        val inspection = server.state.photoInspection
        val angles = inspection.cameraAngles.filter { it.id in inspection.neededCameraAngleIds }.map { it.name }
        val rows = { (screen() as? PhotoInspectionFragment)?.view?.let { FragmentPhotoInspectionBinding.bind(it).layoutPhotoInspections } }
        // Labels and tap targets alternate in the layout: even children (0, 2, 4…) are the
        // TextViews read here, and child 2*i+1 is the target tapped for angle i.
        val texts = { rows()?.run { (0 until childCount step 2).map { (getChildAt(it) as TextView).text.toString() } } }
        assertTrue(waitFor { texts() == angles.map { "$it: нужно фото, 0%" } })
        angles.indices.forEach { index ->
            rows()!!.getChildAt(2 * index + 1).performClick()
            val camera = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            // The camera result carries an 8×8 bitmap in the "data" extra, the form a
            // thumbnail-only capture returns.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        }

        // The current texts serve as the failure message, so a failed wait shows each row's last
        // status and percent.
        assertTrue("${texts()}", waitFor { texts() == angles.map { "$it: отправлено, 100%" } })
        assertEquals(angles.size, server.receivedPhotos.size)
    }
}
