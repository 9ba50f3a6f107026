/*
 * Lets the driver pick one refuse reason from the local database list and, when that reason needs
 * it, type a comment. Done returns both as a fragment result under the request code given to
 * newInstance. The reasons load once per view on an io thread and arrive on the main thread into
 * reasons. chosen holds the picked entity, and render recomputes the comment field and the Done
 * button after each pick or text change. The load is disposed in onDestroyView.
 */
package ru.zenrenix.www.order.refusereason.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao
import ru.zenrenix.www.core.data.database.entity.refusereason.RefuseReasonEntity
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.order.databinding.FragmentRefuseReasonBinding

/**
 * The reasons the driver may give for refusing an order, one to pick, with a comment where the
 * reason asks for one; the pick goes back to the requester under its request code.
 */
@AndroidEntryPoint(DialogFragment::class)
class RefuseReasonDialogFragment : Hilt_RefuseReasonDialogFragment() {

    /**
     * The result keys are public so the listener can read the reason's remote id and the comment
     * by the same names.
     */
    companion object {
        const val DIALOG_RESULT_REFUSE_REASON_ID = "DIALOG_RESULT_REFUSE_REASON_ID"
        const val DIALOG_RESULT_REFUSE_REASON_COMMENT = "DIALOG_RESULT_REFUSE_REASON_COMMENT"
        private const val ARGUMENT_REQUEST_CODE = "ARGUMENT_REQUEST_CODE"

        /**
         * The request code becomes the result key when Done is pressed, so the requester must
         * listen under the same code.
         */
        fun newInstance(requestCode: String) = RefuseReasonDialogFragment().apply {
            arguments = bundleOf(ARGUMENT_REQUEST_CODE to requestCode)
        }
    }

    @Inject
    lateinit var refuseReasonDao: RefuseReasonDao

    private lateinit var binding: FragmentRefuseReasonBinding
    /**
     * Stays empty until the database read returns, so no rows show and Done stays disabled.
     */
    private var reasons: List<RefuseReasonEntity> = emptyList()
    private var chosen: RefuseReasonEntity? = null
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRefuseReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.editTextComment.doAfterTextChanged { render() }
        // The first render runs before any pick, with the comment field hidden and Done disabled.
        render()
        // The DAO call runs off the main thread. A read error is only logged and the list stays
        // empty.
        disposable = Single.fromCallable { refuseReasonDao.getRefuseReasons() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                reasons = list
                adapter.notifyDataSetChanged()
            }, { LogUtils.error(it) })
        binding.buttonDone.setOnClickListener {
            // A click without a chosen reason does nothing.
            val reason = chosen ?: return@setOnClickListener
            // The comment is sent even when the reason needs none, as whatever was typed or an
            // empty string. A missing request code becomes the empty string.
            setFragmentResult(
                requireArguments().getString(ARGUMENT_REQUEST_CODE).orEmpty(),
                bundleOf(
                    DIALOG_RESULT_REFUSE_REASON_ID to reason.remoteId,
                    DIALOG_RESULT_REFUSE_REASON_COMMENT to binding.editTextComment.text?.toString().orEmpty()
                )
            )
            dismiss()
        }
    }

    /**
     * Disposing here stops a late database result from reaching an adapter whose view is gone.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Done needs a reason, and a comment when the reason asks for one.
     */
    private fun render() {
        val isNeedComment = chosen?.isNeedComment == true
        binding.editLayoutComment.isVisible = isNeedComment
        // Example: a reason that needs a comment, with only spaces typed, keeps Done disabled,
        // because blank text counts as empty.
        binding.buttonDone.isEnabled = chosen != null && (!isNeedComment || !binding.editTextComment.text.isNullOrBlank())
    }

    /**
     * The rows are platform single-choice rows, and a row is checked when its reason equals
     * chosen. Each pick rebinds all rows so the old check is cleared.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val reason = reasons[position]
            (holder.itemView as CheckedTextView).apply {
                text = reason.name
                isChecked = reason == chosen
                setOnClickListener {
                    chosen = reason
                    notifyDataSetChanged()
                    render()
                }
            }
        }

        override fun getItemCount() = reasons.size
    }
}
