/*
 * Shows one poll type from the server as a multiple-choice list and sends the driver's choice
 * back. The screen subscribes to the poll types stream, then asks for the types, and renders the
 * first type whose id matches the extra. The variant ids are kept in row order, so the send click
 * can map checked rows back to ids. The subscription ends with the activity.
 */
package ru.zenrenix.www.poll.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.network.polls.PollAnswerRequest
import ru.zenrenix.www.core.data.network.polls.PollTypeResponse
import ru.zenrenix.www.core.data.network.polls.PollsNetwork
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener

/**
 * The poll the server asks the driver to answer: the question of its poll type with the answers
 * to check. The answer goes to the server and the screen closes.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PollActivity : Hilt_PollActivity() {

    /**
     * Hilt fills this in super.onCreate, so it can be used only after that call.
     */
    @Inject
    lateinit var pollsNetwork: PollsNetwork

    private var disposable: Disposable? = null
    private var variantIds: List<Int> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poll)
        // Without the extras both ids are 0, and the poll then renders only if a type has id 0.
        val pollId = intent.getIntExtra(EXTRA_POLL_ID, 0)
        val pollTypeId = intent.getIntExtra(EXTRA_POLL_TYPE_ID, 0)
        val listVariants = findViewById<ListView>(R.id.listPollVariants)
        val buttonSend = findViewById<Button>(R.id.buttonPollSend)

        // Keeps only the types with the wanted id and drops lists with none, so nothing renders
        // until a match arrives. Each later match renders again, on the main thread, where the
        // views may be touched.
        disposable = pollsNetwork.observePollTypes()
            .map { types -> types.filter { it.id == pollTypeId } }
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { renderPoll(it.first(), listVariants, buttonSend) }
        // Sent after subscribing, so a reply that comes on the stream after the request reaches
        // the subscriber.
        pollsNetwork.sendGetPollTypes()

        buttonSend.setThrottleClickListener {
            // Rows and variantIds share the order of pollVariants: with ids [7, 9, 12] and rows 0
            // and 2 checked, the answer carries [7, 12].
            val checked = variantIds.filterIndexed { index, _ -> listVariants.isItemChecked(index) }
            pollsNetwork.sendPollAnswer(PollAnswerRequest(pollId, checked))
            // The screen closes right after sending, without waiting for a reply.
            finish()
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun renderPoll(pollType: PollTypeResponse, listVariants: ListView, buttonSend: Button) {
        findViewById<TextView>(R.id.textPollName).text = pollType.name
        findViewById<TextView>(R.id.textPollMessage).text = pollType.message
        variantIds = pollType.pollVariants.map { it.id }
        listVariants.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_multiple_choice,
            pollType.pollVariants.map { it.text }
        )
        pollType.pollVariants.forEachIndexed { index, variant -> listVariants.setItemChecked(index, variant.isChecked) }
        buttonSend.isEnabled = true
    }

    companion object {
        private const val EXTRA_POLL_ID = "EXTRA_POLL_ID"
        private const val EXTRA_POLL_TYPE_ID = "EXTRA_POLL_TYPE_ID"

        fun show(context: Context, pollId: Int, pollTypeId: Int) {
            context.startActivity(
                Intent(context, PollActivity::class.java)
                    .putExtra(EXTRA_POLL_ID, pollId)
                    .putExtra(EXTRA_POLL_TYPE_ID, pollTypeId)
            )
        }
    }
}
