/*
 * Shows a non-dismissing AlertDialog with a ProgressBar. The optional time-out is scheduled on a
 * main-thread Handler, and that Handler is cleared when the fragment is destroyed.
 */
package ru.zenrenix.www.core.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A spinner with an optional text, shown under its class name as the tag; it closes itself after
 * the time-out (seconds) if one is given.
 */
class ProgressDialogFragment : DialogFragment() {

    companion object {
        /**
         * Cancelability is set on the fragment, not in the arguments; only text and timeOut go
         * into the bundle.
         */
        fun newInstance(text: String?, timeOut: Int, isCancelable: Boolean) = ProgressDialogFragment().apply {
            arguments = bundleOf("text" to text, "timeOut" to timeOut)
            this.isCancelable = isCancelable
        }
    }

    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val timeOut = requireArguments().getInt("timeOut")
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString("text"))
            .setView(ProgressBar(requireContext()))
            .create()
        // Zero or a negative value means the dialog stays until closed. For example, 5 closes it
        // after 5000 ms.
        if (timeOut > 0) handler.postDelayed({ dismissAllowingStateLoss() }, timeOut * 1000L)
        return dialog
    }

    override fun onDestroy() {
        // Drops the pending dismissal so it cannot fire on a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
