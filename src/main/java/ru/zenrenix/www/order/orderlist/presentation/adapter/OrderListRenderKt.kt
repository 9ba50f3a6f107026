/*
 * Fills the shared parts of an order list card from order fields and flags. The functions keep no
 * state and write straight into the given binding or view. Texts come from the view context's
 * string resources, and colors and drawables come through ContextCompat. All functions except the
 * card background one set content and visibility on every call, so each call replaces what a
 * reused view showed before.
 */
@file:JvmName("OrderListRenderKt")

package ru.zenrenix.www.order.orderlist.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.chip.ChipGroup
import ru.zenrenix.www.core.presentation.utils.getAddressWithoutCity
import ru.zenrenix.www.core.presentation.utils.getCityFromAddress
import ru.zenrenix.www.core.presentation.utils.textColorOnBackgroundColor
import ru.zenrenix.www.core.presentation.view.AddressView
import ru.zenrenix.www.core.presentation.view.AddressViewItem
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.OrderDistancePaymentBinding
import ru.zenrenix.www.order.databinding.OrderDistanceWayBinding
import ru.zenrenix.www.order.databinding.OrderInformationMessageBinding
import ru.zenrenix.www.order.databinding.OrderListAttributeBinding
import ru.zenrenix.www.order.databinding.OrderListTextBinding
import ru.zenrenix.www.order.databinding.OrderListTopPanelBinding
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory

/**
 * Two decimals, then the currency. For example, 12.5f and "EUR" give "12.50 EUR". String.format
 * uses the default locale, so the decimal separator may be a comma.
 */
private const val SUM_FORMAT = "%.2f %s"

/**
 * Only the free, free-pre and parking categories change the color: white-gray when the order can
 * be taken, red when it cannot. Every other category leaves the card's current color untouched.
 */
fun renderOrderListCardBackground(cardView: CardView, orderCategory: OrderListCategory, isCanGetOrder: Boolean) {
    // Parking is matched by type, so any CategoryParking instance counts, while the other two
    // categories are compared by equality.
    if (orderCategory == OrderListCategory.CategoryFree || orderCategory == OrderListCategory.CategoryFreePre || orderCategory is OrderListCategory.CategoryParking) {
        val backgroundColor = if (isCanGetOrder) R.color.uikit_white_gray1 else R.color.uikit_red5_red7
        cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, backgroundColor))
    }
}

/**
 * Text, color and icon are set even when the panel is hidden. backgroundColor is a color resource
 * id and icon is a drawable resource id; an icon of 0 leaves no start drawable.
 */
fun renderOrderListTopPanel(
    binding: OrderListTopPanelBinding,
    isVisible: Boolean,
    text: String,
    backgroundColor: Int,
    icon: Int
) {
    binding.root.isVisible = isVisible
    binding.textView.text = text
    binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, backgroundColor))
    binding.textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
}

