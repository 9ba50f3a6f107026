/*
 * Tells Hilt which concrete class to supply wherever one of the candidate feature's interfaces is
 * injected. Each @Binds method maps an interface to an implementation that Hilt builds through
 * that class's own injectable constructor. The module is installed in SingletonComponent, so the
 * bindings are visible app-wide. None is scoped here, so whether an instance is shared depends on
 * the bound class.
 */
package ru.zenrenix.www.candidate.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.zenrenix.www.candidate.CandidateNetworkSource
import ru.zenrenix.www.candidate.CandidateNetworkSourceImpl
import ru.zenrenix.www.candidate.candidatecarattribute.data.CarAttributesRepositoryImpl
import ru.zenrenix.www.candidate.candidatecarattribute.domain.CarAttributesRepository
import ru.zenrenix.www.candidate.candidatecondition.domain.CandidateConditionInteractor
import ru.zenrenix.www.candidate.candidatecondition.domain.CandidateConditionModel
import ru.zenrenix.www.candidate.candidatedriverattribute.data.DriverAttributesRepositoryImpl
import ru.zenrenix.www.candidate.candidatedriverattribute.domain.DriverAttributesRepository
import ru.zenrenix.www.candidate.candidatemain.data.CandidateMainRepositoryImpl
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateMainRepository
import ru.zenrenix.www.candidate.candidatereferralcode.data.CandidateReferralCodeRepository
import ru.zenrenix.www.candidate.candidatereferralcode.data.CandidateReferralCodeRepositoryImpl
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralCodeInteractor
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralCodeModel

@Module
@InstallIn(SingletonComponent::class)
interface CandidateDataModule {

    /**
     * The parameter type is the class Hilt constructs, and the return type is what injection sites
     * ask for. The method has no body and no code calls it.
     */
    @Binds
    fun bindCandidateNetworkSource(candidateNetworkSourceImpl: CandidateNetworkSourceImpl): CandidateNetworkSource

    @Binds
    fun bindCandidateMainRepository(candidateMainRepositoryImpl: CandidateMainRepositoryImpl): CandidateMainRepository

    @Binds
    fun bindCandidateReferralCodeRepository(repositoryImpl: CandidateReferralCodeRepositoryImpl): CandidateReferralCodeRepository

    @Binds
    fun bindDriverAttributesRepository(driverAttributesRepositoryImpl: DriverAttributesRepositoryImpl): DriverAttributesRepository

    @Binds
    fun bindCarAttributesRepository(carAttributesRepositoryImpl: CarAttributesRepositoryImpl): CarAttributesRepository

    /**
     * Interactor interfaces are bound here as well, each to its Model class, in the same way as
     * the repositories.
     */
    @Binds
    fun bindCandidateConditionInteractor(candidateConditionModel: CandidateConditionModel): CandidateConditionInteractor

    /**
     * CandidateReferralCodePresenter receives this Model as its interactor. Binding the same
     * interface again in another installed module would fail the build as a duplicate binding.
     */
    @Binds
    fun bindCandidateReferralCodeInteractor(candidateReferralCodeModel: CandidateReferralCodeModel): CandidateReferralCodeInteractor
}
