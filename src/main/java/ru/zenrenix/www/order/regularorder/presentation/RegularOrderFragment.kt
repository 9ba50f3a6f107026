/*
 * Renders the screen for one order and turns driver actions into presenter calls; the presenter
 * drives every visual change through the RegularOrderView render and show methods implemented
 * here. A child OrderInfoFragment is added once in onCreate and then fed data through a child
 * fragment result in renderOrderInfo. Refusal is a round trip: the presenter asks for a
 * confirmation or reason dialog, the dialog reports back under a request key, and the listener
 * registered in onCreate hands the result to the presenter. The presenter's onResume and onPause
 * follow this fragment's lifecycle, and every click listener only calls presenter methods.
 */
package ru.zenrenix.www.order.regularorder.presentation

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.math.abs
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.alarm.AlarmDelegate
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.core.presentation.dialog.ProgressDialogFragment
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable
import ru.zenrenix.www.core.presentation.utils.unsafeLazy
import ru.zenrenix.www.core.presentation.view.GroupButtonsViewItem
import ru.zenrenix.www.core.presentation.view.TimeOutButtonViewListener
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoType
import ru.zenrenix.www.order.core.presentation.OrderInformationMessageItem
import ru.zenrenix.www.order.core.presentation.OrderMenuItem
import ru.zenrenix.www.order.core.presentation.renderOrderInformationMessageItem
import ru.zenrenix.www.order.core.presentation.renderOrderMenuItem
import ru.zenrenix.www.order.core.presentation.toOrderInfoCategoryParcelable
import ru.zenrenix.www.order.core.presentation.orderinfo.OrderInfoFragment
import ru.zenrenix.www.order.databinding.FragmentRegularOrderBinding
import ru.zenrenix.www.order.refusereason.presentation.RefuseReasonDialogFragment
import ru.zenrenix.www.order.regularorder.domain.RegularOrderState

/**
 * Implements RegularOrderView so the presenter can push every state change here; the type
 * arguments give the base class the view binding, state, parcelable state and presenter types.
 */
