/*
 * renderPhotoTaken uses AddToEnd, so every disabled button is replayed in order after recreation,
 * following the latest camera-angle render.
 */
package ru.zenrenix.www.candidate.candidatephoto.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.candidate.candidatephoto.domain.CandidatePhotoCameraAngle

interface CandidatePhotoView : MvpView {

    @AddToEndSingle
    fun renderCameraAngles(cameraAngles: List<CandidatePhotoCameraAngle>)

    @AddToEnd
    fun renderPhotoTaken(cameraAngleId: Int)

    @OneExecution
    fun showErrorToast()
}
