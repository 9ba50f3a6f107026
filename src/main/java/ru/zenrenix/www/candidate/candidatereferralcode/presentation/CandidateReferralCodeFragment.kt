/*
 * Referral-code screen: each edit and each button click goes to the presenter, and the presenter
 * calls the render methods back. The text field feeds onEditText on every change. Next sends the
 * field's current text, and Skip only asks to leave. The render methods write the entered code,
 * the correct or incorrect message, the Next button's enabled state and the Skip button's
 * visibility. They also navigate to the worksheet or show a long toast when the server does not
 * respond.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.candidate.R
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralCodeState
import ru.zenrenix.www.candidate.candidatereferralcode.domain.Router
import ru.zenrenix.www.candidate.databinding.FragmentCandidateReferralCodeBinding
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.showToastLong

@AndroidEntryPoint(BaseFragment::class)
class CandidateReferralCodeFragment :
    Hilt_CandidateReferralCodeFragment<FragmentCandidateReferralCodeBinding, CandidateReferralCodeState, CandidateReferralCodeParcelableState, CandidateReferralCodePresenter>(),
    CandidateReferralCodeView {

    override fun inflateBinding(container: ViewGroup?) = FragmentCandidateReferralCodeBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Editable may be null, so it is sent as an empty string. Every change reaches the
        // presenter, including text set by code.
        binding.editReferralCode.doAfterTextChanged { presenter.onEditText(it?.toString().orEmpty()) }
        // Next reads the field at click time rather than the last edited value held elsewhere.
        binding.buttonNext.setOnClickListener { presenter.onNextButtonClick(binding.editReferralCode.text.toString()) }
        binding.buttonSkip.setOnClickListener { presenter.onSkipButtonClick() }
    }

    override fun renderReferralCode(referralCode: String) {
        // If the text watcher is already registered, this setText fires it, so the restored code
        // also reaches the presenter's onEditText.
        binding.editReferralCode.setText(referralCode)
    }

    override fun renderIncorrectReferralCode() {
        binding.textReferralCodeState.setText(R.string.s_candidate_referral_code_incorrect)
    }

    override fun renderSkipButton() {
        binding.buttonSkip.visibility = View.VISIBLE
    }

    override fun renderCorrectReferralCode() {
        binding.textReferralCodeState.setText(R.string.s_candidate_referral_code_correct)
    }

    override fun routeToWorksheet(router: Router) {
        // Only the fixed navigation action is used. Nothing from the router argument, such as its
        // driverId, is passed to the destination.
        findNavController().navigate(R.id.action_fragment_referral_code_to_candidate_worksheet)
    }

    override fun renderEnabledNextButton(enabled: Boolean) {
        binding.buttonNext.isEnabled = enabled
    }

    override fun renderErrorConnection() {
        // The context is null once the fragment is detached, and then no toast is shown.
        context?.showToastLong(getString(R.string.server_is_not_responding))
    }
}
