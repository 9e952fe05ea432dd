package app.subscription.ui

import android.view.View
import android.widget.AdapterView
import app.databinding.EditFormBinding

/**
 * OnItemSelectedListener for the addon price bracket spinner; shows the selected bracket's price.
 */
class AddonSpinnerListener(
    private val binding: EditFormBinding,
    private val fragment: SubscriptionEditFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val state = fragment.mPstr
        // The addon list is offset by one from the spinner positions, so position 0 has no addon;
        // this listener returns early in that case.
        if (binding.addonSpinner.selectedItemPosition < 1) return
        val addon = state.selectedPlan!!.addons!![binding.addonSpinner.selectedItemPosition - 1]
        // A null bracket list gives a null price rather than an exception; the spinner position
        // indexes the brackets directly.
        val price = addon.price_brackets?.get(position)?.bcy_price
        binding.priceInput.setText(
            fragment.formatAddonPrice(addon.pricing_scheme, addon.type, price)
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