fun renderOrderListInformationMessage(
    binding: OrderInformationMessageBinding,
    orderCategory: OrderListCategory,
    isPreOrder: Boolean,
    isConfirmedInMyQueue: Boolean,
    isConfirmedInMyPre: Boolean,
    isConfirmMyPreEnabled: Boolean
) {
    // The defaults describe the confirmed look, and only the waiting branches switch to the
    // not-confirmed icon and background.
    var isVisible = true
    var text: String? = null
    var iconId = R.drawable.ic_confirmed_order
    var backgroundId = R.drawable.order_confirmed_background

    // In the queue category, a pre-order is judged by isConfirmedInMyPre and a regular order by
    // isConfirmedInMyQueue. Whichever flag applies is false, the waiting text is shown.
    if (orderCategory == OrderListCategory.CategoryMyQueue) {
        if (isPreOrder) {
            if (isConfirmedInMyPre) {
                text = binding.root.context.getString(R.string.pre_order_was_confirmed)
            } else {
                text = binding.root.context.getString(R.string.wait_your_confirmation)
                iconId = R.drawable.ic_not_confirmed_order
                backgroundId = R.drawable.order_not_confirmed_background
            }
        } else {
            if (isConfirmedInMyQueue) {
                text = binding.root.context.getString(R.string.order_was_accepted_in_queue)
            } else {
                text = binding.root.context.getString(R.string.wait_your_confirmation)
                iconId = R.drawable.ic_not_confirmed_order
                backgroundId = R.drawable.order_not_confirmed_background
            }
        }
    } else if (orderCategory == OrderListCategory.CategoryMyPre) {
        if (isConfirmedInMyPre) {
            text = binding.root.context.getString(R.string.pre_order_was_confirmed)
        } else {
            if (isConfirmMyPreEnabled) {
                text = binding.root.context.getString(R.string.wait_your_confirmation)
                iconId = R.drawable.ic_not_confirmed_order
                backgroundId = R.drawable.order_not_confirmed_background
            } else {
                // Hidden with null text; the icon and background below are still applied.
                isVisible = false
            }
        }
    } else {
        isVisible = false
    }

    // All four properties are written on every call, so the message view always reflects this
    // order.
    binding.textView.isVisible = isVisible
    binding.textView.text = text
    binding.textView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
    binding.textView.background = ContextCompat.getDrawable(binding.textView.context, backgroundId)
}

fun renderOrderListDistancePayment(binding: OrderDistancePaymentBinding, order: CommonOrderItem) {
    // The first matching payment type wins: QR, then bank card, then account, then cash. For
    // example, an order flagged both QR and bank card shows QR. A disabled card or account payment
    // yields empty text and a hidden icon.
    val (payText, payIcon, payVisible) = when {
        order.isQrCodePay -> {
            Triple(binding.root.context.getString(R.string.s_qr), R.drawable.ic_qr_code, true)
        }
        order.isBankCardPay -> {
            val text = if (order.isBankCardPayEnabled) {
                binding.root.context.getString(R.string.short_bank_card)
            } else {
                ""
            }

            Triple(text, R.drawable.ic_bank_card_2, order.isBankCardPayEnabled)
        }
        order.isAccountPay -> {
            val text = if (order.isAccountPayEnabled) {
                binding.root.context.getString(R.string.s_cashless)
            } else {
                ""
            }

            Triple(text, R.drawable.ic_case, order.isAccountPayEnabled)
        }
        else -> Triple(binding.root.context.getString(R.string.s_cash), R.drawable.ic_cash, true)
    }

    // Distance and time must both be positive; a positive distance with zero time falls through to
    // the tariff text.
    val hasDistance = order.distanceToStartAddress > 0
    val hasTime = order.timeToStartAddress > 0

    val (distanceText, distanceIcon) =
        if (hasDistance && hasTime) {
            // Both format strings take the distance and then the time. Only the unit wording
            // differs, and the navigation icon is the same.
            if (order.isUsedMiles) {
                binding.root.context.getString(
                    R.string.order_distance_mile,
                    order.distanceToStartAddress,
                    order.timeToStartAddress
                ) to R.drawable.ic_navigation
            } else {
                binding.root.context.getString(
                    R.string.order_distance,
                    order.distanceToStartAddress,
                    order.timeToStartAddress
                ) to R.drawable.ic_navigation
            }
        } else {
            // Without distance and time, the tariff is shown, falling back to the payment type text
            val row = when {
                // Auction orders show the auction label when the tariff is non-blank; otherwise
                // they show the payment text.
                order.isAuctionOrder -> {
                    if (order.tariff.isNotBlank())
                        binding.root.context.getString(R.string.auction)
                    else
                        payText
                }
                order.isMarketOrder -> {
                    // A blank market tariff falls back to the payment text chosen above, which can
                    // itself be empty for a disabled card or account payment.
                    order.marketTariff.ifBlank { payText }
                }
                else -> order.tariff.ifBlank { payText }
            }
            row to R.drawable.ic_calc
        }

    binding.textDistance.text = distanceText
    binding.textDistance.setCompoundDrawablesWithIntrinsicBounds(distanceIcon, 0, 0, 0)

    // The sum is always formatted but shown only when it is positive and has a currency. For
    // example, a sum of 0f hides it.
    val sum = String.format(SUM_FORMAT, order.sum, order.currency)
    binding.textSum.text = sum
    binding.textSum.isVisible = order.sum > 0f && order.currency.isNotEmpty()

    // The icon is set even when payVisible hides it.
    binding.imagePayType.setImageResource(payIcon)
    binding.imagePayType.isVisible = payVisible
    // Both the enabled flag and the order's bonus flag must be true.
    binding.imageBonus.isVisible = order.isBonusPayEnabled && order.isBonusPay
}

