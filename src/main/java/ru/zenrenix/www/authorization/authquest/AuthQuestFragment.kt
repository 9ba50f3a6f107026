/*
 * Builds the questionnaire sheet in code as a single button with a fixed id and the become-driver
 * label. A tap asks the hosting activity to route to the candidate flow when that host is an
 * AuthMainActivity; in any other host the tap does nothing.
 */
package ru.zenrenix.www.authorization.authquest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import ru.zenrenix.www.authorization.R
import ru.zenrenix.www.authorization.authmain.presentation.AuthMainActivity

/**
 * The questionnaire sheet: a newcomer signs up as a driver from here.
 */
class AuthQuestFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            id = R.id.button_become_driver
            setText(R.string.s_auth_become_driver)
            setOnClickListener { (activity as? AuthMainActivity)?.routeToCandidate() }
        }
}