@AndroidEntryPoint(BaseFragment::class)
class RegularOrderFragment :
    Hilt_RegularOrderFragment<FragmentRegularOrderBinding,
        RegularOrderState,
        RegularOrderParcelableState,
        RegularOrderPresenter>(),
    RegularOrderView {

    companion object {
        /**
         * Used as the order id key in the bundle sent to the child in renderOrderInfo.
         */
        const val ARGUMENT_ORDER_ID = "ARGUMENT_ORDER_ID"
        /**
         * renderOrderInfo writes this key as a literal string rather than through the constant, so
         * the two texts must stay equal.
         */
        const val ARGUMENT_ORDER_CATEGORY = "ARGUMENT_ORDER_CATEGORY"
    }

    @Inject
    lateinit var alarmDelegate: AlarmDelegate

    @Inject
    lateinit var mapNavigator: MapNavigatorDelegate

    /**
     * Formats the pre-order start time as hour:minute followed by day.month.two-digit year.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm dd.MM.yy")
    /**
     * Used for durations of 3600 seconds or more, for example 3725 seconds becomes 01:02:05.
     */
    private val timeHourFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    /**
     * Used for durations under an hour, for example 125 seconds becomes 02:05.
     */
    private val timeMinuteFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("mm:ss")

    /**
     * Resolved on first use, which needs the fragment attached to a context; colours an overdue
     * (negative) arrival time.
     */
    private val colorRed: Int by unsafeLazy {
        ContextCompat.getColor(requireContext(), R.color.Red_2)
    }
    /**
     * Colours an arrival time that is zero or positive.
     */
    private val colorWhite: Int by unsafeLazy {
        ContextCompat.getColor(requireContext(), R.color.white)
    }

    /**
     * Besides accepting, logs the "on_get_order" event through the host activity; the cast throws
     * if the host is not a BaseActivity.
     */
    private val acceptClickListener = View.OnClickListener {
        presenter.onAcceptClick()
        (requireActivity() as BaseActivity<*, *, *, *>).sendStatEvent(EventModel("on_get_order"))
    }

    /**
     * Logs the same "on_get_order" event as a plain accept, so analytics cannot tell the two
     * apart.
     */
    private val acceptByTimeClickListener = View.OnClickListener {
        presenter.onAcceptByTime()
        (requireActivity() as BaseActivity<*, *, *, *>).sendStatEvent(EventModel("on_get_order"))
    }

    /**
     * Each slider listener is built once and swapped onto the slider by renderAccentButton,
     * depending on order category and status.
     */
    private val inQueueClickListener = View.OnClickListener {
        presenter.onInQueueClick()
    }

    private val inQueueConfirmClickListener = View.OnClickListener {
        presenter.onInQueueConfirmClick()
    }

    private val getOrderClickListener = View.OnClickListener {
        presenter.onGetOrderClick()
    }

    private val getOrderConfirmClickListener = View.OnClickListener {
        presenter.onGetOrderConfirmClick()
    }

    private val moveToAddressClickListener = View.OnClickListener {
        presenter.onMoveToAddressClick()
    }

    /**
     * Logs that the driver reported arrival from the order detail screen.
     */
    private val atPlaceClickListener = View.OnClickListener {
        presenter.onAtPlaceClick()
        (requireActivity() as BaseActivity<*, *, *, *>).sendStatEvent(EventModel("on_at_place_order_detail_show"))
    }

    /**
     * Logs that the driver reported the client on board from the order detail screen.
     */
    private val clientInsideClickListener = View.OnClickListener {
        presenter.onClientInsideClick()
        (requireActivity() as BaseActivity<*, *, *, *>).sendStatEvent(EventModel("on_inside_order_detail_show"))
    }

    /**
     * Called when the refuse button's countdown runs out, so the presenter can act on the expired
     * time.
     */
    private val refuseTimeOutListener = TimeOutButtonViewListener {
        presenter.onRefuseTimeOver()
    }

    /**
     * Does nothing on expiry; the waiting countdown is only visual.
     */
    private val waitingTimeOutListener = TimeOutButtonViewListener { }

    override var analyticConstant: String = "on_show_order_info"

    override fun inflateBinding(container: ViewGroup?) =
        FragmentRegularOrderBinding.inflate(layoutInflater, container, false)

    /**
     * Sets up the child fragment and both refuse dialog listeners before any view exists, so
     * results that arrive during recreation still reach the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The child is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.regular_order_fragment_container_view, OrderInfoFragment.newInstance())
                commit()
            }
        }

        // Receives the answer of the dialog opened by showRefuseOrderDialog, which uses the same
        // request key.
        setFragmentResultListener("DIALOG_REFUSE_ORDER_REQUEST_CODE") { _, result ->
            val messageDialogResult = result["MESSAGE_DIALOG_RESULT"] as? MessageDialogResult
            // Only an OK answer goes on; a negative answer, a missing value or a value of another
            // type (the safe cast yields null) is ignored.
            if (messageDialogResult == MessageDialogResult.OK) {
                presenter.onRefuseDialogResultOk()
            }
        }

        // Receives the reason chosen in the dialog opened by showRefuseReasonDialog.
        setFragmentResultListener("DIALOG_REFUSE_REASON_REQUEST_CODE") { _, result ->
            val reasonId = result.getInt("DIALOG_RESULT_REFUSE_REASON_ID")
            // A missing comment becomes an empty string, so the presenter always gets a non-null
            // comment.
            val comment = result.getString("DIALOG_RESULT_REFUSE_REASON_COMMENT") ?: ""
            presenter.onRefuseReasonDialogResult(reasonId, comment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The payload is the minute number set as each item's payload in renderMinuteButtons; any
        // payload that is not an Int is ignored.
        binding.minuteButtons.setListener { payload ->
            if (payload is Int) {
                presenter.onAcceptByMinuteClick(payload)
            }
        }

        // Throttled so quick repeated taps do not start the refuse flow twice.
        binding.buttonRefuse.setThrottleClickListener {
            presenter.onRefuseClick()
        }

        binding.toolbar.setOnClickListener {
            mainActivityRouter.back()
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter resumes only after the base class has resumed.
        presenter.onResume()
    }

    override fun onPause() {
        // The presenter is paused before the base class, while the view is still fully available.
        presenter.onPause()
        super.onPause()
    }

    /**
     * Can be called again and again with fresh times; visibility follows every call, but the
     * countdown is set up only once.
     */
    override fun renderRefuseButton(isVisible: Boolean, totalTime: Long, currentTime: Long) {
        binding.buttonRefuse.apply {
            this.isVisible = isVisible

            // While a countdown is running, later calls neither reset the title nor restart the
            // timer, so the progress does not jump back.
            if (!this.isTimeOutActive) {
                val refuseString = getString(R.string.refuse)
                setTitle(refuseString)

                startTimeOut(
                    totalTime = totalTime,
                    currentTime = currentTime,
                    listener = refuseTimeOutListener
                )
            }
        }
    }

    /**
     * Works like renderRefuseButton, but its countdown ends silently because its listener does
     * nothing.
     */
    override fun renderRequestToAcceptWaiting(isVisible: Boolean, totalTime: Long, currentTime: Long) {
        binding.textWaitingOrderAccept.apply {
            // The progress background is set on every call, even while a countdown is already
            // running.
            setBackgroundProgress(R.drawable.timeout_progress_button_view_background)
            this.isVisible = isVisible

            if (!isTimeOutActive) {
                val waitingString = getString(R.string.choose_best_driver)
                setTitle(waitingString)

                startTimeOut(
                    totalTime = totalTime,
                    currentTime = currentTime,
                    listener = waitingTimeOutListener
                )
            }
        }
    }

    override fun renderToolbar(isVisible: Boolean) {
        binding.toolbar.isVisible = isVisible
    }

    /**
     * Chooses text, background colour and icon for the top banner. Defaults are gray, a clock icon
     * and visible. For the current category the order status decides; for other categories only a
     * special-equipment order or a dated pre-order shows a banner, and otherwise it is hidden.
     */
    override fun renderTopPanel(item: RegularOrderTopPanelItem) {
        val textBind: CharSequence?
        @ColorRes var colorBind = R.color.Gray_2
        @DrawableRes var iconBind = R.drawable.ic_clock_2
        var isVisible = true
        if (item.orderCategory == OrderCategory.CategoryCurrent) {
            when (item.orderStatus) {
                OrderStatus.NEW -> {
                    if (item.isSpecialEquipmentOrder) {
                        textBind = getTopPanelTextSpecialCarOrder()
                        colorBind = R.color.Blue_1
                        iconBind = R.drawable.ic_excavator
                    } else if (item.isPreOrder && item.startAddressDate.isAfter(LocalDateTime.MIN)) {
                        textBind = getTopPanelTextPreOrder(item.startAddressDate)
                        colorBind = R.color.Orange_0
                    } else {
                        textBind = null
                        isVisible = false
                    }
                }
                OrderStatus.ACCEPTED,
                OrderStatus.MOVE_TO_ADDRESS,
                -> {
                    // Seconds until arrival at the pickup address; null hides the banner.
                    val time = item.getTime
                    if (time != null) {
                        textBind = getTimeBeforeSourceSpannable(time)
                        colorBind = R.color.Blue_1
                    } else {
                        textBind = null
                        isVisible = false
                    }
                }
                OrderStatus.AT_PLACE, OrderStatus.CLIENT_NOT_OUT -> {
                    val waitTime = item.waitTime
                    if (waitTime != null) {
                        // The sign is dropped before formatting, so a negative wait time shows
                        // like a positive one.
                        val timeFormatter =
                            if (abs(waitTime) < 3600) timeMinuteFormatter else timeHourFormatter

                        // ofSecondOfDay throws for values outside one day (86400 seconds or more),
                        // and the exception is caught and turned into an empty string, so 90000
                        // seconds shows the wait text with no time.
                        val waitTimeFormatted = try {
                            LocalTime.ofSecondOfDay(abs(waitTime)).format(timeFormatter)
                        } catch (t: Throwable) {
                            ""
                        }

                        // Paid waiting is shown in red, free waiting in orange.
                        if (item.isPayWaiting) {
                            textBind = getTopPanelTextPayWait(waitTimeFormatted)
                            colorBind = R.color.Red_2
                        } else {
                            textBind = getTopPanelTextWait(waitTimeFormatted)
                            colorBind = R.color.Orange_1
                        }
                    } else {
                        // Without a wait time the banner falls back to the arrival countdown, and
                        // without that to a plain wait text with no time.
                        if (item.getTime != null) {
                            textBind = getTimeBeforeSourceSpannable(item.getTime!!)
                            colorBind = R.color.Blue_1
                        } else {
                            textBind = getTopPanelTextWait()
                            colorBind = R.color.Orange_1
                        }
                    }
                }
                else -> {
                    textBind = null
                    isVisible = false
                }
            }
        } else {
            // Categories other than current ignore the order status entirely.
            if (item.isSpecialEquipmentOrder) {
                textBind = getTopPanelTextSpecialCarOrder()
                colorBind = R.color.Blue_1
                iconBind = R.drawable.ic_excavator
            } else if (item.isPreOrder && item.startAddressDate.isAfter(LocalDateTime.MIN)) {
                textBind = getTopPanelTextPreOrder(item.startAddressDate)
                colorBind = R.color.Orange_0
            } else {
                textBind = null
                isVisible = false
            }
        }

        // The icon is set on every call, so the excavator icon never stays behind once the banner
        // changes.
        binding.orderTopPanel.apply {
            root.isVisible = isVisible
            root.setBackgroundColor(ContextCompat.getColor(root.context, colorBind))
            textView.text = textBind
            textView.setCompoundDrawablesWithIntrinsicBounds(iconBind, 0, 0, 0)
        }
    }

    override fun renderInformationMessage(messageItem: OrderInformationMessageItem) {
        renderOrderInformationMessageItem(binding.orderInformationMessage, messageItem)
    }

    override fun renderMessageNoAccessibleOrders(isVisible: Boolean) {
        binding.layoutNoAccessibleOrders.isVisible = isVisible
    }

    /**
     * Hands the order data to the child OrderInfoFragment through the child fragment manager under
     * a request key that the child must listen for. If no listener is active yet, the manager
     * keeps the latest result until one is registered.
     */
    override fun renderOrderInfo(
        orderId: Int,
        orderCategory: OrderCategory,
        orderInfoTypes: List<OrderInfoType>,
    ) {
        childFragmentManager.setFragmentResult(
            "ORDER_INFO_FRAGMENT_REQUEST_CODE",
            bundleOf(
                ARGUMENT_ORDER_ID to orderId,
                "ARGUMENT_ORDER_CATEGORY" to orderCategory.toOrderInfoCategoryParcelable(),
                "ARGUMENT_ORDER_INFO_TYPES" to orderInfoTypes
            )
        )
    }

    /**
     * Works out the slider's text, subtitle, colours, click action, visibility and enabled state.
     * Defaults are hidden and disabled. For example, a current NEW order that is not a pre-order
     * with timeToStartAddress 7 shows the accept text, a minute subtitle built from 7, and calls
     * acceptClickListener.
     */
    override fun renderAccentButton(item: RegularOrderAccentButtonItem) {
        var backgroundColor = R.color.Green_0
        var progressColor = R.color.accent
        var sliderText: String? = null
        var sliderSubText: String? = null
        var sliderClickListener: View.OnClickListener? = null
        var isButtonVisible = false
        var isButtonEnabled = false

        if (item.orderCategory == OrderCategory.CategoryCurrent) {
            when (item.orderStatus) {
                OrderStatus.NEW -> {
                    if (item.isPreOrder) {
                        sliderText = getString(R.string.by_time)
                        sliderClickListener = acceptByTimeClickListener
                    } else {
                        sliderText = getString(R.string.accept_order)
                        // With zero or fewer minutes to the address the subtitle stays null.
                        if (item.timeToStartAddress > 0) {
                            sliderSubText = getString(R.string.minute, item.timeToStartAddress)
                        }
                        sliderClickListener = acceptClickListener
                    }

                    backgroundColor = R.color.Green_0
                    progressColor = R.color.Blue_1
                    isButtonEnabled = true
                    isButtonVisible = true
                }
                OrderStatus.ACCEPTED -> {
                    if (!item.isMoveToAddressEnabled) {
                        sliderText = getString(R.string.s_im_here)
                        sliderClickListener = atPlaceClickListener

                        backgroundColor = R.color.Blue_1
                        progressColor = R.color.Orange_1
                        isButtonVisible = true
                        isButtonEnabled = item.isAtPlaceEnabled
                    } else {
                        sliderText = getString(R.string.btn_moving_to_source_address)
                        sliderClickListener = moveToAddressClickListener

                        backgroundColor = R.color.Green_0
                        progressColor = R.color.Blue_1
                        isButtonVisible = true
                        isButtonEnabled = true
                    }
                }
                OrderStatus.MOVE_TO_ADDRESS -> {
                    sliderText = getString(R.string.s_im_here)
                    sliderClickListener = atPlaceClickListener

                    backgroundColor = R.color.Blue_1
                    progressColor = R.color.Orange_1
                    isButtonVisible = true
                    isButtonEnabled = item.isAtPlaceEnabled
                }
                OrderStatus.AT_PLACE, OrderStatus.CLIENT_NOT_OUT -> {
                    sliderText = getString(R.string.s_driver_welcome_go)
                    sliderClickListener = clientInsideClickListener

                    backgroundColor = R.color.Orange_1
                    progressColor = R.color.accent
                    isButtonVisible = true
                    isButtonEnabled = true
                }
                else -> Unit
            }
        } else {
            // Categories other than current decide only visibility, text and listener; colours
            // keep their defaults.
            if (item.orderCategory == OrderCategory.CategoryMyQueue) {
                if (!item.isConfirmed) {
                    sliderText = getString(R.string.into_queue)
                    sliderClickListener = inQueueConfirmClickListener
                    isButtonVisible = true
                    isButtonEnabled = true
                }
            } else if (item.orderCategory == OrderCategory.CategoryFreePre) {
                if (item.isCanGetOrder) {
                    sliderText = getString(R.string.accept_pre_order)
                    sliderClickListener = getOrderClickListener
                    isButtonVisible = true
                    isButtonEnabled = true
                }
            } else if (item.orderCategory == OrderCategory.CategoryMyPre) {
                if (!item.isConfirmed) {
                    // Visibility follows isConfirmMyPreEnabled, but the button is always enabled,
                    // so enabling is not what limits confirmation here.
                    isButtonVisible = item.isConfirmMyPreEnabled
                    sliderText = getString(R.string.s_confirm_order)
                    sliderClickListener = getOrderConfirmClickListener
                    isButtonEnabled = true
                }
            } else {
                // A driver who already has a current order or is on an order can only queue this
                // one, and only if queueing is enabled.
                if (item.isCurrentOrderExist ||
                    item.crewState == OrderCrewState.ON_ORDER
                ) {
                    if (item.isInQueueEnabled) {
                        sliderText = getString(R.string.into_queue)
                        sliderClickListener = inQueueClickListener
                        isButtonVisible = true
                        isButtonEnabled = true
                    }
                } else {
                    // Accepting needs both permission to take the order and a free crew.
                    if (item.isCanGetOrder && item.crewState == OrderCrewState.FREE) {
                        if (item.isPreOrder) {
                            sliderText = getString(R.string.by_time)
                            sliderClickListener = acceptByTimeClickListener
                        } else {
                            sliderText = getString(R.string.accept_order)
                            if (item.timeToStartAddress > 0) {
                                sliderSubText = getString(R.string.minute, item.timeToStartAddress)
                            }
                            sliderClickListener = acceptClickListener
                        }

                        backgroundColor = R.color.Green_0
                        progressColor = R.color.Blue_1
                        isButtonEnabled = true
                        isButtonVisible = true
                    }
                }
            }
        }

        // With delayed acceptance the slider is hidden while an accept request is pending
        if (isButtonVisible && item.useAcceptDelayed && item.orderCategory != OrderCategory.CategoryCurrent) {
            // Either pending flag alone hides the slider; this step can only hide it, never show
            // it, and current orders are left out.
            isButtonVisible = !(item.driverSentOrderAcceptRequest || item.isOrderRequestedToAccept)
        }

        // A null title or listener clears the previous one, so a hidden slider keeps no old
        // action.
        binding.buttonSlider.apply {
            isVisible = isButtonVisible
            isEnabled = isButtonEnabled
            setTitle(sliderText)
            setSubTitle(sliderSubText)
            setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            setProgressColor(ContextCompat.getColor(context, progressColor))
            setOnClickListener(sliderClickListener)
        }
    }

    /**
     * Each item carries its minute number as payload, which the listener in onViewCreated passes
     * to the presenter; minutes 5 and 10 give two items labelled "5" and "10" with the minute
     * suffix.
     */
    override fun renderMinuteButtons(isVisible: Boolean, minutes: List<Int>) {
        val minutePlaceholder = getString(R.string.min)
        val minuteItems = minutes.map { number -> GroupButtonsViewItem(number.toString(), minutePlaceholder, number) }
        binding.minuteButtons.isVisible = isVisible
        binding.minuteButtons.setItems(minuteItems)
    }

    override fun renderMenu(items: List<OrderMenuItem>) {
        // Menu clicks go straight to presenter.onMenuItemClick.
        renderOrderMenuItem(binding.orderMenu, items, presenter::onMenuItemClick)
    }

    /**
     * The request key matches the listener registered in onCreate, which passes only an OK answer
     * on to the presenter.
     */
    override fun showRefuseOrderDialog() {
        mainActivityRouter.showOrderMessageDialog(
            requestCode = "DIALOG_REFUSE_ORDER_REQUEST_CODE",
            title = getString(R.string.refuse),
            text = getString(R.string.msg_refuse_order),
            positiveButtonText = getString(R.string.s_yes),
            negativeButtonText = getString(R.string.s_no)
        )
    }

    /**
     * Shown on the parent manager, the same manager on which this fragment's result listeners in
     * onCreate are registered.
     */
    override fun showRefuseReasonDialog() {
        RefuseReasonDialogFragment
            .newInstance("DIALOG_REFUSE_REASON_REQUEST_CODE")
            .show(parentFragmentManager, RefuseReasonDialogFragment::class.simpleName)
    }

    /**
     * Not cancelable; the presenter must call hideProgressDialog to remove it.
     */
    override fun showProgressDialog(timeOut: Int) {
        router.showProgressDialog(parentFragmentManager, null, timeOut, false)
    }

    /**
     * Finds the dialog by the class's simple name as tag; if none is found, nothing happens.
     */
    override fun hideProgressDialog() {
        val progressDialogFragment =
            parentFragmentManager.findFragmentByTag(ProgressDialogFragment::class.simpleName) as? ProgressDialogFragment
        progressDialogFragment?.dismiss()
    }

    override fun showNavigator(route: List<RoutePoint>) {
        // Each route point is converted to its parcelable form before it is passed to the
        // navigator.
        mapNavigator.showNavigator(route.map { routePoint -> RoutePointParcelable.from(routePoint) })
    }

    override fun showCallPhone(phone: String) {
        router.callPhone(requireContext(), phone)
    }

    override fun showAlarm() {
        alarmDelegate.showAlarm(requireContext())
    }

    /**
     * An empty message shows only the base text; otherwise the text is "base: message".
     */
    override fun showMessageFailAcceptOrder(message: String) {
        Toast.makeText(
            requireContext(),
            "${getString(R.string.fail_accept_order)}${if (message.isEmpty()) "" else ": $message"}",
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun showMessageFailInQueueOrder(message: String) {
        Toast.makeText(
            requireContext(),
            "${getString(R.string.fail_in_queue_order)}${if (message.isEmpty()) "" else ": $message"}",
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun showMessageFailGetOrder(message: String) {
        Toast.makeText(
            requireContext(),
            "${getString(R.string.fail_get_order)}${if (message.isEmpty()) "" else ": $message"}",
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun showMessageOperatorNotified() {
        Toast.makeText(
            requireContext(),
            getString(R.string.operator_notified),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Closing the order screen is a back step in the main router.
     */
    override fun finish() {
        mainActivityRouter.back()
    }

    private fun getTopPanelTextPreOrder(startAddressDate: LocalDateTime) =
        dateFormatter.format(startAddressDate)

    /**
     * With no time the plain wait string is used; otherwise the time is placed into the wait
     * template.
     */
    private fun getTopPanelTextWait(time: String? = null) =
        if (time != null) {
            getString(R.string.wait_time, time)
        } else {
            getString(R.string.wait)
        }

    private fun getTopPanelTextPayWait(time: String) =
        getString(R.string.pay_wait_time, time)

    private fun getTopPanelTextSpecialCarOrder() =
        getString(R.string.special_equipment_order)

    /**
     * Builds the "time to pickup" text from seconds; a negative value means the driver is late.
     * For example, -125 gives "-02:05" in red, and 3725 gives "01:02:05" in white.
     */
    private fun getTimeBeforeSourceSpannable(time: Long): Spannable {
        val timeFormatter =
            if (abs(time) < 3600) timeMinuteFormatter else timeHourFormatter

        val colorBind = if (time < 0) colorRed else colorWhite
        val timeString = if (time < 0) {
            // Formatting uses the absolute value, and a failure, for example a day or more, leaves
            // the time empty without a minus sign.
            val diffSourceTimeFormatted = try {
                LocalTime.ofSecondOfDay(abs(time)).format(timeFormatter)
            } catch (t: Throwable) {
                null
            }
            if (diffSourceTimeFormatted != null) "-$diffSourceTimeFormatted" else ""
        } else {
            // Non-negative values outside one day also end up as an empty time string.
            try {
                LocalTime.ofSecondOfDay(time).format(timeFormatter)
            } catch (t: Throwable) {
                null
            } ?: ""
        }

        val textBind = getString(R.string.start_address_time, timeString)

        val spannableString = SpannableString.valueOf(textBind)
        // Colouring starts just after the first ':' in the final text; if there is none, indexOf
        // gives -1 and the whole text is coloured.
        spannableString.setSpan(
            ForegroundColorSpan(colorBind),
            spannableString.indexOf(":") + 1,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
