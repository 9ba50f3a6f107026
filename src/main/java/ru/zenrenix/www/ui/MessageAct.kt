package ru.zenrenix.www.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ru.zenrenix.www.R

/**
 * A short message over the app: the text of MESSAGE_ACTIVITY_TEXT, closed by itself after
 * MESSAGE_ACTIVITY_DELAY seconds (0: it stays until closed).
 */
open class MessageAct : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.message_activity)
        findViewById<TextView>(R.id.message_activity_text).text = intent.getStringExtra("MESSAGE_ACTIVITY_TEXT")
        val delay = intent.getIntExtra("MESSAGE_ACTIVITY_DELAY", 0)
        if (delay > 0) {
            handler.postDelayed({ finish() }, delay * 1000L)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
