/*
 * Binds the combine order model as its interactor and the repository implementation as its
 * repository, in the fragment component, so the combine order screen gets them through their
 * interfaces.
 */
package ru.zenrenix.www.order.combineorder.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import ru.zenrenix.www.order.combineorder.data.CombineOrderRepositoryImpl
import ru.zenrenix.www.order.combineorder.domain.CombineOrderInteractor
import ru.zenrenix.www.order.combineorder.domain.CombineOrderModel
import ru.zenrenix.www.order.combineorder.domain.CombineOrderRepository

@Module
@InstallIn(FragmentComponent::class)
interface CombineOrderModule {

    @Binds
    fun bindCombineOrderInteractor(combineOrderModel: CombineOrderModel): CombineOrderInteractor

    @Binds
    fun bindCombineOrderRepository(combineOrderRepositoryImpl: CombineOrderRepositoryImpl): CombineOrderRepository
}
