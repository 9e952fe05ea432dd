/*
 * Shows the tax layout when the taxable radio is checked and the tax-exemption layout otherwise,
 * keeping exactly one of them visible.
 */
package app.subscription

import modules.subscription.actions.addcharge.AddChargeActivity

class TaxableCheckedListener(private val activity: AddChargeActivity) : android.widget.RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: android.widget.RadioGroup, checkedId: Int) {
        if (checkedId == com.zoho.zsm.R.id.taxable) {
            activity.binding.taxLayout.visibility = android.view.View.VISIBLE
            activity.binding.taxExemptLayout.visibility = android.view.View.GONE
        } else {
            activity.binding.taxExemptLayout.visibility = android.view.View.VISIBLE
            activity.binding.taxLayout.visibility = android.view.View.GONE
        }
    }
}
