/*
 * Shows the border order screen: a throttled button asks the presenter to start a border order,
 * and the presenter answers through the view methods by opening the tariff picker, moving to the
 * taximeter or hand-sum screen, or showing a short message. The picker is a dialog run by
 * mainActivityRouter under a fixed request key. Its chosen position comes back through the result
 * listener set in onCreate and goes to the presenter, so the presenter must read it against the
 * same list it passed to showBorderTypeDialog.
 */
package ru.zenrenix.www.order.borderorder.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.extensions.showCustomToast
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.borderorder.domain.BorderOrderState
import ru.zenrenix.www.order.borderorder.domain.BorderOrderType
import ru.zenrenix.www.order.databinding.FragmentBorderOrderBinding

@AndroidEntryPoint(BaseFragment::class)
class BorderOrderFragment :
    Hilt_BorderOrderFragment<
        FragmentBorderOrderBinding,
        BorderOrderState,
        BorderOrderParcelableState,
        BorderOrderPresenter,
        >(),
    BorderOrderView {
    override fun inflateBinding(container: ViewGroup?) =
        FragmentBorderOrderBinding.inflate(layoutInflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener follows this fragment's lifecycle and is keyed by the same request code the
        // picker is opened with. A negative position is dropped. A bundle without the key reads as
        // 0 through Bundle.getInt.
        setFragmentResultListener(DIALOG_BORDER_TYPE_REQUEST_CODE) { _, bundle ->
            val selectedItemPosition = bundle.getInt("DIALOG_RESULT")
            if (selectedItemPosition >= 0) {
                presenter.onBorderTypeDialogResult(selectedItemPosition)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonBorder.setThrottleClickListener {
            presenter.onCreateBorderClick()
        }
    }

    override fun showBorderTypeDialog(borderTypes: List<BorderOrderType>) {
        val title = getString(R.string.order_str_tariff)
        // Labels keep the order of borderTypes, so the picked index points into that list. The
        // when is exhaustive, so a new BorderOrderType will not compile until it gets a label
        // here.
        val items = borderTypes.map {
            when (it) {
                BorderOrderType.HOURLY -> getString(R.string.s_hourly)
                BorderOrderType.CITY -> getString(R.string.s_city)
                BorderOrderType.COUNTY -> getString(R.string.s_country)
                BorderOrderType.CITY_COUNTRY -> getString(R.string.s_city_country)
            }
        }
        mainActivityRouter.showItemPickerDialog(
            requestCode = DIALOG_BORDER_TYPE_REQUEST_CODE,
            title = title,
            items = items,
            index = 0,
        )
    }

    override fun showTaximeter() {
        mainActivityRouter.showRegularOrderTaximeter()
    }

    override fun showHandSum() {
        mainActivityRouter.showHandSum()
    }

    override fun showMessageNoShift() {
        Toast.makeText(requireContext(), getString(R.string.no_shift), Toast.LENGTH_SHORT).show()
    }

    override fun showMessageThereAreOrders() {
        Toast.makeText(requireContext(), getString(R.string.there_are_another_orders), Toast.LENGTH_SHORT).show()
    }

    override fun showMessageNoConnection() {
        // The two messages above use requireContext and throw when the fragment is detached; this
        // one does nothing when no activity is attached.
        activity?.run {
            val message = getString(R.string.must_connect)
            showCustomToast(message, Toast.LENGTH_SHORT)
        }
    }

    companion object {
        private const val DIALOG_BORDER_TYPE_REQUEST_CODE = "DIALOG_BORDER_TYPE_REQUEST_CODE"
    }
}
