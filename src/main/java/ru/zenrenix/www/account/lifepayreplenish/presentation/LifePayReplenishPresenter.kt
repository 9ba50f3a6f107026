/*
 * Drives the LifePay replenish screen. On first attach it disables the replenish button and
 * renders the account each time the interactor emits it. Each sum change is stored in the
 * interactor, and the button is enabled only for sums above zero. A click reads the stored sum,
 * takes the first driver info and asks the view to open the LifePay application with both.
 */
package ru.zenrenix.www.account.lifepayreplenish.presentation

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ru.zenrenix.www.account.lifepayreplenish.domain.DriverInfo
import ru.zenrenix.www.account.lifepayreplenish.domain.LifePayReplenishInteractor
import ru.zenrenix.www.account.lifepayreplenish.domain.LifePayReplenishState
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter

/**
 * Replenishes the account through the LifePay application with the sum entered; the button is
 * enabled for a sum above zero.
 */
class LifePayReplenishPresenter @Inject constructor(
    private val lifePayReplenishInteractor: LifePayReplenishInteractor
) : BasePresenter<LifePayReplenishState, LifePayReplenishView>(lifePayReplenishInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The button starts disabled because the stored sum is 0 until the driver types one.
        viewState.renderButtonReplenish(false)
        addDisposable(
            lifePayReplenishInteractor.observeAccount()
                .subscribe({ viewState.renderAccount(it) }, { LogUtils.error(it) })
        )
    }

    fun onReplenishSumChanged(sum: Float) {
        lifePayReplenishInteractor.setReplenishSum(sum)
        viewState.renderButtonReplenish(sum > 0)
    }

    fun onButtonReplenishClick() {
        val sum = lifePayReplenishInteractor.state.sum
        // The stored sum, not the button's state, decides here: a sum of 0 or below does nothing.
        if (sum > 0) {
            // If the driver-info stream completes without an item, first emits a DriverInfo with
            // both fields blank, so showLifePayApplication is still called. Items after the first
            // are ignored.
            addDisposable(
                lifePayReplenishInteractor.observeDriverInfo().first(DriverInfo("", ""))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ viewState.showLifePayApplication(it, sum) }, { LogUtils.error(it) })
            )
        }
    }
}

/**
 * Nothing about this screen is saved across recreation. An empty parcel is written, and reading it
 * back gives an empty instance.
 */
class LifePayReplenishParcelableState : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LifePayReplenishParcelableState> {
        override fun createFromParcel(parcel: Parcel) = LifePayReplenishParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<LifePayReplenishParcelableState>(size)
    }
}
