package ru.zenrenix.www.core.presentation

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class TMApplication : Hilt_TMApplication()
