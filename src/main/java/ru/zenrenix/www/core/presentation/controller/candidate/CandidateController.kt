package ru.zenrenix.www.core.presentation.controller.candidate

import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDao
import ru.zenrenix.www.core.data.network.candidate.CandidateNetwork
import ru.zenrenix.www.core.data.network.drivercontrol.DriverControlNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Ends the candidate's sign-up once the server took the login that the approval gave: the
 * authorization screen stops logging in by itself as the candidate.
 */
class CandidateController @Inject constructor(
    private val candidateDao: CandidateDao,
    private val candidateNetwork: CandidateNetwork,
    private val appPreference: AppPreference,
    private val driverControlNetwork: DriverControlNetwork
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()
        candidateNetwork.observeSuccessAuthorization()
            .filter { it && appPreference.getIsCandidateStartedWork() }
            .subscribe({ appPreference.setCandidateStartedWork(false) }, LogUtils::error)
            .disposeOnDestroy()
    }
}
