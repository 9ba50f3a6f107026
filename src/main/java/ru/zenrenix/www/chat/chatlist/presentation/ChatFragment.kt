/*
 * Shows a chat with one opponent as a scrolling message list, sending user actions (send,
 * template, map pick, select, delete) to the presenter and drawing whatever the presenter asks for
 * through the ChatView render methods. The map picker launcher and the dialog result listeners are
 * set up in onCreate. The view, the list observer and a notification receiver are wired in
 * onViewCreated and torn down in onDestroyView. Message deletion goes from the action mode menu to
 * a confirm dialog, whose result comes back through the listener keyed
 * "DELETE_MESSAGE_REQUEST_CODE". While the view exists, chat notification broadcasts that match
 * the open opponent are aborted unless the app is in the background.
 */
package ru.zenrenix.www.chat.chatlist.presentation

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import ru.zenrenix.www.chat.R
import ru.zenrenix.www.chat.chatlist.domain.ChatState
import ru.zenrenix.www.chat.chatlist.presentation.adapter.ChatIncomingMessageViewHolderCreator
import ru.zenrenix.www.chat.chatlist.presentation.adapter.ChatMessageDateViewHolderCreator
import ru.zenrenix.www.chat.chatlist.presentation.adapter.ChatOutComingMessageViewHolderCreator
import ru.zenrenix.www.chat.databinding.FragmentChatBinding
import ru.zenrenix.www.core.domain.location.LatLng
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.TMApplication
import ru.zenrenix.www.core.presentation.chat.NotificationChatMessage
import ru.zenrenix.www.core.presentation.chat.NotificationChatOpponent
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.core.presentation.listadapter.MultiHolderAdapter
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointTypeParcelable
import ru.zenrenix.www.core.presentation.utils.unsafeLazy

