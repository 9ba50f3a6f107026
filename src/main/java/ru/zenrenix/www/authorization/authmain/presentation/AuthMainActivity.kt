/*
 * Hosts the authorization flow. A navigation host swaps the auth screens, and this activity acts
 * as the Moxy view of AuthMainPresenter, turning its commands into navigation and visibility
 * changes. The presenter drives the flow through renderFirstFragment and renderConnectToServer.
 * Each destination change is reported back to the presenter through onChangedSheet, which keeps
 * the screen and the presenter state in step. An SMS result arriving in onActivityResult is parsed
 * for a four-digit code, which goes to the presenter, and the flow ends through finishActivity,
 * which may first open the main screen.
 */
package ru.zenrenix.www.authorization.authmain.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.authorization.R
import ru.zenrenix.www.authorization.authmain.domain.AuthMainState
import ru.zenrenix.www.authorization.authmain.domain.AuthSheet
import ru.zenrenix.www.authorization.core.safeNavigate
import ru.zenrenix.www.authorization.databinding.ActivityAuthMainBinding
import ru.zenrenix.www.authorization.utils.FinishActivityListener
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener

@AndroidEntryPoint(BaseActivity::class)
class AuthMainActivity :
    Hilt_AuthMainActivity<ActivityAuthMainBinding, AuthMainState, AuthMainParcelableState, AuthMainPresenter>(),
    AuthMainView,
    FinishActivityListener {
    override fun inflateBinding(): ActivityAuthMainBinding {
        return ActivityAuthMainBinding.inflate(layoutInflater)
    }

    /**
     * Resolved lazily so the lookup runs only after super.onCreate has set up the layout; its
     * first use is in initViews.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.nav_auth_fragment)
    }

    // Matches a numeric SMS code of the expected length
    private val codeRegex by lazy {
        // With CODE_LENGTH 4 the pattern is \d{4}, and find returns the first run of four digits
        // anywhere in the text.
        Regex("\\d{$CODE_LENGTH}")
    }

    override fun setPortraitOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the soft keyboard stays hidden whenever this screen returns
        // to the foreground.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun initViews() {
        binding.buttonSettings.setThrottleClickListener { router.navigateToPreferencesMain(this) }
        // Every destination change is reported to the presenter by destination id, including
        // changes started from inside the fragments.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            presenter.onChangedSheet(destination.id)
        }
    }

    /**
     * On success the main screen is started before this activity finishes, so the user lands there
     * instead of on whatever was below.
     */
    override fun finishActivity(success: Boolean) {
        if (success) {
            showMainActivity()
            finish()
        } else {
            finish()
        }
    }

    private fun showMainActivity() {
        router.navigateToMainActivity(this)
    }

    override fun finishActivity() {
        finish()
    }

    override fun renderFirstFragment(sheet: AuthSheet) {
        LogUtils.debug("onStartAuth $sheet")
        // Connect shows the container and spinner, then starts auth and waits for
        // renderConnectToServer. The login sheets navigate first and then start auth. Any sheet
        // without its own branch falls back to navigateToLogin.
        when (sheet) {
            AuthSheet.ConnectSheet -> {
                renderFragmentContainer(true)
                renderProgressBar(true)
                presenter.onStartAuth()
            }
            AuthSheet.StartLoginSheet -> {
                navController.navigate(R.id.action_start_to_fragment_login)
                presenter.onStartAuth()
            }
            AuthSheet.LoginSheet -> {
                navController.navigate(R.id.fragment_auth_login)
                presenter.onStartAuth()
            }
            AuthSheet.SuccessCandidateStart -> presenter.onCandidateStart()
            AuthSheet.SettingsSheet -> {
                // Navigation is skipped when settings is already the current destination, so a
                // repeated command does not navigate to it a second time.
                if (navController.currentDestination?.id != R.id.fragment_auth_settings) {
                    navController.navigate(R.id.action_start_to_fragment_settings)
                }
                return
            }
            AuthSheet.QuestSheet -> {
                navController.navigate(R.id.action_start_to_fragment_quest)
            }
            AuthSheet.SmsSheet -> {
                navController.navigate(R.id.fragment_auth_sms)
            }
            else -> navigateToLogin()
        }
    }

    override fun renderConnectToServer(
        successAuth: Boolean,
        showAuth: Boolean,
        showError: Boolean,
        isAuthBeforeStart: Boolean,
        useCandidate: Boolean
    ) {
        // Only the first true flag is acted on, checked in the order successAuth, showAuth,
        // showError. If none is true nothing navigates, but the progress bar below is still
        // hidden.
        when {
            successAuth -> {
                showMainActivity()
                finishActivity()
            }
            showAuth -> {
                navController.safeNavigate(R.id.action_start_to_fragment_login)
                renderFragmentContainer(true)
            }
            showError -> {
                presenter.onErrorConnection()
                // The useCandidate flag reaches the error screen as its ARGUMENT_NAVIGATE_TO_QUEST
                // argument.
                navController.navigate(
                    R.id.action_start_to_fragment_error,
                    bundleOf("ARGUMENT_NAVIGATE_TO_QUEST" to useCandidate)
                )
                renderFragmentContainer(true)
            }
        }
        renderProgressBar(isVisible = false)
    }

    override fun renderProgressBar(isVisible: Boolean) {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun renderFragmentContainer(isFragmentVisible: Boolean) {
        binding.fragmentContainer.visibility = if (isFragmentVisible) View.VISIBLE else View.GONE
    }

    override fun renderLoadingAuthSettings(isAuthMode: Boolean) {
        // The inverse of renderFragmentContainer: true hides the fragment container and false
        // shows it.
        binding.fragmentContainer.visibility = if (isAuthMode) View.GONE else View.VISIBLE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // The hardware menu key opens preferences, the same as the settings button, and
            // returning true consumes the event.
            KeyEvent.KEYCODE_MENU -> {
                router.navigateToPreferencesMain(this)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun renderButtonPhone(phone: String) {
        // An empty number hides the button, though its click listener is still bound to that
        // number.
        binding.buttonPhone.visibility = if (phone.isNotEmpty()) View.VISIBLE else View.GONE
        binding.buttonPhone.setThrottleClickListener {
            router.callPhone(this, phone)
        }
    }

    override fun onChangeTheme() {
        // Recreating the activity rebuilds its views so a changed theme takes effect.
        recreate()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 0 with data is handled. The presenter gets a code
        // only when exactly CODE_LENGTH characters were parsed from the SMS text.
        if (resultCode == RESULT_OK && requestCode == 0 && data != null) {
            val msg = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") as String
            val parsedCode = parseMessage(msg)
            if (parsedCode.isNotEmpty() && parsedCode.length == CODE_LENGTH) {
                presenter.setSMSCode(parsedCode)
            }
        }
    }

    fun navigateToLogin() {
        navController.navigate(R.id.fragment_auth_login)
        presenter.onStartAuth()
    }

    fun routeToCandidate() {
        router.navigateToCandidate(this)
    }

    private fun parseMessage(message: String): String {
        // Example: "Your code is 5821." is trimmed and searched, giving "5821". An empty message,
        // or text without four consecutive digits, yields an empty string.
        val result = if (message.isNotEmpty()) codeRegex.find(message.trim())?.value?.trim() else ""
        return result.orEmpty()
    }

    companion object {
        private const val CODE_LENGTH = 4

        @JvmStatic
        fun show(context: Context): Boolean {
            return try {
                val intent = Intent(context, AuthMainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }
    }
}
