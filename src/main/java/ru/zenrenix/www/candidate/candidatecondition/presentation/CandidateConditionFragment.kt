/*
 * Shows the candidate terms screen. The screen has a conditions text, an agreement line with
 * clickable contract offer and privacy policy links, a progress bar and a continue button. The
 * presenter drives the view through render methods that each take a DataState. Only the Loaded
 * state shows the text, enables the button and hides the progress bar. A button click hands
 * control to the presenter and sends an analytics event when the host is a CandidateMainActivity.
 * The presenter then calls routeToNextStep, finishActivity or showErrorToast to leave the screen
 * or report a failure.
 */
package ru.zenrenix.www.candidate.candidatecondition.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.candidate.R
import ru.zenrenix.www.candidate.candidatecondition.domain.CandidateConditionState
import ru.zenrenix.www.candidate.candidatecondition.domain.DataState
import ru.zenrenix.www.candidate.candidatecondition.domain.Router
import ru.zenrenix.www.candidate.candidatemain.presentation.CandidateMainActivity
import ru.zenrenix.www.candidate.databinding.FragmentCandidateConditionBinding
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.renderLinkPart
import ru.zenrenix.www.core.presentation.extensions.showToastLong

@AndroidEntryPoint(BaseFragment::class)
internal class CandidateConditionFragment :
    Hilt_CandidateConditionFragment<FragmentCandidateConditionBinding, CandidateConditionState, CandidateConditionParcelableState, CandidateConditionPresenter>(),
    CandidateConditionView {

    /**
     * The container argument is ignored, so the binding is inflated without a parent.
     */
    override fun inflateBinding(container: ViewGroup?) = FragmentCandidateConditionBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonContinue.apply {
            setOnClickListener {
                presenter.onNextButtonClick()
                // отправляем событие согласился с условиями использования
                (requireActivity() as? CandidateMainActivity)?.sendStatEvent(EventModel("on_agreement_accepted"))
            }

            // The button starts disabled, and only renderNextButton with DataState.Loaded turns it
            // on, so it cannot be tapped before the data arrives.
            isEnabled = false
        }

        // The agreement text depends only on string resources, so it is built once here, while
        // renderTextAgreementVisibility decides later whether it is shown.
        renderTextAgreement()
    }

    override fun renderCondition(text: String) {
        binding.textCondition.apply {
            this.text = text
            // Text received from the presenter is aligned left and vertically centered, while the
            // local fallback in renderLocalConditionText is fully centered.
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        }
    }

    override fun renderLocalConditionText() {
        binding.textCondition.apply {
            text = getString(R.string.default_condition)
            gravity = Gravity.CENTER
        }
    }

    override fun renderConditionVisibility(state: DataState) {
        binding.textCondition.visibility = if (state == DataState.Loaded) View.VISIBLE else View.GONE
    }

    override fun renderNextButton(state: DataState) {
        binding.buttonContinue.isEnabled = state == DataState.Loaded
    }

    override fun renderTextAgreementVisibility(state: DataState) {
        // The agreement is visible only when the state is Loaded and at least one of the two link
        // resources is non-blank, which mirrors the checks in renderTextAgreement.
        binding.textAgreement.visibility = if (state == DataState.Loaded &&
            (getString(R.string.candidate_contract_offer).isNotBlank() || getString(R.string.privacy_policy).isNotBlank())
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun renderTextAgreement() {
        val contractOffer = getString(R.string.candidate_contract_offer)
        val privacyPolicy = getString(R.string.privacy_policy)

        val agreementString = StringBuilder(getString(R.string.s_candidate_registration_agreement))

        binding.textAgreement.apply {
            // The suffix depends on which links exist. If both exist, the policy and contract
            // offer phrases are added. If only the policy exists, just the policy phrase is added.
            // Every other case adds the contract offer phrase, even when both are blank, and then
            // renderTextAgreementVisibility keeps the view hidden.
            text = when {
                contractOffer.isNotBlank() && privacyPolicy.isNotBlank() -> agreementString.apply {
                    append(" ")
                    append(getString(R.string.s_candidate_conf_policy))
                    append(" ")
                    append(getString(R.string.s_candidate_registration_agreement_contract_offer))
                }
                privacyPolicy.isNotBlank() -> agreementString.apply {
                    append(" ")
                    append(getString(R.string.s_candidate_conf_policy))
                }
                else -> agreementString.apply {
                    append(" ")
                    append(getString(R.string.s_candidate_contract_offer))
                }
            }
        }

        // A link is attached only for a non-blank URL resource, and a click opens that URL through
        // the router with the current activity.
        if (contractOffer.isNotBlank()) {
            binding.textAgreement.renderLinkPart(getString(R.string.s_candidate_contract_offer), {
                router.openLink(requireActivity(), contractOffer)
            }, isMaterialTheme = false)
        }

        if (privacyPolicy.isNotBlank()) {
            binding.textAgreement.renderLinkPart(getString(R.string.s_candidate_conf_policy), {
                router.openLink(requireActivity(), privacyPolicy)
            }, isMaterialTheme = false)
        }
    }

    override fun renderProgressBar(state: DataState) {
        // Any state other than Loaded keeps the progress bar visible.
        binding.progressBar.visibility = if (state == DataState.Loaded) View.GONE else View.VISIBLE
    }

    override fun routeToNextStep(router: Router) {
        val navigator: NavController = findNavController()
        when (router) {
            // None leaves the screen in place, and each other Router value maps to one navigation
            // action from this fragment.
            Router.None -> {}
            Router.RouteToWorksheet -> navigator.navigate(R.id.action_fragment_condition_to_candidate_worksheet)
            Router.RouteToReferralCode -> navigator.navigate(R.id.action_fragment_condition_to_referral_code)
            Router.RouteToPartners -> navigator.navigate(R.id.action_fragment_condition_to_partner_fragment)
        }
    }

    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun showErrorToast() {
        // Because the call goes through context?., nothing is shown once the fragment has no
        // context.
        context?.showToastLong(getString(R.string.server_is_not_responding))
    }
}
