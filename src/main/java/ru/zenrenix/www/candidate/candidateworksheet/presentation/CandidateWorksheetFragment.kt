/*
 * Shows the candidate worksheet. One EditText per worksheet key is built at runtime inside
 * layoutFields, tagged with its key and given a hint from a string array. Those tags are how
 * values are read out and filled back in. Next hands the presenter a key-to-text map, and
 * check-status asks for the status again. The presenter answers through the view calls: saved
 * values, progress, a status text, routing to driver attributes, an error toast or closing the
 * activity.
 */
package ru.zenrenix.www.candidate.candidateworksheet.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.candidate.R
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_ADDRESS
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_BIRTHDATE
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_CAR_COLOR
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_CAR_MARK
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_CAR_MODEL
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_CAR_NUMBER
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_CAR_YEAR
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_CITY
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_DRIVER_LICENSE
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_DRIVER_LICENSE_EXPIRE_DATE
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_DRIVER_TYPE
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_GENDER
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_NAME
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_PASSPORT
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_PHONE
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateStatusKind
import ru.zenrenix.www.candidate.databinding.FragmentCandidateWorksheetBinding
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.showToastLong

/**
 * The worksheet's fields, one per key in the order of the hints (R.array.candidate_worksheet_hints).
 */
private val WORKSHEET_KEYS = listOf(
    CANDIDATE_NAME, CANDIDATE_PHONE, CANDIDATE_BIRTHDATE, CANDIDATE_GENDER, CANDIDATE_CITY, CANDIDATE_ADDRESS,
    CANDIDATE_PASSPORT, CANDIDATE_DRIVER_TYPE, CANDIDATE_DRIVER_LICENSE, CANDIDATE_DRIVER_LICENSE_EXPIRE_DATE,
    CANDIDATE_CAR_MARK, CANDIDATE_CAR_MODEL, CANDIDATE_CAR_YEAR, CANDIDATE_CAR_COLOR, CANDIDATE_CAR_NUMBER
)

@AndroidEntryPoint(BaseFragment::class)
class CandidateWorksheetFragment :
    Hilt_CandidateWorksheetFragment<FragmentCandidateWorksheetBinding, Unit, Bundle, CandidateWorksheetPresenter>(),
    CandidateWorksheetView {

    override fun inflateBinding(container: ViewGroup?) = FragmentCandidateWorksheetBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The array is indexed in step with WORKSHEET_KEYS, so it needs at least 15 entries. A
        // shorter array throws at hints[index].
        val hints = resources.getStringArray(R.array.candidate_worksheet_hints)
        WORKSHEET_KEYS.forEachIndexed { index, key ->
            binding.layoutFields.addView(EditText(requireContext()).apply {
                // The key used as the tag is what fieldOf and renderWorksheet search for.
                // findViewWithTag returns the first view whose tag equals the key.
                tag = key
                hint = hints[index]
            })
        }
        binding.buttonNext.setOnClickListener {
            // associateWith keeps the WORKSHEET_KEYS order and maps each key to its field's
            // current text, with an empty field as an empty string. The presenter saves this map
            // and then registers the candidate.
            presenter.onNextButtonClick(WORKSHEET_KEYS.associateWith { fieldOf(it).text.toString() })
        }
        binding.buttonCheckStatus.setOnClickListener { presenter.onCheckStatusClick() }
        // Runs after the fields exist, because renderWorksheet finds them by tag. Without
        // arguments or the key, send is false. The presenter's isSent flag stops a repeated call
        // with true from sending again, unless the earlier send failed.
        presenter.onStart(arguments?.getBoolean(ARGUMENT_SEND) ?: false)
    }

    private fun fieldOf(key: String): EditText = binding.layoutFields.findViewWithTag(key)

    override fun renderWorksheet(fields: Map<String, String>) {
        // The safe call skips any key with no matching field, for example a saved entry under a
        // key that is not in WORKSHEET_KEYS.
        fields.forEach { (key, value) -> binding.layoutFields.findViewWithTag<EditText>(key)?.setText(value) }
    }

    override fun renderProgressBar(isVisible: Boolean) {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun renderStatus(status: CandidateStatusKind) {
        // The when is an expression covering every CandidateStatusKind, so adding a new kind will
        // not compile until it gets a text.
        binding.textStatus.setText(
            when (status) {
                CandidateStatusKind.Checking -> R.string.s_candidate_status_checking
                CandidateStatusKind.Approved -> R.string.s_candidate_status_approved
                CandidateStatusKind.Rejected -> R.string.s_candidate_status_rejected
                CandidateStatusKind.Unknown -> R.string.s_candidate_status_unknown
            }
        )
        // Once any status is shown, the check-status button is made visible.
        binding.buttonCheckStatus.visibility = View.VISIBLE
    }

    override fun routeToDriverAttributes() {
        findNavController().navigate(R.id.action_candidate_worksheet_to_driver_attribute)
    }

    override fun showErrorToast() {
        // The context is null once the fragment is detached, and then no toast is shown.
        context?.showToastLong(getString(R.string.server_is_not_responding))
    }

    override fun finishActivity() {
        // The presenter calls this when the status is Approved, right after rendering that status.
        requireActivity().finish()
    }

    companion object {
        /** Set when the steps after the worksheet are done, so the sign-up is sent. */
        const val ARGUMENT_SEND = "ARGUMENT_SEND"
    }
}
