/*
 * The car attributes contract: under Moxy's strategies the latest render is replayed to a
 * reattached view, while routing and toasts run once.
 */
package ru.zenrenix.www.candidate.candidatecarattribute.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.candidate.candidatecarattribute.domain.CarAttributeRouter
import ru.zenrenix.www.core.domain.attributes.Attribute

interface CarAttributesView : MvpView {

    @AddToEndSingle
    fun renderAttributes(attributes: List<Attribute>)

    @OneExecution
    fun routeToNextStep(router: CarAttributeRouter)

    @OneExecution
    fun showErrorToast()
}
