/*
 * Lets the user enter a sum and tops up an account's balance by handing the payment to an external
 * LifePay app through a deep link. Each edit of the sum field is parsed and sent to the presenter,
 * which then calls back through the view interface. Those calls redraw the account card, enable or
 * disable the replenish button, or launch the payment app. The toolbar and the card reader links
 * go straight to the routers without the presenter.
 */
package ru.zenrenix.www.account.lifepayreplenish.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.databinding.FragmentLifePayReplenishBinding
import ru.zenrenix.www.account.lifepayreplenish.domain.DriverInfo
import ru.zenrenix.www.account.lifepayreplenish.domain.LifePayReplenishState
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.utils.TextChangedListener

/**
 * Hilt generates the superclass, so the binding, state types and presenter are declared through
 * the generated parent's type arguments.
 */
@AndroidEntryPoint(BaseFragment::class)
internal class LifePayReplenishFragment :
    Hilt_LifePayReplenishFragment<
        FragmentLifePayReplenishBinding,
        LifePayReplenishState,
        LifePayReplenishParcelableState,
        LifePayReplenishPresenter
        >(), LifePayReplenishView {

    override fun inflateBinding(
        container: ViewGroup?
    ) = FragmentLifePayReplenishBinding.inflate(layoutInflater)

    // Kept in a field so the same instance can be removed in onDestroyView.
    private val sumTextChangedListener = object : TextChangedListener() {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A comma decimal separator is turned into a dot before parsing, so "12,5" gives
            // 12.5F, and text that is empty or unparsable is sent as 0F.
            presenter.onReplenishSumChanged(s.toString().replace(',', '.').toFloatOrNull() ?: 0F)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            mainActivityRouter.back()
        }

        binding.editTextSum.addTextChangedListener(sumTextChangedListener)

        binding.textCardReaderSettings.setThrottleClickListener {
            router.navigateToPreferencesFunctional(requireContext())
        }

        binding.textCardReaderBluetooth.setThrottleClickListener {
            router.navigateToBluetoothSettings(requireContext())
        }

        binding.buttonReplenish.setThrottleClickListener {
            presenter.onButtonReplenishClick()
        }
    }

    override fun onDestroyView() {
        // Detached before the view goes away so that a text change during teardown cannot reach
        // the presenter.
        binding.editTextSum.removeTextChangedListener(sumTextChangedListener)
        super.onDestroyView()
    }

    override fun renderAccount(account: Account) {
        binding.layoutAccount.accountName.text =
            if (account.isMain) getString(R.string.s_main_account) else account.name

        // The sum is formatted with the default locale and two decimals, so 1234.5 with currency
        // "RUB" shows as "1234.50 RUB" (or "1234,50 RUB" in a comma locale).
        binding.layoutAccount.accountSum.text =
            "${"%.2f".format(account.sum)} ${account.currency}"
    }

    override fun renderButtonReplenish(isEnabled: Boolean) {
        binding.buttonReplenish.isEnabled = isEnabled
    }

    override fun showLifePayApplication(driverInfo: DriverInfo, replenishSum: Float) {
        // The description holds whichever of the crew code and the driver name are non-empty, and
        // it stays empty if both are empty.
        var description = ""

        if (driverInfo.driverCrewCode.isNotEmpty()) {
            description = "$description${getString(R.string.s_description_balance_crew)} " +
                "${driverInfo.driverCrewCode}, "
        }

        if (driverInfo.driverName.isNotEmpty()) {
            description = "$description${getString(R.string.s_description_balance_driver)} " +
                driverInfo.driverName
        }

        // With only crew code 12 the text is "<crew label> 12, ", so trimming and then dropping
        // the comma gives "<crew label> 12". With both parts present it is "<crew label> 12,
        // <driver label> X".
        description = description.trim().removeSuffix(",")

        // 643 is the ISO 4217 code of the Russian rouble
        val replenishBalanceDeepLink = "lifepay://" +
            "?description=${Uri.encode(description)}" +
            "&amount=$replenishSum" +
            "&currency=643" +
            "&app_id=LIFEPAY_APP_ID_PLACEHOLDER" +
            "&additional_data=balance" +
            "&customer_phone="

        // Only the URI is set, so Android picks the handling app by the lifepay scheme.
        val intent = Intent().apply {
            data = Uri.parse(replenishBalanceDeepLink)
        }

        // If no installed app handles the lifepay scheme, a short toast is shown instead of
        // crashing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.err_app_not_found), Toast.LENGTH_SHORT).show()
        }
    }
}
