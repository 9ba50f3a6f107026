package ru.zenrenix.www.mainactivity.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.databinding.ActivityMainBinding
import ru.zenrenix.www.service.TMService

/**
 * Each key string equals its constant name, so keys cannot collide.
 */
private const val EXIT_APPLICATION_REQUEST_CODE = "EXIT_APPLICATION_REQUEST_CODE"

private const val RESTART_APPLICATION_REQUEST_CODE = "RESTART_APPLICATION_REQUEST_CODE"

private const val HOME_FRAGMENT_ID = "HOME_FRAGMENT_ID"

private const val REQUEST_BASE_PERMISSION = 608

private const val FOUND_CONNECTION_INTERVAL = 1L

/**
 * The main screen: its fragments open in [ActivityMainBinding.mainContainer] through
 * MainActivityRouter, and the background service that keeps the server link starts with it.
 * [isCreated] tells whether one exists now.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    companion object {
        private var created = false

        @JvmStatic
        fun isCreated(): Boolean = created

        fun show(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        startService(Intent(this, TMService::class.java))
    }

    override fun onDestroy() {
        created = false
        super.onDestroy()
    }
}
