/*
 * Declares the older navigation contract, deprecated in favour of MainActivityRouter, covering
 * activity jumps, external links and apps, and dialogs. Most methods receive the Context or
 * FragmentManager to act on as an argument, so the caller picks the host. navigateToShifts,
 * navigateToDistrib and navigateToOrderFilter take neither, so anything they act on must come from
 * the implementing object. Dialog methods are keyed by a requestCode string, and the date and time
 * pickers also take a callback. The parking picker instead takes an ActivityResultLauncher, and
 * the payment QR dialog takes a tag.
 */
package ru.zenrenix.www.core.presentation.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager

import java.time.LocalDate
import java.time.LocalTime

import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable

@Deprecated("Use MainActivityRouter")
interface RouterMediator {

    fun openMarket(context: Context, applicationId: String)
    fun openApplication(context: Context, intent: Intent)
    fun openApplicationWithMarket(context: Context, applicationId: String)
    fun openLink(context: Context, link: String)
    fun navigateToMainActivity(context: Context)
    fun navigateToCandidate(context: Context)
    fun navigateToSplash(context: Context)
    fun navigateToOnBoardComp(context: Context)
    fun navigateToOnBoarding(context: Context)
    fun navigateToAuthorization(context: Context)
    fun navigateToProfile(context: Context)
    fun navigateToOverlaySettings(context: Context)
    fun navigateToPriority(context: Context)
    fun navigateToCarAttributes(context: Context, isStartedShiftNow: Boolean)
    fun navigateToCarReservation(context: Context)
    fun navigateToCarReservationCalendar(context: Context)
    fun navigateToPreferencesMain(context: Context)
    fun navigateToPreferencesCommon(context: Context)
    fun navigateToPreferencesFunctional(context: Context)
    fun navigateToPreferencesObd(context: Context)
    fun navigateToApplicationSettings(context: Context, link: String)


    /**
     * Same defaults as MainActivityRouter.showEditTextDialog, except that the caller supplies the
     * FragmentManager here.
     */
    @Deprecated("Use MainActivityRouter.showEditTextDialog()")
    fun navigateToEditTextDialog(fragmentManager: FragmentManager,
                                 requestCode: String,
                                 title: String,
                                 text: String? = null,
                                 value: String? = null,
                                 hint: String? = null,
                                 mask: String? = null,
                                 maxLength: Int? = null,
                                 onlyNumbers: Boolean = false,
                                 data: String? = null)

    /**
     * Every parameter is required. Nothing here checks that minFloat is at most maxValue, that
     * incValue is positive or that fracLen is non-negative.
     */
    fun navigateToIncrementFloatEditDialog(fragmentManager: FragmentManager,
                                           requestCode: String,
                                           title: String,
                                           text: String,
                                           data: String,
                                           fracLen: Int,
                                           minFloat: Float,
                                           maxValue: Float,
                                           incValue: Float)

    /**
     * This dialog takes neither a requestCode nor a tag. timeOut defaults to 0 and isCancelable to
     * true.
     */
    fun showProgressDialog(fragmentManager: FragmentManager,
                           text: String? = null,
                           timeOut: Int = 0,
                           isCancelable: Boolean = true)

    /**
     * The callback receives a Long although the date goes in as a LocalDate; converting between
     * them is up to the implementation, so callers must not assume a unit.
     */
    fun navigateToDatePickerDialog(fragmentManager: FragmentManager,
                                   requestCode: String,
                                   date: LocalDate,
                                   callback: (Long) -> Unit)

    /**
     * This differs from navigateToCalendarRangeDialog only in the default selectionMode (1 here, 3
     * there), and a caller can pass any mode to either method.
     */
    fun navigateToCalendarDialog(
        fragmentManager: FragmentManager,
        requestCode: String,
        title: String? = null,
        startDate: LocalDate? = null,
        endDate: LocalDate? = null,
        selectionMode: Int = 1
    )

    fun navigateToCalendarRangeDialog(fragmentManager: FragmentManager,
                                      requestCode: String,
                                      title: String? = null,
                                      startDate: LocalDate? = null,
                                      endDate: LocalDate? = null,
                                      selectionMode: Int = 3)

    /**
     * Unlike the date picker, the callback gets back the same type it was given, a LocalTime.
     */
    fun navigateToTimePickerDialog(fragmentManager: FragmentManager,
                                   requestCode: String,
                                   time: LocalTime,
                                   callback: (LocalTime) -> Unit)

    fun navigateToAlarm(context: Context)
    /**
     * showInNewTask defaults to false, so callers that omit it get the non-new-task path.
     */
    fun navigateToDriverManual(context: Context, showInNewTask: Boolean = false)
    fun navigateToDriverRelease(context: Context)

    /**
     * This mirrors MainActivityRouter.showMessageDialog with an extra FragmentManager, including
     * the UiKitAlertDialog default theme.
     */
    @Deprecated("Use MainActivityRouter.showMessageDialog()")
    fun navigateToMessageDialog(fragmentManager: FragmentManager,
                                requestCode: String,
                                title: String,
                                text: String? = null,
                                positiveButtonText: String? = null,
                                negativeButtonText: String? = null,
                                neutralButtonText: String? = null,
                                isClosable: Boolean = true,
                                data: String? = null,
                                @StyleRes theme: Int = R.style.UiKitAlertDialog)

    /**
     * Unlike MainActivityRouter.showItemPickerDialog, there are no defaults here: index and a
     * non-null data string must always be passed.
     */
    fun navigateToItemPickerDialog(fragmentManager: FragmentManager,
                                   requestCode: String,
                                   title: String,
                                   list: List<String>,
                                   index: Int,
                                   data: String)

    fun navigateToPoll(context: Context, poll: Pair<Int, Int>)

    //region Menu
    fun navigateToShifts()
    /**
     * There is no Context parameter, so the implementation must already hold what it needs to
     * navigate.
     */
    fun navigateToDistrib()
    fun navigateToFeedBack(context: Context)
    fun navigateToAtolSettings(context: Context)
    fun navigateToBluetoothSettings(context: Context)
    fun navigateToAboutApplication(context: Context)
    //endregion

    //region Order
    fun navigateToCall(context: Context, phone: String)
    //endregion

    fun navigateToOpenPdf(context: Context, uri: Uri)

    fun navigateToShareReferralCode(context: Context, code: String)

    /**
     * The caller owns the launcher, and the Activity Result API requires it to be registered
     * before the caller reaches STARTED. parkingId is a nullable Long here, while
     * MainActivityRouter uses Int parking ids.
     */
    fun navigateToParkingPicker(context: Context, title: String, parkingId: Long?, launcher: ActivityResultLauncher<Intent>)

    fun callPhone(context: Context, phone: String)
    /**
     * This takes both a Context and a FragmentManager, and it uses a tag string in place of the
     * usual requestCode.
     */
    fun navigateToBottomPaymentQrCodeDialog(context: Context, fm: FragmentManager, tag: String, orderId: Int)

    //region News
    fun navigateToNews(context: Context)
    /**
     * newsId is a Long, unlike the Int ids used for orders.
     */
    fun navigateToNewsDetail(context: Context, newsId: Long)
    //endregion

    //region T&M Navigator
    fun navigateToTMNavigator(context: Context, route: List<RoutePointParcelable>, isDrawRoute: Boolean)
    //endregion

    //region Image preview
    fun navigateToPhotoPreviewDialog(fragmentManager: FragmentManager,
                                     requestCode: String,
                                     uri: Uri,
                                     photoItemId: Long)
    //endregion

    //region Order filters
    fun navigateToOrderFilter()
    //endregion
}
