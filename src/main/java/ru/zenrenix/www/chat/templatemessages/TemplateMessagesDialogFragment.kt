/*
 * Shows a list dialog of template message texts and hands the tapped text back through the
 * fragment result API. newInstance stores the caller's request key in the arguments.
 * onCreateDialog subscribes to the template stream, asks the network source for the templates and
 * fills the list on the main thread. onDestroy disposes the subscription.
 */
package ru.zenrenix.www.chat.templatemessages

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.zenrenix.www.chat.R
import ru.zenrenix.www.core.data.network.templatemessage.TemplateMessagesNetwork
import ru.zenrenix.www.core.domain.LogUtils

/**
 * The dispatcher's template messages to pick one from; the pick goes back to the requester as
 * [TEMPLATE_MESSAGE_RESULT] under its request code.
 */
@AndroidEntryPoint(DialogFragment::class)
class TemplateMessagesDialogFragment : Hilt_TemplateMessagesDialogFragment() {

    companion object {
        const val TEMPLATE_MESSAGE_RESULT = "TEMPLATE_MESSAGE_RESULT"
        private const val ARGUMENT_REQUEST_CODE = "ARGUMENT_REQUEST_CODE"

        fun newInstance(requestCode: String) = TemplateMessagesDialogFragment().apply {
            arguments = bundleOf(ARGUMENT_REQUEST_CODE to requestCode)
        }
    }

    @Inject
    lateinit var templateMessagesNetwork: TemplateMessagesNetwork

    private var disposable: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument becomes an empty result key rather than a crash, so the fragment is
        // meant to be created through newInstance.
        val requestCode = requireArguments().getString(ARGUMENT_REQUEST_CODE).orEmpty()
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        disposable = templateMessagesNetwork.observeTemplateMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                adapter.clear()
                // Every emission clears and refills the adapter, so the list shows only the texts
                // of the latest response.
                adapter.addAll(response.messages.map { it.text })
            }, { LogUtils.error(it) })
        templateMessagesNetwork.requireTemplateMessages()
        // Tapping a list item sets the result under the request key, and AlertDialog dismisses the
        // dialog after an item click. The negative button only closes the dialog and sets no
        // result.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.chat_template_messages)
            .setAdapter(adapter) { _, which ->
                adapter.getItem(which)?.let { setFragmentResult(requestCode, bundleOf(TEMPLATE_MESSAGE_RESULT to it)) }
            }
            .setNegativeButton(R.string.s_no, null)
            .create()
    }

    override fun onDestroy() {
        // Disposing here stops later emissions from reaching an adapter whose dialog is gone.
        disposable?.dispose()
        super.onDestroy()
    }
}
