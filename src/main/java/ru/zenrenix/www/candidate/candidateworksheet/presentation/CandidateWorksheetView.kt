/*
 * Moxy view for the worksheet. Field values, progress and status are AddToEndSingle, so a
 * recreated view gets the latest of each back. Routing, error toasts and finishing run once.
 */
package ru.zenrenix.www.candidate.candidateworksheet.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateStatusKind

interface CandidateWorksheetView : MvpView {

    @AddToEndSingle
    fun renderWorksheet(fields: Map<String, String>)

    @AddToEndSingle
    fun renderProgressBar(isVisible: Boolean)

    @AddToEndSingle
    fun renderStatus(status: CandidateStatusKind)

    @OneExecution
    fun routeToDriverAttributes()

    @OneExecution
    fun showErrorToast()

    @OneExecution
    fun finishActivity()
}