/**
 * An empty start or finish address becomes null, so that end gets no item. A non-empty one is
 * split by the helpers into address text and city text. A string of spaces is not empty and is
 * still passed on.
 */
fun renderOrderListAddress(
    isVisible: Boolean,
    addressView: AddressView,
    startAddress: String,
    stopAddressSize: Int,
    finishAddress: String
) {
    addressView.isVisible = isVisible
    addressView.updateAddress(
        if (startAddress.isNotEmpty()) {
            AddressViewItem(
                addressText = getAddressWithoutCity(startAddress),
                cityText = getCityFromAddress(startAddress)
            )
        } else {
            null
        },
        stopAddressSize,
        if (finishAddress.isNotEmpty()) {
            AddressViewItem(
                addressText = getAddressWithoutCity(finishAddress),
                cityText = getCityFromAddress(finishAddress)
            )
        } else {
            null
        }
    )
}

/**
 * Rebuilds the chip group on every call. It adds chips for attributes with a short name, then icon
 * chips for comment, market, mobile-app and prize orders, then at most one route-type icon.
 */
fun renderOrderListAttributesProperties(chipGroup: ChipGroup, order: CommonOrderItem) {
    val inflater = LayoutInflater.from(chipGroup.context)
    // Clearing first keeps chips from a previous order from piling up on a reused group.
    chipGroup.removeAllViews()

    var isChipsAdded = false
    // Attributes with a blank short name get no chip.
    val chipAttributes = order.attributes.filter { it.shortName.isNotBlank() }
    chipAttributes.forEach { attribute ->
        val chipBinding = OrderListAttributeBinding.inflate(inflater)
        chipBinding.chipOrderAttribute.text = attribute.shortName
        // The chip background is the attribute's color value, and the helper picks the text color
        // from that same value.
        chipBinding.chipOrderAttribute.setTextColor(textColorOnBackgroundColor(attribute.shortNameColor))
        chipBinding.chipOrderAttribute.chipBackgroundColor =
            ColorStateList.valueOf(attribute.shortNameColor)
        chipGroup.addView(chipBinding.root)
        isChipsAdded = true
    }

    // A resource flag decides whether a non-blank comment shows as an icon chip, so the behavior
    // can differ by build or configuration.
    val isShowCommentInOrderListByIcon =
        chipGroup.context.resources.getBoolean(R.bool.show_comment_in_order_list_by_icon)
    if (isShowCommentInOrderListByIcon && order.comment.isNotBlank()) {
        val chipBinding = OrderListAttributeBinding.inflate(inflater)
        // Zero text padding and a transparent background make an icon-only chip.
        chipBinding.chipOrderAttribute.textStartPadding = 0f
        chipBinding.chipOrderAttribute.textEndPadding = 0f
        chipBinding.chipOrderAttribute.setChipIconResource(R.drawable.ic_comment)
        chipBinding.chipOrderAttribute.chipBackgroundColorResource = android.R.color.transparent
        chipGroup.addView(chipBinding.root)
        isChipsAdded = true
    }

    if (order.isMarketOrder) {
        val chipBinding = OrderListAttributeBinding.inflate(inflater)
        chipBinding.chipOrderAttribute.textStartPadding = 0f
        chipBinding.chipOrderAttribute.textEndPadding = 0f
        chipBinding.chipOrderAttribute.setChipIconResource(R.drawable.ic_oec)
        chipBinding.chipOrderAttribute.chipBackgroundColorResource = android.R.color.transparent
        chipGroup.addView(chipBinding.root)
        isChipsAdded = true
    }

    if (order.isMobileAppOrder) {
        val chipBinding = OrderListAttributeBinding.inflate(inflater)
        chipBinding.chipOrderAttribute.textStartPadding = 0f
        chipBinding.chipOrderAttribute.textEndPadding = 0f
        chipBinding.chipOrderAttribute.setChipIconResource(R.drawable.ic_smart_phone)
        chipBinding.chipOrderAttribute.chipBackgroundColorResource = android.R.color.transparent
        chipGroup.addView(chipBinding.root)
        isChipsAdded = true
    }

    if (order.isPrizeOrder) {
        val chipBinding = OrderListAttributeBinding.inflate(inflater)
        chipBinding.chipOrderAttribute.textStartPadding = 0f
        chipBinding.chipOrderAttribute.textEndPadding = 0f
        chipBinding.chipOrderAttribute.setChipIconResource(R.drawable.ic_prize)
        chipBinding.chipOrderAttribute.chipBackgroundColorResource = android.R.color.transparent
        chipGroup.addView(chipBinding.root)
        isChipsAdded = true
    }

    // Between-city wins over country if both are set. Hourly and all other orders get no route
    // icon.
    val specialOrderIconResId = when {
        order.isBetweenCityOrder -> R.drawable.ic_intercity
        order.isCountryOrder -> R.drawable.ic_country
        order.isHourlyOrder -> null
        else -> null
    }

    // This chip does not set isChipsAdded, so the visibility check below tests the icon id
    // separately.
    if (specialOrderIconResId != null) {
        val chipBinding = OrderListAttributeBinding.inflate(inflater)
        chipBinding.chipOrderAttribute.textStartPadding = 0f
        chipBinding.chipOrderAttribute.textEndPadding = 0f
        chipBinding.chipOrderAttribute.setChipIconResource(specialOrderIconResId)
        chipBinding.chipOrderAttribute.chipBackgroundColorResource = android.R.color.transparent
        chipGroup.addView(chipBinding.root)
    }

    // The group is hidden only when no chip of any kind was added.
    chipGroup.isVisible = specialOrderIconResId != null || isChipsAdded
}

