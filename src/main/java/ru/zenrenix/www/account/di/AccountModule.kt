package ru.zenrenix.www.account.di

import android.content.Context
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.balance.data.BalanceRepository
import ru.zenrenix.www.account.balance.data.BalanceRepositoryImpl
import ru.zenrenix.www.account.balance.domain.BalanceInteractor
import ru.zenrenix.www.account.balance.domain.BalanceModel
import ru.zenrenix.www.account.core.data.AccountNetworkApi
import ru.zenrenix.www.account.lifepayreplenish.domain.LifePayReplenishInteractor
import ru.zenrenix.www.account.lifepayreplenish.domain.LifePayReplenishModel
import ru.zenrenix.www.core.CoreModule
import ru.zenrenix.www.core.presentation.account.AccountParcelable
import ru.zenrenix.www.core.presentation.account.BankCardOperationType
import ru.zenrenix.www.account.addbankcard.presentation.AddBankCardFragment
import ru.zenrenix.www.account.operations.domain.OperationsInteractor
import ru.zenrenix.www.account.operations.domain.OperationsModel
import ru.zenrenix.www.account.replenish.domain.ReplenishInteractor
import ru.zenrenix.www.account.replenish.domain.ReplenishModel
import ru.zenrenix.www.account.withdrawal.domain.WithdrawalInteractor
import ru.zenrenix.www.account.withdrawal.domain.WithdrawalModel

@Module
@InstallIn(FragmentComponent::class)
interface AccountModule {

    @Binds
    fun bindBalanceInteractor(balanceModel: BalanceModel): BalanceInteractor

    @Binds
    fun bindBalanceRepository(balanceRepositoryImpl: BalanceRepositoryImpl): BalanceRepository

    @Binds
    fun bindLifePayReplenishInteractor(lifePayReplenishModel: LifePayReplenishModel): LifePayReplenishInteractor

    @Binds
    fun bindReplenishInteractor(replenishModel: ReplenishModel): ReplenishInteractor

    @Binds
    fun bindOperationsInteractor(operationsModel: OperationsModel): OperationsInteractor

    @Binds
    fun bindWithdrawalInteractor(withdrawalModel: WithdrawalModel): WithdrawalInteractor

    companion object {

        /**
         * What a bank card is added for, as the router hands it on.
         */
        @Provides
        fun provideBankCardOperationType(fragment: Fragment): BankCardOperationType =
            fragment.arguments?.getSerializable(AddBankCardFragment.ARGUMENT_OPERATION_TYPE) as? BankCardOperationType
                ?: BankCardOperationType.REPLENISH

        /**
         * The account an account screen works on, as the router hands it on.
         */
        @Provides
        fun provideAccountParcelable(fragment: Fragment): AccountParcelable =
            requireNotNull(fragment.requireArguments().getParcelable(ARGUMENT_ACCOUNT)) { "Account isn't specified" }
    }
}

const val ARGUMENT_ACCOUNT = "ARGUMENT_ACCOUNT"


@Module
@InstallIn(SingletonComponent::class)
object PayGateModule {

    /**
     * The pay gate's address is the setting pay_gate_url, by default the app's own string.
     */
    @Provides
    @Singleton
    @CoreModule.PayGateRetrofit
    fun providePayGateRetrofit(@ApplicationContext context: Context): Retrofit =
        Retrofit.Builder()
            .baseUrl(
                PreferenceManager.getDefaultSharedPreferences(context).getString("pay_gate_url", null)
                    ?: context.getString(R.string.pay_gate_url)
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideAccountNetworkApi(@CoreModule.PayGateRetrofit retrofit: Retrofit): AccountNetworkApi =
        retrofit.create(AccountNetworkApi::class.java)
}
