/*
 * Shows the car attributes, reads back the user's edits when Next is pressed and passes them to
 * the presenter, which stores them and then calls routeToNextStep. The edits are read against the
 * presenter's attributes, the list last rendered, so the layout and that list must describe the
 * same attributes.
 */
package ru.zenrenix.www.candidate.candidatecarattribute.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.candidate.R
import ru.zenrenix.www.candidate.candidatecarattribute.domain.CarAttributeRouter
import ru.zenrenix.www.candidate.candidateworksheet.presentation.CandidateWorksheetFragment
import ru.zenrenix.www.candidate.databinding.FragmentCandidateAttributesBinding
import ru.zenrenix.www.candidate.readAttributes
import ru.zenrenix.www.candidate.renderAttributes
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.showToastLong

@AndroidEntryPoint(BaseFragment::class)
class CarAttributesFragment :
    Hilt_CarAttributesFragment<FragmentCandidateAttributesBinding, Unit, Bundle, CarAttributesPresenter>(),
    CarAttributesView {

    override fun inflateBinding(container: ViewGroup?) = FragmentCandidateAttributesBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNext.setOnClickListener {
            // Until the first load succeeds, presenter.attributes is empty, and that empty list is
            // what readAttributes gets.
            presenter.onNextButtonClick(binding.layoutAttributes.readAttributes(presenter.attributes))
        }
    }

    override fun renderAttributes(attributes: List<Attribute>) {
        binding.layoutAttributes.renderAttributes(attributes)
    }

    override fun routeToNextStep(router: CarAttributeRouter) {
        // Both routes receive the same send flag, so the photo step also gets it in its arguments.
        findNavController().navigate(
            when (router) {
                CarAttributeRouter.RouteToPhoto -> R.id.action_car_attribute_to_photo
                CarAttributeRouter.RouteToWorksheet -> R.id.action_car_attribute_to_candidate_worksheet
            },
            // Without photos the worksheet is next, and it sends the sign-up.
            bundleOf(CandidateWorksheetFragment.ARGUMENT_SEND to true)
        )
    }

    override fun showErrorToast() {
        // Once the fragment is detached, context is null and no toast is shown.
        context?.showToastLong(getString(R.string.server_is_not_responding))
    }
}
