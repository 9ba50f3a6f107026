/*
 * Shows one screen with a title, an optional description and an optional action button, all chosen
 * from the OneButtonMode that the presenter passes to render. Button clicks are forwarded to
 * presenter.onButtonClick. The navigation methods of OneButtonView are implemented here, either by
 * opening the system location settings or by routing through mainActivityRouter.
 */
package ru.zenrenix.www.core.presentation.onebutton.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.databinding.FragmentOneButtonBinding
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonMode
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonState

@AndroidEntryPoint(BaseFragment::class)
class OneButtonFragment :
    Hilt_OneButtonFragment<FragmentOneButtonBinding, OneButtonState, OneButtonParcelableState, OneButtonPresenter>(),
    OneButtonView {

    override fun inflateBinding(container: ViewGroup?): FragmentOneButtonBinding =
        FragmentOneButtonBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // No mode is passed with the click, so what a click does is left to the presenter.
            buttonAction.setThrottleClickListener {
                presenter.onButtonClick()
            }
        }
    }

    override fun render(mode: OneButtonMode) {
        // Each mode maps to a title, a description and button text. An empty string hides the
        // matching view further down, so every mode given "" for the button shows no button.
        val (title: String, description: String, buttonText: String) =
            when (mode) {
                // This is one of three modes that can show the button, along with
                // NeedPhotoInspection and NoShift.
                OneButtonMode.BlockedByBalance -> Triple(
                    getString(R.string.no_access),
                    getString(R.string.replenish_balance),
                    getString(R.string.do_replenishment)
                )

                OneButtonMode.BlockedByLocation -> Triple(
                    getString(R.string.no_access),
                    getString(R.string.order_access_disabled),
                    ""
                )

                is OneButtonMode.BlockedByReason ->
                    Triple(getString(R.string.you_blocked), mode.reason, "")

                is OneButtonMode.BlockedByTime ->
                    Triple(
                        getString(R.string.you_blocked),
                        "${getString(R.string.until_the_end_of_the_blocking)}\n${mode.seconds.sec2String()}",
                        ""
                    )

                // Only the title is shown, because the description and the button are both hidden.
                OneButtonMode.BlockedByUnknown ->
                    Triple(getString(R.string.you_blocked), "", "")

                is OneButtonMode.NoAuthorization ->
                    Triple(mode.message, "", "")

                is OneButtonMode.NoShift ->
                    if (mode.usedFinishShiftWithoutCoordinates && !mode.hasLocationCoordinates) {
                        // This applies while finishing without coordinates is in use and no
                        // coordinates exist yet. The message replaces the no-shift title, and the
                        // button stays hidden.
                        Triple(getString(R.string.getting_and_sending_coordinates), "", "")
                    } else {
                        // The start shift button appears only when canStartShift is true.
                        // Otherwise the no-shift title stands alone.
                        Triple(
                            getString(R.string.s_no_shift),
                            "",
                            if (mode.canStartShift) getString(R.string.menu_start_shift) else ""
                        )
                    }

                // This is also the default mode in OneButtonState, so it is what renders before
                // any other mode is set.
                OneButtonMode.NoNetworkConnection ->
                    Triple(getString(R.string.no_connecting), "", "")

                OneButtonMode.NeedPhotoInspection ->
                    Triple(
                        getString(R.string.no_access),
                        getString(R.string.pass_photo_inspection),
                        getString(R.string.menu_photo_inspection)
                    )
            }

        binding.run {
            textTitle.text = title

            textDescription.run {
                // GONE rather than INVISIBLE, so an empty description takes no space in the
                // layout.
                visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE

                text = description
            }

            buttonAction.run {
                // A hidden button cannot be clicked, so modes without button text offer the user
                // no action on this screen.
                visibility = if (buttonText.isNotEmpty()) View.VISIBLE else View.GONE

                text = buttonText
            }
        }
    }

    override fun showLocationSettings() {
        // Opens the system location settings as a new activity, and no result is read back from
        // it.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun showBalance() {
        mainActivityRouter.showAccountBalance()
    }

    override fun showPhotoInspection() {
        mainActivityRouter.showPhotoInspection(false)
    }

    override fun finish() {
        // The screen is left by asking the router for the main screen, not by ending the activity.
        mainActivityRouter.showMain()
    }
}
