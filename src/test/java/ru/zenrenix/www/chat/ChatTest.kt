/*
 * Exercises ChatFragment inside MainActivity against a DispatchServerStandIn on driver.json. The
 * fragment is either opened through mainActivityRouter after pointing the app at the server, or
 * reached after a full launcher login from a chat notification or an order's chat button. Messages
 * are sent through the text box, the template dialog and the presenter's location result. Each
 * send is checked both as an outgoing list item marked delivered and as a text in the server's
 * chat state. tearDown destroys the TMService that openChat or the login created, then closes the
 * server.
 */
package ru.zenrenix.www.chat

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import ru.zenrenix.www.R
import ru.zenrenix.www.chat.chatlist.presentation.ChatFragment
import ru.zenrenix.www.chat.chatlist.presentation.adapter.ChatIncomingMessageItem
import ru.zenrenix.www.chat.chatlist.presentation.adapter.ChatOutComingMessageItem
import ru.zenrenix.www.chat.templatemessages.TemplateMessagesDialogFragment
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent
import ru.zenrenix.www.core.presentation.dialog.MessageDialogFragment
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.clickNotification
import ru.zenrenix.www.core.presentation.listadapter.MultiHolderAdapter
import ru.zenrenix.www.core.presentation.notification.NotificationType
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.order.core.presentation.orderinfo.OrderInfoFragment
import ru.zenrenix.www.order.regularorder.presentation.RegularOrderFragment
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInChatMessage
import ru.zenrenix.www.stubs.StandInChatSettings
import ru.zenrenix.www.stubs.StandInOrder
import ru.zenrenix.www.stubs.StandInPhotoInspection