fun renderOrderListDistanceWay(binding: OrderDistanceWayBinding, order: CommonOrderItem) {
    // The distance needs its enabled flag and a positive value; the mile or km string is chosen by
    // isUsedMiles.
    val distanceWayText: String? = if (order.isDistanceWayEnabled && order.distanceWay > 0) {
        if (order.isUsedMiles) {
            binding.root.context.getString(R.string.distance_ml, order.distanceWay)
        } else {
            binding.root.context.getString(R.string.distance_km, order.distanceWay)
        }
    } else {
        null
    }

    val distanceWayTime: String? =
        if (order.isDistanceWayTimeEnabled && order.distanceWayTime > 0) {
            binding.root.context.getString(R.string.distance_time_min, order.distanceWayTime)
        } else {
            null
        }

    // The result reads as the in-way text, a "~", then whichever parts exist, each preceded by a
    // space. For example, with distance off and a time of 15, only the prefix and the time remain.
    val builder = StringBuilder()
        .append(binding.root.context.getString(R.string.in_way))
        .append(" ~")
    if (distanceWayText != null) {
        builder.append(" $distanceWayText")
    }
    if (distanceWayTime != null) {
        builder.append(" $distanceWayTime")
    }
    binding.textWay.text = builder

    // The row shows only when there is a non-blank finish address and at least one part; otherwise
    // the text is still set but hidden.
    binding.root.isVisible =
        order.finishAddress.isNotBlank() && (distanceWayText != null || distanceWayTime != null)
}

/**
 * The caller decides visibility. The title is always the comment string resource, and the body is
 * set even when the view is hidden.
 */
fun renderOrderListText(isVisible: Boolean, binding: OrderListTextBinding, comment: String) {
    binding.root.isVisible = isVisible
    binding.textTitle.text = binding.root.context.getString(R.string.comment)
    binding.textBody.text = comment
}
