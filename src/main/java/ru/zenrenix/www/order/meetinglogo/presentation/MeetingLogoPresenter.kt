package ru.zenrenix.www.order.meetinglogo.presentation

import android.graphics.Bitmap
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoInteractor
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoState

/**
 * Shows the logo and the order's meeting attribute; a saved sign is offered to be opened in the
 * gallery.
 */
class MeetingLogoPresenter @Inject constructor(
    private val meetingLogoInteractor: MeetingLogoInteractor
) : BasePresenter<MeetingLogoState, MeetingLogoView>(meetingLogoInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(meetingLogoInteractor.observeLogo().subscribe({ viewState.renderLogo(it) }, LogUtils::error))
        addDisposable(meetingLogoInteractor.observeMeetingAttribute().subscribe({ viewState.renderAttribute(it) }, LogUtils::error))
    }

    fun saveLogo(logo: Bitmap) {
        addDisposable(
            meetingLogoInteractor.saveLogo(logo).subscribe({
                viewState.showSaveLogoMessage(true)
                viewState.showDialogOpenGallery()
            }, {
                LogUtils.error(it)
                viewState.showSaveLogoMessage(false)
            })
        )
    }

    /** The storage permission was granted for the save the driver asked for. */
    fun onSaveLogoGranted(logo: Bitmap) = saveLogo(logo)

    fun onGalleryDialogOkResult() {
        meetingLogoInteractor.state.savedLogoUri.ifPresent { viewState.showGallery(it) }
    }
}