/**
 * C1: the chat with the dispatcher opens through the main screen's router and shows the
 * dispatch-server stand-in's message; a typed message, a template and a location are sent and
 * confirmed with the server's ids, an empty one is not; the location opens the navigator; messages
 * are picked by a long press and deleted after the confirmation. From a typed login, a driver's
 * chat opens from his message's notification and its reply goes to him; the client's chat opens
 * from his current order and its reply goes to him with that order; messages typed one after
 * another are each shown delivered.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    init {
        forgetUserSource()
    }

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Set by openChat or by the login, so tearDown can destroy it.
     */
    private var service: ServiceController<TMService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }

    /**
     * Fails the test when the shared waitFor gives false, instead of returning the result.
     */
    private fun waitFor(condition: () -> Boolean) = assertTrue(ru.zenrenix.www.waitFor(condition))

    private fun openChat(opponent: ParcelableChatOpponent): Pair<MainActivity, ChatFragment> {
        pointAppAt(server)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // create() only runs onCreate, so the service exists without being started.
        service = Robolectric.buildService(TMService::class.java).create()

        activity.mainActivityRouter.showChat(opponent)
        // Runs the router's transaction now, so main_container holds the ChatFragment when it is
        // read.
        activity.supportFragmentManager.executePendingTransactions()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.main_container) as ChatFragment
    }

    /** A click as a driver makes it: later than the throttle's interval after the last one. */
    private fun View.click() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        performClick()
    }

    /**
     * currentList is what was last submitted to the adapter, whether or not it has been drawn.
     */
    private fun ChatFragment.items(): List<BaseListItem> =
        (binding.recyclerview.adapter as MultiHolderAdapter<*, *>).currentList

    private fun ChatFragment.sent(): List<ChatOutComingMessageItem> =
        items().filterIsInstance<ChatOutComingMessageItem>()

    /**
     * Texts only, in the server's order; used to check that a send reached it.
     */
    private fun serverChat() = server.state.chat.map { it.text }

    /**
     * Pending transactions run first, so the fragment returned is the one shown after the latest
     * navigation.
     */
    private fun MainActivity.screen() = supportFragmentManager.run { executePendingTransactions(); findFragmentById(R.id.main_container) }

    /** The driver's [text] typed and sent in [chat]; gives the message as the stand-in keeps it. */
    private fun reply(chat: ChatFragment, text: String): StandInChatMessage {
        chat.binding.editTextMessage.setText(text)
        chat.binding.buttonSendMessage.click()
        waitFor { text in serverChat() }
        // single() also fails if the same text reached the server twice.
        return server.state.chat.single { it.text == text }
    }

    @Test
    fun repliesGoToTheDriverOfTheNotifiedMessageAndToTheClientWithHisOrder() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The state gets one message from a driver, chats with clients allowed, a current order
        // with a client and status 2, and a default StandInPhotoInspection().
        server.state = server.state.copy(
            chat = listOf(StandInChatMessage(2, 3, "Петров", text = "Подмени меня на стоянке")),
            chatSettings = StandInChatSettings(withClients = true),
            photoInspection = StandInPhotoInspection(),
            currentOrder = StandInOrder(8001, "/Москва/Тверская ул., 1", "/Москва/Арбат, 10", clientId = 40, clientName = "Анна"),
            currentOrderStatus = 2
        )
        val activity = logInFromTheLauncher(server).also { service = it.service }.activity
        // With a current order in the state, the main screen is expected to show
        // RegularOrderFragment.
        waitFor { activity.screen() is RegularOrderFragment }

        // Delivered as a new intent to the running activity, as a tap on a chat notification would
        // be.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, clickNotification(NotificationType.CHAT))
        val driverChat = activity.screen() as ChatFragment
        assertEquals("Петров", driverChat.binding.toolbar.title.toString())
        val toDriver = reply(driverChat, "Хорошо, еду")
        // A reply to a driver carries receiver kind 3 and, as its receiver id, the same name shown
        // in the title.
        assertEquals(3 to "Петров", toDriver.receiverKind to toDriver.receiverId)

        activity.onBackPressedDispatcher.onBackPressed()
        val info = (activity.screen() as RegularOrderFragment).childFragmentManager.fragments.filterIsInstance<OrderInfoFragment>().single()
        // The chat button shows before the order is drawn; only the drawing gives it its click.
        waitFor { info.binding.orderInfoClient.run { textClientName.text.isNotEmpty() && layoutChat.isShown } }
        info.binding.orderInfoClient.layoutChat.click()
        val clientChat = activity.screen() as ChatFragment
        assertEquals("Анна", clientChat.binding.toolbar.title.toString())
        val toClient = reply(clientChat, "Подъезжаю")
        // A reply to the client carries receiver kind 4, the client id 40 from the order as the
        // string "40", and the order id 8001.
        assertEquals(Triple(4, "40", 8001), Triple(toClient.receiverKind, toClient.receiverId, toClient.orderId))
    }

    @Test
    fun messagesTypedOneAfterAnotherAreEachShownDelivered() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = logInFromTheLauncher(server).also { service = it.service }.activity
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, clickNotification(NotificationType.CHAT))
        val chat = activity.screen() as ChatFragment
        // The three sends follow one another without waiting for delivery; each click still
        // advances the clock by a second.
        listOf("Принял", "Еду", "На месте").forEach {
            chat.binding.editTextMessage.setText(it)
            chat.binding.buttonSendMessage.click()
        }
        // All three must end up as outgoing items, each marked delivered, with none lost or left
        // undelivered.
        waitFor { chat.sent().size == 3 && chat.sent().all { it.isDelivered } }
    }

    @Test
    fun dispatcherChatShowsSendsPicksAndDeletesMessages() {
        val (activity, fragment) = openChat(ParcelableChatOpponent.Operator)
        assertEquals("Диспетчер", fragment.binding.toolbar.title.toString())

        // The greeting comes from the server's chat state.
        waitFor { fragment.items().any { it is ChatIncomingMessageItem && it.text == "Добрый день!" } }

        // An empty message is not sent.
        fragment.binding.buttonSendMessage.click()
        // After the main looper has drained, the list must still have no outgoing item.
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.sent().isEmpty())

        fragment.binding.editTextMessage.setText("Еду к клиенту")
        fragment.binding.buttonSendMessage.click()
        waitFor { fragment.sent().singleOrNull()?.isDelivered == true }
        // A delivered send also clears the input box.
        assertEquals("", fragment.binding.editTextMessage.text.toString())
        assertTrue("Еду к клиенту" in serverChat())

        // A template from the server's list.
        fragment.binding.buttonTemplate.click()
        activity.supportFragmentManager.executePendingTransactions()
        // The dialog is found by the tag it is shown with, its class's simple name.
        val templates = activity.supportFragmentManager
            .findFragmentByTag(TemplateMessagesDialogFragment::class.java.simpleName) as TemplateMessagesDialogFragment
        val templateList = (templates.dialog as AlertDialog).listView
        waitFor { templateList.adapter.count == 3 }
        // Position 1 is the second template; the test expects it to be the text checked below.
        templateList.performItemClick(null, 1, 1)
        waitFor { fragment.sent().size == 2 && fragment.sent().all { it.isDelivered } }
        assertTrue("На месте, жду" in serverChat())

        // A location, as the map point picker hands it back, and its link opens the navigator.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putBoolean("map_navigator_enabled", true).putString("map_navigator_type", "GOOGLE").commit()
        // With the navigator enabled and its type set just above, the coordinates in this JSON,
        // between ### markers, are expected to end up in the navigator link.
        fragment.presenter.onActivityResultLocation("###{\"coords\":[55.75124,37.61842]}###")
        waitFor { fragment.sent().size == 3 && fragment.sent().all { it.isDelivered } }
        // Measuring and laying out the list at 1000 by 4000 px makes it create the child views
        // searched below.
        fragment.binding.recyclerview.measure(0, 0)
        fragment.binding.recyclerview.layout(0, 0, 1000, 4000)
        val locationText = (0 until fragment.binding.recyclerview.childCount)
            .mapNotNull { fragment.binding.recyclerview.getChildAt(it).findViewById<TextView>(R.id.text_message) }
            .first { it.text.contains("coords") }
        val spanned = locationText.text as Spanned
        // The location message's text holds exactly one clickable span, and clicking it starts the
        // navigator.
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single().onClick(locationText)
        val navigator: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, navigator.action)
        // The coordinates 55.75124 and 37.61842 from the JSON become the q= part of the navigation
        // URI.
        assertEquals("google.navigation:q=55.75124,37.61842", navigator.dataString)

        // A long press starts select mode; the delete asks first and removes the picked message.
        val firstOutgoing = (0 until fragment.binding.recyclerview.childCount)
            .map { fragment.binding.recyclerview.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_message)?.text.toString() == "Еду к клиенту" }
        // A long press on the first typed message starts select mode and hides the message panel.
        firstOutgoing.performLongClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, fragment.binding.messagePanel.visibility)
        // actionMode is a private field read by reflection; its custom view shows how many
        // messages are picked, here "1".
        val actionMode = ChatFragment::class.java.getDeclaredField("actionMode")
            .apply { isAccessible = true }.get(fragment) as ActionMode
        assertEquals("1", (actionMode.customView as TextView).text.toString())
        actionMode.menu.performIdentifierAction(R.id.chat_select_mode_delete, 0)
        activity.supportFragmentManager.executePendingTransactions()
        // The confirmation dialog is found by its tag, and its positive button confirms the
        // delete.
        val confirm = activity.supportFragmentManager.findFragmentByTag("DELETE_MESSAGE_REQUEST_CODE") as MessageDialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Three outgoing items before the delete and two after; the message panel shows again once
        // select mode ends.
        waitFor { fragment.sent().size == 2 }
        assertTrue(fragment.sent().none { it.text == "Еду к клиенту" })
        assertEquals(View.VISIBLE, fragment.binding.messagePanel.visibility)
    }
}
