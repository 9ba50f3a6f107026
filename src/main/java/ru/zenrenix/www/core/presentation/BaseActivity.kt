/*
 * Gives each screen activity its injected router, preferences and analytics sender, and builds its
 * view binding before the content view is set.
 */
package ru.zenrenix.www.core.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatActivity
import moxy.MvpPresenter
import moxy.ktx.moxyPresenter
import ru.zenrenix.www.core.CoreModule
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.data.analytics.StatSender
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.presentation.navigation.RouterMediator

/**
 * A Moxy activity with its view binding; the presenter comes from Hilt through [presenterProvider].
 */
abstract class BaseActivity<VB : ViewBinding, S, PS : Parcelable, P : MvpPresenter<*>> :
    MvpAppCompatActivity() {

    @Inject
    lateinit var presenterProvider: Provider<P>

    @Inject
    lateinit var router: RouterMediator

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * The qualifier picks which StatSender binding is injected.
     */
    @Inject
    @CoreModule.MyTrackerStatSenderType
    lateinit var statSender: StatSender

    /**
     * The factory runs lazily through Moxy's delegate, so presenterProvider must already be
     * injected when the presenter is first read.
     */
    val presenter: P by moxyPresenter { presenterProvider.get() }

    lateinit var binding: VB

    abstract fun inflateBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and set only here; reading it before onCreate throws.
        binding = inflateBinding()
        setContentView(binding.root)
    }

    /**
     * Does nothing by default; subclasses override it to draw a state.
     */
    open fun setState(state: S) {
    }

    fun sendStatEvent(event: EventModel) {
        statSender.sendEvent(event)
    }
}
