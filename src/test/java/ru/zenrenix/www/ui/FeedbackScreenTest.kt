/*
 * Builds MainActivity with no intent, asks the router for the feedback screen from it, and checks
 * that the intent recorded on that activity's shadow names FeedbackActivity. The activity built
 * from that intent must show menu_feedback as its toolbar title and feedback_message as its text.
 */
package ru.zenrenix.www.ui

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.core.presentation.view.LegacyCenteredToolbar
import ru.zenrenix.www.mainactivity.presentation.MainActivity

/**
 * C5: the router opens the feedback screen, which shows its title in the toolbar and its text.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackScreenTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun routerOpensTheFeedbackScreen() {
        // From the main screen, as its menu opens it.
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        RouterMediatorImpl.navigateToFeedBack(mainActivity)
        // The intent is read from the activity's shadow, since the router is given the activity to
        // start it from.
        val intent: Intent = shadowOf(mainActivity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val toolbar = activity.findViewById<LegacyCenteredToolbar>(R.id.activity_feedback_toolbar)
        assertEquals(application.getString(R.string.menu_feedback), toolbar.getTitleText().toString())
        assertEquals(
            application.getString(R.string.feedback_message),
            activity.findViewById<TextView>(R.id.activity_feedback_text).text.toString()
        )
    }
}
