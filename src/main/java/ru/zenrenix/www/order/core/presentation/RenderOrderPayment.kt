/*
 * Fills one order-payment row from an OrderPaymentItem. It first picks the payment type's label,
 * icon and enabled flag, then picks the tariff text, colour and optional click handler, and
 * finally writes these into the bound views. The tariff step falls back to the payment label, so
 * the payment choice has to be computed first. Text, colour, listener and visibility are set on
 * every call, so each call overwrites what a previous item left on these views.
 */
package ru.zenrenix.www.order.core.presentation

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.OrderPaymentBinding

/**
 * Two decimals, then the currency: 150.0 and "RUB" give "150.00 RUB". String.format without a
 * locale uses the default locale, so the decimal separator may be a comma.
 */
private const val SUM_FORMAT = "%.2f %s"

fun renderOrderPaymentItem(
    binding: OrderPaymentBinding,
    paymentItem: OrderPaymentItem,
    onMarketTariffClick: () -> Unit = {}
) {
    // Branches are tested in order, so QR wins over card and card wins over account. Cash is the
    // fallback when no flag is set, and only the card and account types can come out disabled.
    val (payTypeName, payTypeIconId, isPayTypeEnabled) = with(binding) {
        when {
            paymentItem.isQrCodePay -> Triple(
                root.context.getString(R.string.s_qr),
                R.drawable.ic_qr_code,
                true
            )
            // A disabled card or account yields an empty label and a false flag. That hides the
            // icon below, and a tariff that falls back to this label shows nothing.
            paymentItem.isBankCardPay -> Triple(
                if (paymentItem.isBankCardPayEnabled)
                    root.context.getString(R.string.short_bank_card)
                else
                    "",
                R.drawable.ic_bank_card_2,
                paymentItem.isBankCardPayEnabled
            )
            paymentItem.isAccountPay -> Triple(
                if (paymentItem.isAccountPayEnabled)
                    root.context.getString(R.string.s_cashless)
                else
                    "",
                R.drawable.ic_case,
                paymentItem.isAccountPayEnabled
            )
            else -> Triple(
                root.context.getString(R.string.s_cash),
                R.drawable.ic_cash,
                true
            )
        }
    }

    val (tariffName, tariffColorId, tariffClickListener) = with(binding) {
        when {
            // For auction orders a non-blank tariff is replaced by the fixed auction label, while
            // a blank tariff falls back to the payment label.
            paymentItem.isAuctionOrder -> Triple(
                if (paymentItem.tariff.isNotBlank())
                    root.context.getString(R.string.auction)
                else
                    payTypeName,
                R.color.uikit_text,
                null
            )
            // Only a non-blank market tariff becomes an underlined blue link that calls
            // onMarketTariffClick. Otherwise it renders like a plain fallback with no listener.
            paymentItem.isMarketOrder -> {
                if (paymentItem.marketTariff.isNotBlank()) {
                    Triple(
                        SpannableString(paymentItem.marketTariff).apply {
                            // The underline covers the whole string, from index 0 to its length.
                            setSpan(
                                UnderlineSpan(),
                                0,
                                paymentItem.marketTariff.length,
                                0
                            )
                        },
                        R.color.Blue_2,
                        View.OnClickListener { onMarketTariffClick() }
                    )
                } else {
                    Triple(payTypeName, R.color.uikit_text, null)
                }
            }
            else -> Triple(
                paymentItem.tariff.ifBlank { payTypeName },
                R.color.uikit_text,
                null
            )
        }
    }

    binding.textTariff.apply {
        text = tariffName
        setTextColor(ContextCompat.getColor(binding.root.context, tariffColorId))
        // A null listener clears any listener left from an earlier bind, so only market tariffs
        // stay clickable.
        setOnClickListener(tariffClickListener)
    }

    binding.textSum.apply {
        text = String.format(SUM_FORMAT, paymentItem.sum, paymentItem.currency)

        // The text is set even when it ends up hidden. A zero or negative sum, or an empty
        // currency, hides it; for example, 0.0 with "RUB" is not shown.
        val isValidSumToShow = paymentItem.sum > 0 && paymentItem.currency.isNotEmpty()
        isVisible = isValidSumToShow
    }

    binding.imagePayType.apply {
        setImageResource(payTypeIconId)

        isVisible = isPayTypeEnabled
    }

    binding.imageBonus.apply {
        // The bonus marker needs both the enabled flag and the chosen flag.
        val isBonusPayAllowed = paymentItem.isBonusPayEnabled && paymentItem.isBonusPay

        isVisible = isBonusPayAllowed
    }

    binding.root.apply {
        // A disabled item hides the whole row, but its children are still filled above.
        isVisible = paymentItem.isEnabled
    }
}
