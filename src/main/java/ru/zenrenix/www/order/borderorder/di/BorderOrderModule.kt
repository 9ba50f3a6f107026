/*
 * Binds the border order model as the interactor and the network-backed implementation as the
 * repository. The bindings live in the fragment component, so injecting the border presenter
 * builds the presenter, the model and the repository in turn.
 */
package ru.zenrenix.www.order.borderorder.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import ru.zenrenix.www.order.borderorder.data.BorderOrderRepositoryImpl
import ru.zenrenix.www.order.borderorder.domain.BorderOrderInteractor
import ru.zenrenix.www.order.borderorder.domain.BorderOrderModel
import ru.zenrenix.www.order.borderorder.domain.BorderOrderRepository

@Module
@InstallIn(FragmentComponent::class)
interface BorderOrderModule {

    @Binds
    fun bindBorderOrderInteractor(borderOrderModel: BorderOrderModel): BorderOrderInteractor

    @Binds
    fun bindBorderOrderRepository(borderOrderRepositoryImpl: BorderOrderRepositoryImpl): BorderOrderRepository
}
