/*
 * Shows order statistics for one period: a row of period chips, a shimmer placeholder while data
 * loads, and a card of totals. The presenter drives the screen through three render calls.
 * renderStartShimmer hides the card and shows the placeholder, and renderOrderStat fills the card
 * and swaps the two back. Checking a chip reports the list item at the chip's index tag to
 * presenter.onItemClick, and a chip's close icon runs onCloseIconClick. The presenter is also told
 * when the fragment resumes and pauses.
 */
package ru.zenrenix.www.menu.orderstat.presentation

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.menu.R
import ru.zenrenix.www.menu.core.sumToStr
import ru.zenrenix.www.menu.dashboard.presentation.OnCloseTabCalendar
import ru.zenrenix.www.menu.databinding.FragmentOrderStatBinding
import ru.zenrenix.www.menu.orderstat.domain.OrderStat
import ru.zenrenix.www.menu.orderstat.domain.OrderStatState
import ru.zenrenix.www.menu.orderstat.domain.PeriodItem

/**
 * Hilt injects the annotated fields; the type arguments give the base fragment its binding, state,
 * parcelable state and presenter types.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderStatFragment : Hilt_OrderStatFragment<FragmentOrderStatBinding, OrderStatState, OrderStatStateParcelable, OrderStatPresenter>(), OrderStatView {

    companion object {
        /**
         * Bundle key under which newInstance stores the period type.
         */
        const val ARGUMENT_PERIOD_TYPE = "ARGUMENT_PERIOD_TYPE"

        /**
         * The period type goes into arguments, which survive re-creation by the system; the close
         * callback is held only in a field.
         */
        fun newInstance(datePeriodType: Int, onCloseItemClick: () -> Unit): OrderStatFragment {
            return OrderStatFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_PERIOD_TYPE to datePeriodType
                )

                onCloseIconClick = onCloseItemClick
            }
        }
    }

    /**
     * Hilt injects this field when the fragment attaches; reading it before then throws because it
     * is lateinit.
     */
    @Inject
    lateinit var appPreference: AppPreference

    /**
     * Assigned in newInstance; a page the system made anew tells the dashboard it sits in.
     */
    var onCloseIconClick: () -> Unit = { (parentFragment as? OnCloseTabCalendar)?.onCloseItemClick() }

    override fun inflateBinding(container: ViewGroup?): FragmentOrderStatBinding {
        return FragmentOrderStatBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the placeholder animation at once, so something moves before the presenter's
        // first render.
        binding.shimmerLayout.startShimmer()
    }

    override fun onResume() {
        // The presenter hears of resume before the base class does, and of pause (below) only
        // after the base class has handled it.
        presenter.onResume()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * Rebuilds the chips, then moves the chip scroll inside the root layout depending on
     * useOrderProfit.
     */
    override fun renderPeriodList(list: List<PeriodItem>, useOrderProfit: Boolean) {
        addChipButtons(list, useOrderProfit)

        (view as? ViewGroup)?.apply {
            if (useOrderProfit) {
                removeView(binding.chipScroll)
                // The chip scroll is removed first, so the index counts the remaining children.
                // With five children, four remain and it is reinserted at index 2, ahead of the
                // last two; without profit it goes to index 4 and ends up last.
                addView(binding.chipScroll, this.childCount - 2)
            } else {
                removeView(binding.chipScroll)
                addView(binding.chipScroll, this.childCount)
            }
        }

        // An empty list makes last() throw. When the last chip is checked, the scroll to the right
        // end is posted 100 ms later rather than run at once, after the new chips have been added.
        if (list.last().checked) {
            binding.chipScroll.postDelayed({ binding.chipScroll.fullScroll(View.FOCUS_RIGHT) }, 100)
        }
    }

    /**
     * Fills the card from orderStat, formatting sums with the currency name from settings, and
     * then swaps the placeholder out.
     */
    override fun renderOrderStat(orderStat: OrderStat, settings: LocaleSettings, useOrderProfit: Boolean) {
        with(settings) {
            val currencyName = currencyName
            val distance = orderStat.ordersTotalDistance
            val distanceString = if (isUsedMiles) {
                getString(R.string.s_mile)
            } else {
                getString(R.string.s_km)
            }

            // The unit resource serves as the format pattern with the distance as its argument.
            // Locale.ENGLISH keeps the number format the same whatever the device locale.
            val distanceWithUnit = String.format(Locale.ENGLISH, distanceString, distance)
            with(binding) {
                textTitleProfit.isVisible = useOrderProfit
                textProfit.isVisible = useOrderProfit
                textProfit.text = "${orderStat.ordersProfit.sumToStr()} $currencyName"

                with(orderStatCard) {
                    textOrderSum.isVisible = useOrderProfit

                    with(this) {
                        // The partner, change and tips rows need a positive value, while the
                        // other-operations row shows for any nonzero value. For example,
                        // otherOperationsSum of -5 is shown, but ordersChange of 0 is hidden. The
                        // texts are set even when their rows are hidden.
                        textOrderPartnerCaption.isVisible = useOrderProfit && orderStat.partnerOrdersTax > 0.0f
                        textOrderPartnerValue.isVisible = useOrderProfit && orderStat.partnerOrdersTax > 0.0f
                        textOrderPartnerValue.text = "${orderStat.partnerOrdersTax.sumToStr()} $currencyName"

                        textOrderChangeCaption.isVisible = useOrderProfit && orderStat.ordersChange > 0.0f
                        textOrderChangeValue.isVisible = useOrderProfit && orderStat.ordersChange > 0.0f
                        textOrderChangeValue.text = "${orderStat.ordersChange.sumToStr()} $currencyName"

                        textOrderOtherOperationsCaption.isVisible = useOrderProfit && orderStat.otherOperationsSum != 0.0f
                        textOrderOtherOperationsValue.isVisible = useOrderProfit && orderStat.otherOperationsSum != 0.0f
                        textOrderOtherOperationsValue.text = "${orderStat.otherOperationsSum.sumToStr()} $currencyName"

                        textOrderTipsCaption.isVisible = useOrderProfit && orderStat.tipsSum > 0.0f
                        textOrderTipsValue.isVisible = useOrderProfit && orderStat.tipsSum > 0.0f
                        textOrderTipsValue.text = "${orderStat.tipsSum.sumToStr()} $currencyName"
                    }

                    textOrderDistance.text = distanceWithUnit
                    textOrderSum.text = "${orderStat.ordersSum.sumToStr()} $currencyName"
                    textOrderTime.text = orderStat.ordersTotalTime
                    textOrderRefusals.text = orderStat.driverRefusalsCount.toString()
                    textOrdersCaption.text = "${getString(R.string.s_orders)}: ${orderStat.ordersCount}"
                }
            }
        }

        // Reverses renderStartShimmer: the placeholder stops and goes away, and the filled card
        // appears.
        with(binding) {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
            orderStatCard.root.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the card and shows the animated placeholder. The placeholder's first two caption and
     * value rows show only when useOrderProfit is true, like the profit rows of the real card.
     */
    override fun renderStartShimmer(useOrderProfit: Boolean) {
        with(binding) {
            shimmerLayout.startShimmer()

            orderStatCard.root.visibility = View.GONE
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()

            with(shimmerOrderStatCard) {
                textOrderCaption1.isVisible = useOrderProfit
                textOrderValue1.isVisible = useOrderProfit
                textOrderCaption2.isVisible = useOrderProfit
                textOrderValue2.isVisible = useOrderProfit
            }
        }
    }

    /**
     * Replaces every chip with one chip per list item. All chips share a single listener that
     * finds its item through the chip's tag.
     */
    private fun addChipButtons(list: List<PeriodItem>, useOrderProfit: Boolean) {
        val chipGroup = binding.chipGroupPeriod

        chipGroup.removeAllViews()

        // The listener captures this list, so a chip always maps back to the list it was built
        // from, even after a newer list arrives.
        val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            presenter.onItemClick(
                periodItem = list[buttonView.tag as Int],
                isChecked = isChecked
            )
        }

        // Chips built with this context take the UiKitPeriodChip style.
        val themeWrapper = ContextThemeWrapper(chipGroup.context, R.style.UiKitPeriodChip)

        list.forEachIndexed { index, item ->
            val chip = PeriodChip(themeWrapper, null, 0).apply {
                text = item.title
                tag = index
                isCloseIconVisible = item.isClosable

                // The check is set before the listener is attached, so restoring the checked chip
                // does not call presenter.onItemClick.
                if (item.checked) {
                    isChecked = true
                }

                setOnCheckedChangeListener(listener)
                // onCloseIconClick is read at click time, so a later reassignment of the field
                // still takes effect.
                setOnCloseIconClickListener { onCloseIconClick.invoke() }
            }

            chipGroup.addView((chip))
        }
    }
}
