/*
 * Loads the candidate's car attributes once, when the first view attaches, and keeps them in
 * attributes so the fragment can read edits against them. Next stores the edited list through the
 * repository, then replaces attributes, renders the list again and asks the repository for the
 * next route. Every subscription is held in one CompositeDisposable that is disposed in onDestroy,
 * so results arriving after that reach no view.
 */
package ru.zenrenix.www.candidate.candidatecarattribute.presentation

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpPresenter
import ru.zenrenix.www.candidate.candidatecarattribute.domain.CarAttributesRepository
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.domain.extensions.ioToMain

/**
 * The server's attributes merged with the stored values; the edited ones are stored and the
 * sign-up goes on to the next step.
 */
class CarAttributesPresenter @Inject constructor(
    private val repository: CarAttributesRepository,
    private val appPreference: AppPreference,
    private val schedulers: RxSchedulers
) : MvpPresenter<CarAttributesView>() {

    private val disposables = CompositeDisposable()

    /**
     * Only the presenter writes it; the fragment reads it when building the edited list.
     */
    var attributes: List<Attribute> = emptyList()
        private set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        disposables.add(
            repository.getCarAttributes(appPreference.candidateRemoteId.toLong())
                .ioToMain(schedulers)
                .subscribe({
                    attributes = it
                    viewState.renderAttributes(it)
                }, { viewState.showErrorToast() })
        )
    }

    fun onNextButtonClick(edited: List<Attribute>) {
        disposables.add(
            repository.saveAttributes(edited)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({
                    // Coming back to this step shows the values stored.
                    attributes = edited
                    viewState.renderAttributes(edited)
                    // The route is asked for only after the save completes, on the main thread.
                    viewState.routeToNextStep(repository.getNextStep())
                }, { viewState.showErrorToast() })
        )
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
