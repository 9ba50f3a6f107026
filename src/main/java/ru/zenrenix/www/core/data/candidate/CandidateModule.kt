/*
 * Binds CandidateSource to CandidateSourceImpl. Because the InstallIn check is disabled, a
 * component must include this module explicitly.
 */
package ru.zenrenix.www.core.data.candidate

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
interface CandidateModule {

    @Binds
    fun bindCandidateSource(candidateSourceImpl: CandidateSourceImpl): CandidateSource
}
