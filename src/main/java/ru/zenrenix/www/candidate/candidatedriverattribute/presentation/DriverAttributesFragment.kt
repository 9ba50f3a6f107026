/*
 * Renders the presenter's attributes and, on Next, reads the edited values against that same list
 * and hands them to the presenter. After the save, the presenter calls routeToNextStep, which
 * opens the car attributes step without any arguments.
 */
package ru.zenrenix.www.candidate.candidatedriverattribute.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.candidate.R
import ru.zenrenix.www.candidate.candidatedriverattribute.domain.DriverAttributeRouter
import ru.zenrenix.www.candidate.databinding.FragmentCandidateAttributesBinding
import ru.zenrenix.www.candidate.readAttributes
import ru.zenrenix.www.candidate.renderAttributes
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.showToastLong

@AndroidEntryPoint(BaseFragment::class)
class DriverAttributesFragment :
    Hilt_DriverAttributesFragment<FragmentCandidateAttributesBinding, Unit, Bundle, DriverAttributesPresenter>(),
    DriverAttributesView {

    override fun inflateBinding(container: ViewGroup?) = FragmentCandidateAttributesBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNext.setOnClickListener {
            // Before the first load succeeds, the list given to readAttributes is empty.
            presenter.onNextButtonClick(binding.layoutAttributes.readAttributes(presenter.attributes))
        }
    }

    override fun renderAttributes(attributes: List<Attribute>) {
        binding.layoutAttributes.renderAttributes(attributes)
    }

    override fun routeToNextStep(router: DriverAttributeRouter) {
        // The when is an expression over a sealed class, so it must cover every route to compile.
        findNavController().navigate(
            when (router) {
                DriverAttributeRouter.RouteToCar -> R.id.action_driver_attribute_to_car_attribute
            }
        )
    }

    override fun showErrorToast() {
        context?.showToastLong(getString(R.string.server_is_not_responding))
    }
}
