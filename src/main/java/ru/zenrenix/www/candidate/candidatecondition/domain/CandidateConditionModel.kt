/*
 * Loads the sign-up settings from the network, publishes Loading, Loaded or Error through
 * updateState, and keeps the settings so onNext can choose the route. Until a load succeeds,
 * onNext decides from a default-constructed CandidateSettingsResponse.
 */
package ru.zenrenix.www.candidate.candidatecondition.domain

import io.reactivex.Single
import javax.inject.Inject
import ru.zenrenix.www.candidate.CandidateNetworkSource
import ru.zenrenix.www.candidate.CandidateSettingsResponse
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

class CandidateConditionModel @Inject constructor(
    schedulers: RxSchedulers,
    private val networkSource: CandidateNetworkSource
) : BaseModel<CandidateConditionState>(CandidateConditionState(), schedulers), CandidateConditionInteractor {

    /**
     * Replaced on each successful load; only onNext reads its flags.
     */
    private var settings = CandidateSettingsResponse()

    override fun loadConditions(): Single<String> =
        Single.fromCallable { networkSource.getSettings() }
            .ioToMain(schedulers)
            .doOnSubscribe { updateState(state.copy(dataState = DataState.Loading, isError = false)) }
            .doOnSuccess {
                settings = it
                updateState(state.copy(dataState = DataState.Loaded, conditions = it.conditions))
            }
            .doOnError { updateState(state.copy(dataState = DataState.Error, isError = true)) }
            .map { it.conditions }

    /**
     * The referral code comes first where the server uses it, then the partners, else the
     * worksheet.
     */
    override fun onNext() {
        val router = when {
            settings.useReferralCode -> Router.RouteToReferralCode
            settings.usePartners -> Router.RouteToPartners
            else -> Router.RouteToWorksheet
        }
        // Setting the route and then resetting it to None means the route appears in one emission
        // only, so later state updates carry no route and do not navigate again.
        updateState(state.copy(router = router))
        updateState(state.copy(router = Router.None))
    }
}
