/*
 * Shows a fixed feedback message, with its links rendered, under a toolbar titled from the
 * feedback menu string, and show starts the screen from any Context. Both views are looked up
 * lazily on first use. That use must come after setContentView in onCreate, because the layout's
 * views exist only from then on.
 */
package ru.zenrenix.www.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.extensions.renderLinks
import ru.zenrenix.www.core.presentation.utils.unsafeLazy
import ru.zenrenix.www.core.presentation.view.LegacyCenteredToolbar

class FeedbackActivity : CommonAct() {

    companion object {
        fun show(context: Context) {
            with(Intent(context, FeedbackActivity::class.java)) {
                context.startActivity(this)
            }
        }
    }

    /**
     * The lookup runs on first access, which is inside onCreate after setContentView.
     */
    private val toolbar: LegacyCenteredToolbar by unsafeLazy {
        findViewById(R.id.activity_feedback_toolbar)
    }

    private val textFeedbackMessage: TextView by unsafeLazy {
        findViewById(R.id.activity_feedback_text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        with(toolbar) {
            setSupportActionbar(this@FeedbackActivity)
            setTitle(getString(R.string.menu_feedback))
        }

        renderFeedbackMessage()
    }

    /**
     * The text comes from a string resource, so calling this again renders the same message.
     */
    fun renderFeedbackMessage() {
        val text = getString(R.string.feedback_message)
        textFeedbackMessage.renderLinks(text)
    }
}
