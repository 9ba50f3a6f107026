/*
 * Shows the driver's accounts in one list and the actions on the selected account in another, each
 * fed by its own MultiHolderAdapter. BalancePresenter pushes ready item lists through
 * renderAccounts and renderList, and clicks on either list go back to it. The show methods it
 * calls open the matching screen through the router, passing the account in parcelable form. The
 * fragment keeps no list data itself; everything it renders comes from the presenter.
 */
package ru.zenrenix.www.account.balance.presentation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.account.balance.domain.BalanceState
import ru.zenrenix.www.account.balance.presentation.adapter.BalanceManagementAccountViewHolderCreator
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.presentation.adapter.AccountItem
import ru.zenrenix.www.account.core.presentation.adapter.AccountViewHolderCreator
import ru.zenrenix.www.account.databinding.FragmentBalanceBinding
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.core.presentation.listadapter.MultiHolderAdapter
import ru.zenrenix.www.core.presentation.utils.unsafeLazy

/**
 * The driver's accounts with their balances, and the actions on the selected account.
 */
@AndroidEntryPoint(BaseFragment::class)
class BalanceFragment :
    Hilt_BalanceFragment<FragmentBalanceBinding, BalanceState, BalanceParcelableState, BalancePresenter>(),
    BalanceView {

    /**
     * Created on first access in onViewCreated; a click passes the account id straight to
     * presenter.onAccountClick, which changes the selection that the presenter then renders again.
     */
    private val accountsAdapter by unsafeLazy {
        MultiHolderAdapter<BaseListItem, BaseViewHolder<BaseListItem>>().apply {
            registerViewHolderCreators(AccountViewHolderCreator(presenter::onAccountClick))
        }
    }

    /**
     * Its view holders report the clicked action type to presenter.onItemClick, which picks the
     * screen to open.
     */
    private val managementAdapter by unsafeLazy {
        MultiHolderAdapter<BaseListItem, BaseViewHolder<BaseListItem>>().apply {
            registerViewHolderCreators(BalanceManagementAccountViewHolderCreator(presenter::onItemClick))
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentBalanceBinding =
        FragmentBalanceBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { mainActivityRouter.back() }
        // Each list gets its own adapter, so the accounts and the actions are submitted and
        // updated apart.
        binding.recyclerAccounts.adapter = accountsAdapter
        binding.recyclerManagement.adapter = managementAdapter
    }

    override fun renderAccounts(accounts: List<AccountItem>) = accountsAdapter.submitList(accounts)

    override fun renderList(items: List<BaseListItem>) = managementAdapter.submitList(items)

    override fun showAccountOperations(account: Account) =
        mainActivityRouter.showAccountOperations(account.toParcelable())

    override fun showReplenishment(account: Account) =
        mainActivityRouter.showAccountReplenish(account.toParcelable())

    override fun showLifePayReplenishment(account: Account) =
        mainActivityRouter.showLifePayReplenish(account.toParcelable())

    override fun showWithdrawal(account: Account) =
        mainActivityRouter.showAccountWithdrawal(account.toParcelable())

    /**
     * Virtual cards and terminal accounts open without an account; the other show methods carry
     * the selected account.
     */
    override fun showVirtualCards() = mainActivityRouter.showVirtualAccount()

    override fun showTerminalAccounts() = mainActivityRouter.showTerminalAccounts()
}

/**
 * The screen keeps nothing across its recreation: the accounts come again from the server.
 */
class BalanceParcelableState : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BalanceParcelableState> {
        override fun createFromParcel(parcel: Parcel) = BalanceParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<BalanceParcelableState>(size)
    }
}
