package ru.zenrenix.www.candidate.candidatemain.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface CandidateMainView : MvpView {

    /** A candidate who signed up before goes on from the worksheet. */
    @OneExecution
    fun renderStartDestination(destinationId: Int)
}
