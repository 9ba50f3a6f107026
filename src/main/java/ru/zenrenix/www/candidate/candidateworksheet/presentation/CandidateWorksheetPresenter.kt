package ru.zenrenix.www.candidate.candidateworksheet.presentation

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpPresenter
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateMainRepository
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateStatusKind
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

/**
 * The worksheet leads on to the attributes; once they (and the photos) are done, the whole
 * sign-up is sent here and its check is shown. An approved candidate leaves the sign-up: the
 * authorization screen logs in with the login the approval gave.
 */
class CandidateWorksheetPresenter @Inject constructor(
    private val repository: CandidateMainRepository,
    private val schedulers: RxSchedulers
) : MvpPresenter<CandidateWorksheetView>() {

    private val disposables = CompositeDisposable()

    private var isSent = false

    fun onStart(isSend: Boolean) {
        viewState.renderWorksheet(repository.getWorksheet())
        if (isSend && !isSent) {
            isSent = true
            check(repository.sendWorksheet().doOnError { isSent = false }.andThen(repository.getStatus()))
        }
    }

    /** A candidate who skipped the referral code is registered here. */
    fun onNextButtonClick(fields: Map<String, String>) {
        repository.saveWorksheet(fields)
        disposables.add(
            Single.fromCallable { repository.register() }
                .ioToMain(schedulers)
                .subscribe({ viewState.routeToDriverAttributes() }, { viewState.showErrorToast() })
        )
    }

    fun onCheckStatusClick() {
        check(repository.getStatus())
    }

    private fun check(status: Single<CandidateStatusKind>) {
        disposables.add(
            status.ioToMain(schedulers)
                .doOnSubscribe { viewState.renderProgressBar(true) }
                .doFinally { viewState.renderProgressBar(false) }
                .subscribe({
                    viewState.renderStatus(it)
                    if (it == CandidateStatusKind.Approved) viewState.finishActivity()
                }, { viewState.showErrorToast() })
        )
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
