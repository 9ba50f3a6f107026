/*
 * Loads a URL passed in the arguments into a WebView so that a bank card can be confirmed on that
 * page, then reports back through the fragment result API. onCreateView inflates the binding, and
 * onViewCreated then wires it up. The toolbar goes back through the injected router. The WebView
 * gets JavaScript and a client that hides the progress bar. On destroy, a result bundle is posted
 * under the request code taken from the arguments.
 */
package ru.zenrenix.www.account.addbankcard.presentation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zenrenix.www.account.databinding.FragmentAddBankCardWebConfirmationBinding
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter
import ru.zenrenix.www.core.presentation.utils.unsafeLazy

/**
 * Страница для валидации банковской карты
 */
@AndroidEntryPoint(Fragment::class)
class AddBankCardWebConfirmationFragment : Hilt_AddBankCardWebConfirmationFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and before any WebView callback
     * that reads it.
     */
    private lateinit var binding: FragmentAddBankCardWebConfirmationBinding

    /**
     * Read lazily, and first read only in onDestroy, so a missing argument throws
     * IllegalArgumentException when the screen closes, not when it opens.
     */
    private val argumentRequestCode by unsafeLazy {
        arguments?.getString("ADD_BANK_CARD_WEB_CONFIRMATION_ARGUMENT_REQUEST_CODE") ?: throw IllegalArgumentException(
            "AddBankCardWebViewFragment: argument request code isn't specified"
        )
    }

    private val argumentUrl by unsafeLazy {
        arguments?.getString("ADD_BANK_CARD_WEB_CONFIRMATION_ARGUMENT_URL")
            ?: throw IllegalArgumentException("AddBankCardWebViewFragment: argument url isn't specified")
    }

    @Inject
    lateinit var mainActivityRouter: MainActivityRouter

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            mainActivityRouter.back()
        }
        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Shows the primary error code and cancels the load.
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    Toast.makeText(
                        context,
                        "SSL Error: ${error?.primaryError}",
                        Toast.LENGTH_LONG
                    ).show()
                    handler?.cancel()
                    // Hidden here as well as in onPageFinished, so the spinner stops whichever way
                    // the load ends.
                    binding.progressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {}

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        // The load starts only after the client is set, so errors and the finish of the first page
        // go through the handlers above.
        binding.webView.loadUrl(argumentUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddBankCardWebConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Posted on every destroy under the caller's request code with the flag set to true,
        // whether the user left by the toolbar or another way.
        setFragmentResult(
            argumentRequestCode,
            bundleOf("ADD_BANK_CARD_WEB_CONFIRMATION_RESULT_IS_SUCCESS" to true)
        )
        super.onDestroy()
    }
}
