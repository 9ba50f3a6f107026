/*
 * Binds the one-button gate's interfaces for Hilt's fragment component, so a request for
 * OneButtonInteractor gets OneButtonModel and a request for OneButtonRepository gets
 * OneButtonRepositoryImpl.
 */
package ru.zenrenix.www.core.presentation.onebutton.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import ru.zenrenix.www.core.presentation.onebutton.data.OneButtonRepositoryImpl
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonInteractor
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonModel
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonRepository

@Module
@InstallIn(FragmentComponent::class)
interface OneButtonModule {

    @Binds
    fun bindOneButtonInteractor(oneButtonModel: OneButtonModel): OneButtonInteractor

    @Binds
    fun bindOneButtonRepository(oneButtonRepositoryImpl: OneButtonRepositoryImpl): OneButtonRepository
}
