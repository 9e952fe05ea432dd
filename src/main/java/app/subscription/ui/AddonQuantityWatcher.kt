/*
 * Recomputes the addon price each time the quantity text changes, using the addon picked in the
 * spinner and its price brackets. In the volume scheme the one bracket covering the quantity
 * supplies the price. In the tier scheme each bracket up to the covering one adds its unit price
 * times the units falling in it. The result goes through the fragment's formatAddonPrice into
 * priceInput and hides labelText; when no bracket covers the quantity, labelText is shown and the
 * price is left as it was.
 */
package app.subscription.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.databinding.EditFormBinding

/**
 * TextWatcher for addon quantity input — calculates the price based on pricing scheme.
 */
class AddonQuantityWatcher(
    private val binding: EditFormBinding,
    private val fragment: SubscriptionEditFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Returns without pricing when the quantity input holds nothing but blanks, or when spinner
        // position 0, which has no addon, is selected.
        if (binding.qtyInput.text.toString().isBlank() || binding.addonSpinner.selectedItemPosition <= 0) {
            return
        }
        // Parsed as a Double, so fractional input such as 2.5 is compared against the integer
        // bracket bounds as it is.
        val quantity = binding.qtyInput.text.toString().toDouble()
        val state = fragment.mPstr
        // The minus one skips spinner position 0; position 3, for example, selects addons[2].
        val addon = state.selectedPlan!!.addons!![binding.addonSpinner.selectedItemPosition - 1]

        // Schemes other than volume and tier match no branch, so price and label stay unchanged.
        when (addon.pricing_scheme) {
            "volume" -> {
                for (bracket in addon.price_brackets!!) {
                    if (bracket.start_quantity <= quantity) {
                        // An empty end_quantity marks an open-ended bracket that covers every
                        // quantity from its start upward.
                        if (TextUtils.isEmpty(bracket.end_quantity) ||
                            bracket.end_quantity!!.toInt() >= quantity
                        ) {
                            binding.priceInput.setText(
                                fragment.formatAddonPrice(
                                    addon.pricing_scheme, addon.type, bracket.bcy_price
                                )
                            )
                            binding.labelText.visibility = View.GONE
                            return
                        }
                    }
                }
                // Reached only when no bracket covers the quantity, for example a quantity below
                // the first start or above the last closed end.
                binding.labelText.visibility = View.VISIBLE
            }
            "tier" -> {
                for (bracket in addon.price_brackets!!) {
                    if (bracket.start_quantity <= quantity) {
                        if (TextUtils.isEmpty(bracket.end_quantity) ||
                            bracket.end_quantity!!.toInt() >= quantity
                        ) {
                            var totalPrice = 0.0
                            // Example with brackets 1–10 at 2.0 and 11–open at 1.0 and quantity
                            // 15: the first tier adds 2.0 × (11 − 1) = 20, and the second adds 1.0
                            // × (16 − 11) = 5 and breaks, giving 25.
                            for ((i, tierBracket) in addon.price_brackets!!.withIndex()) {
                                if (i == 0 && tierBracket.start_quantity != 1) {
                                    // The first tier is counted from 1; the assignment changes the
                                    // bracket object held in the addon itself, so later
                                    // calculations see the new start.
                                    tierBracket.start_quantity = 1
                                }
                                if (tierBracket.start_quantity <= quantity) {
                                    if (TextUtils.isEmpty(tierBracket.end_quantity) ||
                                        tierBracket.end_quantity!!.toInt() >= quantity
                                    ) {
                                        totalPrice += tierBracket.bcy_price *
                                            ((quantity + 1) - tierBracket.start_quantity)
                                        break
                                    }
                                }
                                // Tiers not containing the quantity add their whole range
                                totalPrice += tierBracket.bcy_price *
                                    ((tierBracket.end_quantity!!.toInt() + 1) - tierBracket.start_quantity)
                            }
                            binding.priceInput.setText(
                                fragment.formatAddonPrice(
                                    addon.pricing_scheme, addon.type, totalPrice.toString().toDoubleOrNull()
                                )
                            )
                            binding.labelText.visibility = View.GONE
                            return
                        }
                    }
                }
                binding.labelText.visibility = View.VISIBLE
            }
        }
    }
}
