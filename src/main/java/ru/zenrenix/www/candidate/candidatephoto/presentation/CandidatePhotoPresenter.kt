/*
 * Loads the camera angles on first attach and renders them. Each photo is saved through the main
 * repository, and on success its angle is marked as taken. All subscriptions share one
 * CompositeDisposable that is disposed in onDestroy.
 */
package ru.zenrenix.www.candidate.candidatephoto.presentation

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpPresenter
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateMainRepository
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

/**
 * One photo per camera angle the server asks for; each is kept until the sign-up is sent.
 */
class CandidatePhotoPresenter @Inject constructor(
    private val repository: CandidateMainRepository,
    private val schedulers: RxSchedulers
) : MvpPresenter<CandidatePhotoView>() {

    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        disposables.add(
            repository.getCameraAngles()
                .ioToMain(schedulers)
                .subscribe({ viewState.renderCameraAngles(it) }, { viewState.showErrorToast() })
        )
    }

    /**
     * A failed save leaves the button enabled, so that angle can be photographed again.
     */
    fun onPhotoTaken(cameraAngleId: Int, photo: ByteArray) {
        disposables.add(
            repository.savePhoto(cameraAngleId, photo)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ viewState.renderPhotoTaken(cameraAngleId) }, { viewState.showErrorToast() })
        )
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
