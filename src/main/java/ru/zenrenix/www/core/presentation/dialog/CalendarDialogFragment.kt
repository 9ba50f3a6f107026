/*
 * Builds a platform DatePickerDialog from the arguments that newInstance packs into the bundle.
 * Both dates are optional and serve as the picker's bounds. The picked day is sent through the
 * Fragment Result API under the request code, so the caller has to listen for that code.
 */
package ru.zenrenix.www.core.presentation.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import java.time.LocalDate
import java.time.ZoneId

/**
 * Picks one day between the two dates given (in either order), the later one shown first; the
 * day picked goes back as the [DIALOG_RESULT] of the request code.
 */
class CalendarDialogFragment : DialogFragment() {

    companion object {
        const val ARGUMENT_REQUEST_CODE = "ARGUMENT_REQUEST_CODE"
        const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        const val ARGUMENT_START_DATE = "ARGUMENT_START_DATE"
        const val ARGUMENT_END_DATE = "ARGUMENT_END_DATE"
        const val DIALOG_RESULT = "DIALOG_RESULT"

        fun newInstance(requestCode: String, title: String?, startDate: LocalDate?, endDate: LocalDate?) =
            CalendarDialogFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_REQUEST_CODE to requestCode,
                    ARGUMENT_TITLE to title,
                    ARGUMENT_START_DATE to startDate,
                    ARGUMENT_END_DATE to endDate
                )
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // Either date may be absent. Zero, one or two dates remain, and they are used for both the
        // shown day and the bounds.
        val dates = listOfNotNull(
            arguments.getSerializable(ARGUMENT_START_DATE) as? LocalDate,
            arguments.getSerializable(ARGUMENT_END_DATE) as? LocalDate
        )
        // With no dates, today is shown. If start is the 10th and end is the 3rd, the 10th is
        // shown.
        val shown = dates.maxOrNull() ?: LocalDate.now()
        // DatePicker months run from 0. March (monthValue 3) goes in as 2, and a picked 2 comes
        // back as month 3.
        return DatePickerDialog(requireContext(), { _, year, month, day ->
            setFragmentResult(
                arguments.getString(ARGUMENT_REQUEST_CODE).orEmpty(),
                bundleOf(DIALOG_RESULT to LocalDate.of(year, month + 1, day))
            )
        }, shown.year, shown.monthValue - 1, shown.dayOfMonth).apply {
            arguments.getString(ARGUMENT_TITLE)?.let { setTitle(it) }
            // With one date, min and max are the same day, so only that day can be picked.
            dates.minOrNull()?.let { datePicker.minDate = it.toEpochMillis() }
            dates.maxOrNull()?.let { datePicker.maxDate = it.toEpochMillis() }
        }
    }

    /**
     * Midnight in the device's time zone, as DatePicker bounds are epoch milliseconds.
     */
    private fun LocalDate.toEpochMillis() = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
