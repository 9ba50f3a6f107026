/*
 * Holds the referral-code screen state and drives it from repository results. getReferralCode
 * loads the driver id and any stored code, onEditText tracks input, and checkReferralCode
 * validates a code for the driver id kept in state. Every change goes through updateState with a
 * copy of the current state, so a later update in the same callback reads the earlier one's
 * result. checkReferralCode sends the driverId that getReferralCode stored.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.domain

import io.reactivex.Single
import javax.inject.Inject

import ru.zenrenix.www.candidate.candidatereferralcode.data.CandidateReferralCodeRepository
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

class CandidateReferralCodeModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: CandidateReferralCodeRepository
) : BaseModel<CandidateReferralCodeState>(CandidateReferralCodeState(), schedulers),
    CandidateReferralCodeInteractor {

    override val driverId: Long
        get() = state.driverId

    override fun getIsLoaded(): Boolean = state.isLoaded

    override val isPartnersEnabled: Boolean
        get() = repository.isPartnersEnabled

    /**
     * Resets only the load, correctness and next-button flags; the code, driver id, error flag and
     * route are kept.
     */
    override fun clearState() {
        updateState(
            state.copy(
                isLoaded = false,
                isIncorrectReferralCode = false,
                isCorrectReferralCode = false,
                isEnabledNextButton = false
            )
        )
    }

    override fun onEditText(text: String) {
        // Typing anything other than the last accepted code drops the correct flag; the next
        // button then follows whether the text has a non-blank character, so "  " disables it.
        if (text != state.referralCode) updateState(state.copy(isCorrectReferralCode = false))
        updateState(state.copy(isEnabledNextButton = text.isNotBlank()))
    }

    override fun getReferralCode(): Single<Pair<Long, String>> = repository
        .getReferralCode()
        .ioToMain(schedulers)
        .doOnSuccess { (driverId, referralCode) ->
            updateState(state.copy(driverId = driverId))
            // The driver id is stored either way, but a blank stored code leaves the screen
            // unloaded and waiting for input.
            if (referralCode.isNotBlank()) {
                updateState(
                    state.copy(
                        referralCode = referralCode,
                        driverId = driverId,
                        isLoaded = true,
                        isCorrectReferralCode = true,
                        isEnabledNextButton = true
                    )
                )
            }
        }

    /**
     * Emits the driver id returned by the check together with whether the code was accepted.
     */
    override fun checkReferralCode(referralCode: String): Single<Pair<Long, Boolean>> =
        repository
            .checkReferralCode(state.driverId, referralCode)
            .doOnSubscribe { clearState() }
            .ioToMain()
            .doOnSuccess { (driverId, isCorrectReferralCode) ->
                updateState(
                    state.copy(
                        isLoaded = isCorrectReferralCode,
                        isIncorrectReferralCode = !isCorrectReferralCode,
                        isCorrectReferralCode = isCorrectReferralCode
                    )
                )
                // Only an accepted code is stored, together with a route to the worksheet for the
                // returned driver id.
                if (isCorrectReferralCode) {
                    updateState(
                        state.copy(
                            referralCode = referralCode,
                            driverId = driverId,
                            routerViewCommand = Router.CandidateWorksheet(driverId),
                            isEnabledNextButton = true
                        )
                    )
                }
            }
            .doOnError { updateState(state.copy(isErrorConnection = true)) }
}
