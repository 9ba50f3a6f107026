/*
 * A connection-error sheet in the authorization navigation graph, with buttons to retry or leave,
 * and, when its arguments ask for it, a button that opens the questionnaire.
 */
package ru.zenrenix.www.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zenrenix.www.authorization.databinding.FragmentAuthErrorBinding
import ru.zenrenix.www.core.data.preferences.AppPreference

/**
 * The connection-error sheet: "Repeat" connects again with the saved settings and goes back to
 * the connection progress, "Close" closes authorization.
 */
@AndroidEntryPoint(Fragment::class)
class AuthErrorFragment : Hilt_AuthErrorFragment() {

    @Inject
    lateinit var appPreference: AppPreference

    private var _binding: FragmentAuthErrorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The !! throws if a listener or any other
     * code reads it outside that span.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonRepeat.setOnClickListener {
            // The sheet is popped first; a new connection is then started with the settings
            // already saved in preferences.
            findNavController().popBackStack()
            appPreference.connect()
        }
        binding.buttonClose.setOnClickListener {
            // Finishes the whole hosting activity, not just this sheet.
            requireActivity().finish()
        }
        // With the candidate sign-up on, a newcomer goes on to the questionnaire sheet.
        if (arguments?.getBoolean("ARGUMENT_NAVIGATE_TO_QUEST") == true) {
            binding.buttonQuest.visibility = View.VISIBLE
            binding.buttonQuest.setOnClickListener {
                findNavController().navigate(R.id.action_start_to_fragment_quest)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
