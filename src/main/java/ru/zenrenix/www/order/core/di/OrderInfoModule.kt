/*
 * Lets code in a fragment's component inject the order info interfaces, backed by the model and
 * the repository implementation.
 */
package ru.zenrenix.www.order.core.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import ru.zenrenix.www.order.core.data.orderinfo.OrderInfoRepositoryImpl
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoInteractor
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoModel
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoRepository

@Module
@InstallIn(FragmentComponent::class)
interface OrderInfoModule {

    /**
     * Requests for OrderInfoInteractor get OrderInfoModel.
     */
    @Binds
    fun bindOrderInfoInteractor(orderInfoModel: OrderInfoModel): OrderInfoInteractor

    /**
     * Requests for OrderInfoRepository get OrderInfoRepositoryImpl.
     */
    @Binds
    fun bindOrderInfoRepository(orderInfoRepositoryImpl: OrderInfoRepositoryImpl): OrderInfoRepository
}