@AndroidEntryPoint(BaseFragment::class)
class ChatFragment :
    Hilt_ChatFragment<FragmentChatBinding, ChatState, ChatParcelableState, ChatPresenter>(),
    ChatView {

    companion object {
        const val ARGUMENT_OPPONENT = "ARGUMENT_OPPONENT"

        /**
         * The action the receiver filters on. The notification message is read from a Bundle
         * stored under BROADCAST_CHAT_ARGUMENT plus "bundle", then from the parcelable under
         * BROADCAST_CHAT_ARGUMENT inside it.
         */
        const val BROADCAST_CHAT_ACTION = "BROADCAST_CHAT_ACTION"
        const val BROADCAST_CHAT_ARGUMENT = "BROADCAST_CHAT_ARGUMENT"
    }

    /**
     * Decides the toolbar title and which incoming notifications count as belonging to this chat.
     */
    @Inject
    lateinit var chatOpponent: ParcelableChatOpponent

    @Inject
    lateinit var application: TMApplication

    /**
     * Kept so renderSelectCount can reach its custom TextView and switchActionMode(false) can
     * finish it.
     */
    private var actionMode: ActionMode? = null

    @Inject
    lateinit var mapNavigator: MapNavigatorDelegate

    // Aborts the ordered chat broadcast when it belongs to the chat that is currently open
    private val suppressNotificationReceiver by unsafeLazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // In the background the broadcast is left alone, so later receivers can still show
                // the notification.
                if (application.isOnBackground) return

                // If any link of the extras, bundle, parcelable or opponent chain is missing, the
                // chain yields null and nothing is aborted.
                intent.extras
                    ?.getBundle(BROADCAST_CHAT_ARGUMENT + "bundle")
                    ?.getParcelable<NotificationChatMessage>(BROADCAST_CHAT_ARGUMENT)
                    ?.opponent
                    ?.let { notificationOpponent ->
                        when {
                            // An operator opponent carries no id here, so any operator
                            // notification matches. A Drivers group chat fits none of the branches
                            // and never aborts.
                            chatOpponent is ParcelableChatOpponent.Operator && notificationOpponent is NotificationChatOpponent.Operator -> {
                                abortBroadcast()
                            }

                            chatOpponent is ParcelableChatOpponent.Driver && notificationOpponent is NotificationChatOpponent.Driver -> {
                                // The explicit cast is needed because chatOpponent is a lateinit
                                // var, which rules out a smart cast. For example, with Driver 5
                                // open, a notification from Driver 7 passes through.
                                if ((chatOpponent as ParcelableChatOpponent.Driver).id == notificationOpponent.id) {
                                    abortBroadcast()
                                }
                            }

                            chatOpponent is ParcelableChatOpponent.Client && notificationOpponent is NotificationChatOpponent.Client -> {
                                if ((chatOpponent as ParcelableChatOpponent.Client).id == notificationOpponent.id) {
                                    abortBroadcast()
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Registered in onCreate, because activity result launchers must be registered before the
     * fragment is started.
     */
    private lateinit var mapLauncher: ActivityResultLauncher<Intent>

    /**
     * Both message holder creators get the same callbacks: clicks and long clicks go to the
     * presenter, and location taps go to onLocationClick.
     */
    private val adapter by unsafeLazy {
        MultiHolderAdapter<BaseListItem, BaseViewHolder<BaseListItem>>().apply {
            registerViewHolderCreators(
                ChatMessageDateViewHolderCreator(),
                ChatIncomingMessageViewHolderCreator(
                    presenter::onItemClick,
                    presenter::onItemLongClick,
                    ::onLocationClick,
                ),
                ChatOutComingMessageViewHolderCreator(
                    presenter::onItemClick,
                    presenter::onItemLongClick,
                    ::onLocationClick,
                )
            )
        }
    }

    /**
     * After any insert or removal the list jumps to its last item, so the newest message stays in
     * view.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.recyclerview.scrollToPosition(adapter.itemCount - 1)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            binding.recyclerview.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentChatBinding {
        return FragmentChatBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only RESULT_OK is handled, and a cancelled pick is ignored. An OK result without
        // "RESULT_MAP_POINT" throws an IllegalStateException.
        mapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                activityResult.data?.extras?.getParcelable<MapPointParcelable>("RESULT_MAP_POINT")
                    ?.let { mapPoint ->
                        "###{\"coords\":[%.5f,%.5f]}###".format(
                            Locale.ENGLISH,
                            mapPoint.latitude,
                            mapPoint.longitude
                        ).let { result ->
                            presenter.onActivityResultLocation(result)
                        }
                    } ?: error("Chat map exception")
            }
        }

        // The same key is passed to showMessageDialog from the action mode delete item. Only an OK
        // result deletes, and a missing or non-MessageDialogResult value is ignored.
        setFragmentResultListener("DELETE_MESSAGE_REQUEST_CODE") { _, bundle ->
            (bundle.get("MESSAGE_DIALOG_RESULT") as? MessageDialogResult)?.let { result ->
                if (result == MessageDialogResult.OK) {
                    presenter.onDeleteMessages()
                }
            }
        }

        // Matches the key used when buttonTemplate opens the template list. The picked text goes
        // to the presenter.
        setFragmentResultListener("TEMPLATE_MESSAGES_REQUEST_CODE") { _, bundle ->
            bundle.getString("TEMPLATE_MESSAGE_RESULT")?.let { result ->
                presenter.onTemplateMessage(result)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the unregister in onDestroyView, because the adapter is a fragment field
        // that outlives each view.
        adapter.registerAdapterDataObserver(adapterDataObserver)

        binding.toolbar.setNavigationOnClickListener {
            mainActivityRouter.back()
        }
        // The Drivers group has no single name, so it gets a shared string resource.
        binding.toolbar.title = when (val opponent = chatOpponent) {
            is ParcelableChatOpponent.Operator -> getString(R.string.opponent_name_disp)
            is ParcelableChatOpponent.Drivers -> getString(R.string.opponent_name_all)
            is ParcelableChatOpponent.Driver -> opponent.name
            is ParcelableChatOpponent.Client -> opponent.name
        }

        binding.recyclerview.let { recyclerView ->
            recyclerView.adapter = adapter
            // stackFromEnd anchors a short message list to the bottom of the screen, like a chat.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
                stackFromEnd = true
            }
        }

        binding.buttonTemplate.setThrottleClickListener {
            mainActivityRouter.showTemplateMessages("TEMPLATE_MESSAGES_REQUEST_CODE")
        }

        binding.buttonLocation.setThrottleClickListener {
            (getString(R.string.act_map_select_point)).let { header ->
                mapNavigator.showMapPointPicker(
                    requireContext(),
                    header,
                    null,
                    mapLauncher
                )
            }
        }

        binding.buttonSendMessage.setThrottleClickListener {
            // The text is passed as is, even when empty. Whether it is sent is left to the
            // presenter.
            presenter.onSendMessageClick(binding.editTextMessage.text.toString())
        }

        // Priority 1 puts this receiver ahead of receivers at the default priority 0 in ordered
        // delivery, so aborting can stop them. RECEIVER_NOT_EXPORTED limits it to broadcasts from
        // this app.
        ContextCompat.registerReceiver(
            requireContext(),
            suppressNotificationReceiver,
            IntentFilter().apply {
                addAction(BROADCAST_CHAT_ACTION)
                priority = 1
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroyView() {
        // Removing it here means notifications are only suppressed while the chat view exists.
        requireActivity().unregisterReceiver(suppressNotificationReceiver)

        adapter.unregisterAdapterDataObserver(adapterDataObserver)

        // Detaching the adapter keeps the long-lived adapter from holding on to the destroyed
        // RecyclerView.
        binding.recyclerview.adapter = null
        super.onDestroyView()
    }

    override fun renderList(list: List<BaseListItem>) {
        adapter.submitList(list)
    }

    override fun renderEditTextMessage(text: String) {
        binding.editTextMessage.setText(text)
    }

    override fun switchActionMode(isSelectMode: Boolean) {
        if (isSelectMode) {
            // startSupportActionMode can return null. In that case actionMode stays null and
            // counts are not shown. Otherwise a centered TextView becomes the custom view that
            // renderSelectCount writes into.
            actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(
                object : ActionMode.Callback {
                    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                        mode.menuInflater.inflate(R.menu.chat_select_mode, menu)
                        return true
                    }

                    // Returning false tells the action mode that the menu was not changed.
                    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

                    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                        when (item.itemId) {
                            // Nothing is deleted here. The confirm dialog's answer arrives in the
                            // "DELETE_MESSAGE_REQUEST_CODE" listener set up in onCreate.
                            R.id.chat_select_mode_delete -> mainActivityRouter.showMessageDialog(
                                requestCode = "DELETE_MESSAGE_REQUEST_CODE",
                                title = getString(R.string.s_del_request),
                                positiveButtonText = getString(R.string.s_yes),
                                negativeButtonText = getString(R.string.s_no),
                            )
                        }
                        return true
                    }

                    // Also runs when the user closes the mode, or when finish() is called in
                    // switchActionMode, so the presenter can leave selection state.
                    override fun onDestroyActionMode(mode: ActionMode) {
                        presenter.onDestroyActionMode()
                    }
                }
            )?.also { actionMode ->
                actionMode.customView = TextView(requireContext()).apply {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.large_text_size))
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.uikit_gray1_gray5))
                }
            }
        } else {
            actionMode?.finish()
            actionMode = null
        }
    }

    /**
     * Does nothing when no action mode is active.
     */
    override fun renderSelectCount(count: Int) {
        (actionMode?.customView as? TextView)?.also { textView ->
            textView.text = count.toString()
        }
    }

    override fun renderMessagePanelVisibility(isVisible: Boolean) {
        binding.messagePanel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun renderDeleteButton(isVisible: Boolean) {
        // Clearing first keeps repeated calls from inflating the menu items twice.
        binding.toolbar.menu.clear()
        if (isVisible) {
            binding.toolbar.also { toolbar ->
                toolbar.inflateMenu(R.menu.chat)
                toolbar.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.chat_select_all -> presenter.onSelectAllClick()
                    }
                    true
                }
            }
        }
    }

    /**
     * Builds a one-point route with the tapped place as the finish. Its label is the raw
     * coordinates, for example "55.75, 37.61".
     */
    private fun onLocationClick(latLng: LatLng) {
        mapNavigator.showNavigator(
            listOf(
                RoutePointParcelable(
                    0L, RoutePointTypeParcelable.Finish,
                    MapPointParcelable("${latLng.latitude}, ${latLng.longitude}", latLng.latitude, latLng.longitude)
                )
            )
        )
    }
}
