/*
 * Declares what the LifePay replenish presenter asks of its screen. The AddToEndSingle commands
 * keep only their latest call, which is replayed to a re-attached view. showLifePayApplication
 * runs once and is not replayed.
 */
package ru.zenrenix.www.account.lifepayreplenish.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.lifepayreplenish.domain.DriverInfo
import ru.zenrenix.www.account.lifepayreplenish.domain.LifePayReplenishState
import ru.zenrenix.www.core.presentation.BaseView

interface LifePayReplenishView : BaseView<LifePayReplenishState> {

    @AddToEndSingle
    fun renderAccount(account: Account)

    @AddToEndSingle
    fun renderButtonReplenish(isEnabled: Boolean)

    @OneExecution
    fun showLifePayApplication(driverInfo: DriverInfo, replenishSum: Float)
}
