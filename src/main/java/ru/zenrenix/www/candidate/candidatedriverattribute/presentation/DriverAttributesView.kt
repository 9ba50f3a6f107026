/*
 * Driver attributes contract: the latest attribute render is replayed to a reattached view, while
 * routing and the error toast run once.
 */
package ru.zenrenix.www.candidate.candidatedriverattribute.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.candidate.candidatedriverattribute.domain.DriverAttributeRouter
import ru.zenrenix.www.core.domain.attributes.Attribute

interface DriverAttributesView : MvpView {

    @AddToEndSingle
    fun renderAttributes(attributes: List<Attribute>)

    @OneExecution
    fun routeToNextStep(router: DriverAttributeRouter)

    @OneExecution
    fun showErrorToast()
}
