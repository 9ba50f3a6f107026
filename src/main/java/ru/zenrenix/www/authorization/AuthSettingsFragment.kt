/*
 * Lets the user edit the server address and port kept in AppPreference. On Connect it saves them,
 * starts the connection and moves to the login sheet in loading mode.
 */
package ru.zenrenix.www.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginInteractor
import ru.zenrenix.www.authorization.databinding.FragmentAuthSettingsBinding
import ru.zenrenix.www.core.data.preferences.AppPreference

/**
 * The connection settings sheet: the server's address and port. "Connect" saves them and opens
 * the login sheet, which the screen keeps behind its progress until the server answers.
 */
@AndroidEntryPoint(Fragment::class)
class AuthSettingsFragment : Hilt_AuthSettingsFragment() {

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var authLoginInteractor: AuthLoginInteractor

    private var _binding: FragmentAuthSettingsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are prefilled from the stored values, so pressing Connect without changes
        // saves the same settings again.
        binding.editAddress.setText(appPreference.serverAddress1)
        binding.editPort.setText(appPreference.serverPort1)
        binding.buttonConnect.setOnClickListener {
            // Trimmed so that stray spaces typed around the address or port are not saved.
            appPreference.serverAddress1 = binding.editAddress.text.toString().trim()
            appPreference.serverPort1 = binding.editPort.text.toString().trim()
            appPreference.connect()
            // Popping up to nav_auth inclusively clears the authorization back stack, so Back from
            // the login sheet does not return here.
            findNavController().navigate(
                R.id.fragment_auth_login,
                null,
                NavOptions.Builder().setPopUpTo(R.id.nav_auth, true).build()
            )
            // Runs after the navigation and the connect call. The loading mode is switched on
            // first and then acted on, in that order.
            authLoginInteractor.setLoadingAuthSettingsMode(true)
            authLoginInteractor.onLoadingAuthSettingsMode()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
