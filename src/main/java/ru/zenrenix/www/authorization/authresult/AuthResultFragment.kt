package ru.zenrenix.www.authorization.authresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.zenrenix.www.authorization.R
import ru.zenrenix.www.authorization.databinding.FragmentAuthResultBinding
import ru.zenrenix.www.authorization.utils.FinishActivityListener

/**
 * The end of a password recovery by SMS: the new login and password the server gave. The app
 * logs in with them by itself; "Войти" opens the main screen, as a confirmed SMS login does.
 */
class AuthResultFragment : Fragment() {

    companion object {
        const val ARGUMENT_LOGIN = "ARGUMENT_LOGIN"
        const val ARGUMENT_PASSWORD = "ARGUMENT_PASSWORD"
    }

    private var _binding: FragmentAuthResultBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The login comes as the driver id, a number.
        binding.textLogin.text = getString(R.string.s_auth_result_login, arguments?.get(ARGUMENT_LOGIN)?.toString().orEmpty())
        binding.textPassword.text = getString(R.string.s_auth_result_password, arguments?.getString(ARGUMENT_PASSWORD).orEmpty())
        binding.buttonEnter.setOnClickListener {
            (activity as? FinishActivityListener)?.finishActivity(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
