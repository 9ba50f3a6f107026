package ru.zenrenix.www.mainactivity.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Each key string equals its constant name, so keys cannot collide.
 */
private const val EXIT_APPLICATION_REQUEST_CODE = "EXIT_APPLICATION_REQUEST_CODE"

private const val RESTART_APPLICATION_REQUEST_CODE = "RESTART_APPLICATION_REQUEST_CODE"

private const val HOME_FRAGMENT_ID = "HOME_FRAGMENT_ID"

private const val REQUEST_BASE_PERMISSION = 608

private const val FOUND_CONNECTION_INTERVAL = 1L

/**
 * The main screen. [isCreated] tells whether one exists now.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        private var created = false

        @JvmStatic
        fun isCreated(): Boolean = created
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
    }

    override fun onDestroy() {
        created = false
        super.onDestroy()
    }
}
