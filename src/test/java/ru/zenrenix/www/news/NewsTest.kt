package ru.zenrenix.www.news

import android.content.Intent
import android.view.View
import android.widget.TextView
import java.io.File
import java.time.LocalDateTime
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.core.data.database.DatabaseModule
import ru.zenrenix.www.core.data.database.RepositoryFeatures
import ru.zenrenix.www.core.data.network.news.NewsResponse
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.core.data.usersource.UserSourceImpl
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.news.controller.NewsSync
import ru.zenrenix.www.news.newsdetail.presentation.NewsDetailActivity
import ru.zenrenix.www.news.newslist.presentation.NewsActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor

/**
 * C2: the background service keeps the stand-in's news in the database; the news list opens
 * through the router, shows them newest first, and a tapped item opens its page, which marks it
 * read.
 */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this runs before
     * any of the fields below are built.
     */
    init {
        forgetUserSource()
    }

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * A single thread, so all database calls of a test run one after another. It is shut down in
     * tearDown.
     */
    private val database = Executors.newSingleThreadExecutor()
    private val newsDao = DatabaseModule.provideAppDatabase(application).newsDao
    private val preferences = AppPreferenceImpl(application)

    @After
    fun tearDown() {
        database.shutdown()
        server.close()
    }

    /**
     * Submits the block and blocks on get(). An exception thrown inside surfaces as an
     * ExecutionException in the test.
     */
    private fun <T> db(block: () -> T): T = database.submit(Callable(block)).get()

    /**
     * The news rows are stored per user, so the id is taken from the same user source the app
     * uses.
     */
    private fun userId() = db { UserSourceImpl.getInstance(DatabaseModule.provideAppDatabase(application).userDao, preferences).getUser().id }

    @Test
    fun serverNewsAreListedAndReadOnTheirPage() {
        pointAppAt(server)
        val service = Robolectric.buildService(TMService::class.java).create()
        val userId = userId()
        // The service fetches the news on its own. The test polls the table until both items are
        // there for this user.
        assertTrue(waitFor { db { newsDao.getNews(userId) }.size == 2 })

        RouterMediatorImpl.navigateToMainActivity(application)
        // navigateToMainActivity records its intent on the application's shadow, and the main
        // activity is built from it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        RouterMediatorImpl.navigateToNews(main)
        // Started from the main activity, this intent is recorded on that activity's shadow, not
        // on the application's.
        val listIntent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, listIntent.component!!.className)
        val list = Robolectric.buildActivity(NewsActivity::class.java, listIntent).setup().get()
        val rows = list.binding.recyclerview
        // Nothing lays the list out by itself here. Each poll measures it and lays it out at 1000
        // by 2000, so the RecyclerView binds its rows and childCount can reach 2.
        assertTrue(waitFor { rows.measure(0, 0); rows.layout(0, 0, 1000, 2000); rows.childCount == 2 })
        fun row(index: Int, id: Int) = rows.getChildAt(index).findViewById<TextView>(id)
        // Newest first: "Новый тариф" sits above "Добро пожаловать".
        assertEquals("Новый тариф", row(0, R.id.text_title).text.toString())
        assertEquals("Добро пожаловать", row(1, R.id.text_title).text.toString())
        // Before the first row is opened, its text_is_read view is shown.
        assertEquals(View.VISIBLE, row(0, R.id.text_is_read).visibility)
        assertFalse(list.binding.textEmptyNews.isShown)

        // Opening row 0 starts the detail activity, recorded on the list's shadow.
        rows.getChildAt(0).performClick()
        val detailIntent: Intent = shadowOf(list).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, detailIntent).setup().get()
        assertTrue(waitFor { detail.binding.textTitle.text.toString() == "Новый тариф" })
        assertEquals("С понедельника действует ночной тариф.", detail.binding.textNews.text.toString())
        // The page marks its item read in the database. That item has remoteId 2, the one listed
        // first.
        assertTrue(waitFor { db { newsDao.getNews(userId) }.single { it.remoteId == 2 }.isRead })

        service.destroy()
    }

    /** The sync by the server's id: a changed item keeps its read mark, a gone one is deleted, a new one added unread. */
    @Test
    fun syncKeepsReadMarksAndFollowsTheServersList() {
        // The login is set before userId(), so the user resolved here and inside NewsSync is the
        // same driver.
        preferences.login = "driver1"
        val userId = userId()
        val sync = NewsSync(UserSourceImpl.getInstance(DatabaseModule.provideAppDatabase(application).userDao, preferences), newsDao)
        val date = LocalDateTime.of(2026, 12, 1, 9, 0)
        // First sync: items 1 and 2 are stored, both unread. Item 2 has no date.
        db { sync.sync(listOf(NewsResponse(1, "A", "a", date, false), NewsResponse(2, "B", "b", null, false))) }
        val first = db { newsDao.getNews(userId) }.single { it.remoteId == 1 }
        // Marks item 1 read locally. setRead gives a completable, which blockingAwait runs to its
        // end on the db thread.
        db { newsDao.setRead(first.id).blockingAwait() }

        // Second sync: item 1 comes back with a new title and marked important, item 2 is gone,
        // and item 3 is new.
        db { sync.sync(listOf(NewsResponse(1, "A2", "a2", date, true), NewsResponse(3, "C", "c", null, false))) }
        // Sorting by remoteId gives a fixed order for the checks, whatever order getNews returns.
        val news = db { newsDao.getNews(userId) }.sortedBy(RepositoryFeatures.News::remoteId)
        assertEquals(listOf(1, 3), news.map { it.remoteId })
        assertEquals(listOf("A2", "C"), news.map { it.title })
        // The same local id shows that item 1 was updated in place and not deleted and inserted
        // again. That is why its read mark survives.
        assertEquals(first.id, news[0].id)
        assertEquals(listOf(true, false), news.map { it.isRead })
        assertTrue(news[0].isImportant)
    }
}
