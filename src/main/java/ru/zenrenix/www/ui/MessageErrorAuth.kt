/*
 * Shows an authentication error as a dialog-styled activity whose title, text, auto-close delay
 * and three optional buttons all arrive as intent extras. Callers go through the public show,
 * which maps each MessageErrorAuthEnums value to a preset and packs it into an Intent. onCreate
 * reads the same keys back, so each key must match on both sides. The dialog closes either by a
 * one-shot timer or, when no delay is set, on the next main activity update from Core. Both
 * subscriptions live in one CompositeDisposable that onDestroy disposes, and the repeat and
 * settings buttons close the dialog before acting.
 */
package ru.zenrenix.www.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.zenrenix.www.Core
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.view.MessageErrorAuthEnums

class MessageErrorAuth : CommonAct() {
    companion object {
        /**
         * Intent extra keys shared by the private show that writes them and onCreate that reads
         * them.
         */
        private const val TITLE = "MESSAGE_ERROR_ACTIVITY_TITLE"
        private const val TEXT = "MESSAGE_ERROR_ACTIVITY_TEXT"
        private const val DELAY = "MESSAGE_ERROR_ACTIVITY_DELAY"
        private const val IS_SHOW_REPEAT = "MESSAGE_ERROR_ACTIVITY_IS_SHOW_REPEAT"
        private const val IS_SHOW_SETTINGS = "MESSAGE_ERROR_ACTIVITY_IS_SHOW_SETTINGS"
        private const val IS_SHOW_CLOSE = "MESSAGE_ERROR_ACTIVITY_IS_SHOW_CLOSE"

        @JvmStatic
        fun show(context: Context, text: String, enums: MessageErrorAuthEnums) {
            // Presets: WrongLoginOrPassword shows repeat and settings, EmptySettings shows only
            // settings, and AnotherError shows only close under the attention title; all three
            // pass a 10 second delay.
            when (enums) {
                MessageErrorAuthEnums.WrongLoginOrPassword -> showWrongLoginOrPassword(context, text)
                MessageErrorAuthEnums.EmptySettings -> showEmptySettings(context, text)
                MessageErrorAuthEnums.AnotherError -> showAnotherError(context, text)
            }
        }

        @JvmStatic
        private fun showEmptySettings(context: Context, text: String) {
            val title = context.getString(R.string.s_auth_error_title)
            show(context, title, text, 10, false, true, false)
        }

        @JvmStatic
        private fun showWrongLoginOrPassword(context: Context, text: String) {
            val title = context.getString(R.string.s_auth_error_title)
            show(context, title, text, 10, true, true, false)
        }

        @JvmStatic
        private fun showAnotherError(context: Context, text: String) {
            val title = context.getString(R.string.attention)
            show(context, title, text, 10, false, false, true)
        }

        @JvmStatic
        private fun show(context: Context, title: String, text: String, delay: Int, isShowRepeat: Boolean, isShowSettings: Boolean, isShowClose: Boolean) {
            val intent = Intent(context, MessageErrorAuth::class.java)
            // The caller may hold the application's context, which starts activities in a new task only.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(TITLE, title)
            intent.putExtra(TEXT, text)
            intent.putExtra(DELAY, delay)
            intent.putExtra(IS_SHOW_REPEAT, isShowRepeat)
            intent.putExtra(IS_SHOW_SETTINGS, isShowSettings)
            intent.putExtra(IS_SHOW_CLOSE, isShowClose)
            context.startActivity(intent)
        }
    }

    /**
     * Shared by both close paths in onCreate, though the if/else adds only one of them per
     * instance.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.message_error_auth_activity)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Starting this activity without extras fails here, so it should only be launched through
        // show.
        val extras = intent.extras ?: throw IllegalArgumentException()

        val title = extras.getString(TITLE)
        val text = extras.getString(TEXT)
        // getInt gives 0 when the key is absent; every preset passes 10, so only an intent without
        // DELAY reaches the observer branch below.
        val delay = extras.getInt(DELAY)
        val isShowRepeat = extras.getBoolean(IS_SHOW_REPEAT, false)
        val isShowSettings = extras.getBoolean(IS_SHOW_SETTINGS, false)
        val isShowClose = extras.getBoolean(IS_SHOW_CLOSE, false)

        if (delay > 0) {
            compositeDisposable.add(initDismissTimer(delay))
        } else {
            // Without a timer the message closes once the main activity gets updated
            compositeDisposable.add(Core.observeUpdateMainActivity()
                    .subscribe {
                        super.onBackPressed()
                    })
        }
        findViewById<TextView>(R.id.title).text = title
        findViewById<TextView>(R.id.text_hint).text = text
        // The safe call lets the layout omit this frame; tapping it closes the dialog like the
        // close button.
        findViewById<View>(R.id.message_activity_frame)?.setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.button_repeat).visibility = if (isShowRepeat) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.button_repeat).setOnClickListener { repeat() }

        findViewById<Button>(R.id.button_settings).visibility = if (isShowSettings) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.button_settings).setOnClickListener { goToSettings() }

        findViewById<Button>(R.id.button_close).visibility = if (isShowClose) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.button_close).setOnClickListener { onBackPressed() }
    }

    /**
     * The dialog closes first, then the stored auth error code is cleared and the login is sent
     * again.
     */
    private fun repeat() {
        super.onBackPressed()
        Core.resetLastAuthErrorCode()
    }

    private fun goToSettings() {
        super.onBackPressed()
        RouterMediatorImpl.navigateToPreferencesCommon(this)
    }

    private fun initDismissTimer(delay: Int): Disposable {
        // Emits once after delay seconds on RxJava's computation scheduler; observeOn moves the
        // close onto the main thread, so delay 10 closes the dialog ten seconds after onCreate
        // unless onDestroy disposed it first.
        return Observable.timer(delay.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    super.onBackPressed()
                }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a pending timer or update observer from calling
        // onBackPressed afterwards.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
