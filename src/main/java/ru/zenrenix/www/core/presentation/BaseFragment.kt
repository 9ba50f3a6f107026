/*
 * Gives each main-screen fragment injected routers and a lazily created Moxy presenter, inflates
 * its binding in onCreateView and, once the view exists, may report it to the hosting activity's
 * analytics.
 */
package ru.zenrenix.www.core.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.MvpPresenter
import moxy.ktx.moxyPresenter
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter
import ru.zenrenix.www.core.presentation.navigation.RouterMediator

/**
 * A Moxy fragment of the main screen with its view binding; the presenter comes from Hilt through
 * [presenterProvider]. A fragment that names an [analyticConstant] sends it as an event when its
 * view is shown.
 */
abstract class BaseFragment<VB : ViewBinding, S, PS : Parcelable, P : MvpPresenter<*>> :
    MvpAppCompatFragment() {

    @Inject
    lateinit var mainActivityRouter: MainActivityRouter

    @Inject
    lateinit var routerProvider: Provider<RouterMediator>

    @Inject
    lateinit var presenterProvider: Provider<P>

    /**
     * Each read asks routerProvider, so which instance comes back depends on that binding's scope,
     * not on this fragment.
     */
    val router: RouterMediator
        get() = routerProvider.get()

    val presenter: P by moxyPresenter { presenterProvider.get() }

    lateinit var binding: VB

    /**
     * The empty default means no event is sent.
     */
    open var analyticConstant: String = ""

    /**
     * container may be null; it is handed on so the binding can take the parent's layout params.
     */
    abstract fun inflateBinding(container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding replaces the old one each time the view is recreated.
        binding = inflateBinding(container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event goes out only under a BaseActivity host; with any other activity the as? cast
        // yields null and nothing is sent.
        if (analyticConstant.isNotEmpty()) {
            (activity as? BaseActivity<*, *, *, *>)?.sendStatEvent(EventModel(analyticConstant))
        }
    }

    open fun setState(state: S) {
    }
}
