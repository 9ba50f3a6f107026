/*
 * Starts the app's core on creation and counts started activities, so isOnBackground reads true
 * while none is started.
 */
package ru.zenrenix.www.core.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import dagger.hilt.android.HiltAndroidApp
import ru.zenrenix.www.Core

@HiltAndroidApp(Application::class)
class TMApplication : Hilt_TMApplication() {

    /**
     * Rises on each onActivityStarted and falls on each onActivityStopped; Android runs these
     * callbacks on the main thread.
     */
    private var startedActivities = 0

    /** True while none of the app's activities is started (shown). */
    val isOnBackground: Boolean
        get() = startedActivities == 0

    override fun onCreate() {
        super.onCreate()
        // Core.init follows super.onCreate, so it runs after the Hilt base class's own setup.
        Core.init(this)
        // Counts every activity of the app; for example two started activities give 2, stopping
        // one gives 1, and the app is still in the foreground.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
