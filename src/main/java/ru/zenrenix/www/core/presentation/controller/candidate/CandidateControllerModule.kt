package ru.zenrenix.www.core.presentation.controller.candidate

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import javax.inject.Named
import ru.zenrenix.www.core.presentation.controller.ServiceController

/**
 * The candidate controller of TMService, by the name of its field.
 */
@Module
@InstallIn(ServiceComponent::class)
interface CandidateControllerModule {

    @Binds
    @Named("candidateControllerType")
    fun bindCandidateController(controller: CandidateController): ServiceController
}
