/*
 * Drives the app end to end under Robolectric against a DispatchServerStandIn loaded from the
 * driver data file. setUp starts TMService, routes to MainActivity and waits until the
 * OneButtonFragment is shown. Each test then raises a notification, clicks it through
 * clickNotification and follows the returned intent into the screen it opens. Rows are read
 * straight from the RecyclerView after a forced layout. The order in setUp matters: the permission
 * is granted and pointAppAt runs before the service is created, and the main screen must settle
 * before any notification intent reaches it.
 */
package ru.zenrenix.www.core.presentation.notification

import android.Manifest
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import ru.zenrenix.www.R
import ru.zenrenix.www.clickNotification
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.firebase.fcm.service.FcmService
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.news.newslist.presentation.NewsActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.systemmessage.messagelist.presentation.SystemMessagesFragment
import ru.zenrenix.www.waitFor

/**
 * C2, C3: a click on the news notification (a push message) opens the news list, and a click on the
 * system message notification (a dispatcher's message the service got) shows the system messages
 * on the main screen, each with the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class MessageNotificationClickTest {

    /**
     * Kotlin runs initializers in source order, so this runs before the properties below start the
     * server and before setUp.
     */
    init {
        forgetUserSource()
    }

    private val application = RuntimeEnvironment.getApplication()
    /**
     * Each test instance starts its own server from the driver data file, and tearDown closes it.
     */
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private lateinit var service: ServiceController<TMService>
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // This is granted first, since recent Android versions only post notifications with this
        // permission.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        pointAppAt(server)
        service = Robolectric.buildService(TMService::class.java).create()
        // MainActivity is built from the intent Robolectric recorded for the router's call, so the
        // activity receives the same intent the app sends.
        RouterMediatorImpl.navigateToMainActivity(application)
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        // The main container must hold the OneButtonFragment before a test acts. waitFor returns
        // whether that happened, and the assertion fails the setup if it did not.
        assertTrue(waitFor { main.get().supportFragmentManager.findFragmentById(R.id.main_container) is OneButtonFragment })
    }

    @After
    fun tearDown() {
        service.destroy()
        server.close()
    }

    private fun RecyclerView.rowTexts(id: Int): List<String> {
        // The list is measured and laid out by hand on each try so that its adapter binds rows,
        // and the loop stops once any child exists. waitFor's result is ignored here, so an empty
        // list can come back and fail the caller's assertion.
        waitFor { measure(0, 0); layout(0, 0, 1000, 2000); childCount > 0 }
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun newsNotificationOpensTheNewsList() {
        // The push is handled through WorkManager. The synchronous executor runs that work at
        // once, so the notification exists before it is clicked.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "type" to "driver_news", "header" to "Новый тариф", "body" to "С понедельника действует ночной тариф.",
            "change_time" to "2026-12-01T10:00:00"
        )))

        val intent = clickNotification(NotificationType.NEWS)
        assertEquals(NewsActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        // Two titles are expected, with the pushed title listed ahead of the other news item.
        assertTrue(waitFor { list.binding.recyclerview.rowTexts(R.id.text_title).size == 2 })
        assertEquals(listOf("Новый тариф", "Добро пожаловать"), list.binding.recyclerview.rowTexts(R.id.text_title))
    }

    @Test
    fun systemMessageNotificationShowsTheMessagesOnTheMainScreen() {
        val intent = clickNotification(NotificationType.SYSTEM_MESSAGE)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The click intent goes to the MainActivity already running as a new intent, instead of
        // starting a second activity. Pending fragment transactions are then run so the container
        // shows the fragment the intent asks for.
        main.newIntent(intent)
        val fragments = main.get().supportFragmentManager.apply { executePendingTransactions() }
        val fragment = fragments.findFragmentById(R.id.main_container) as SystemMessagesFragment
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Nothing is pushed in this test, so this text comes from what the service received from
        // the server after it started.
        assertEquals(listOf("Завтра в 9:00 собрание водителей"), rows.rowTexts(R.id.text_message))
    }
}
