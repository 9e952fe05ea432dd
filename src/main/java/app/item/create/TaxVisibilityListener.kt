/*
 * Shows or hides the tax row from the state of the two shipping controls whenever a radio changes.
 */
package app.item.create

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class TaxVisibilityListener(private val fragment: ItemCreateFragment) : android.widget.RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: android.widget.RadioGroup?, checkedId: Int) {
        fragment.apply {
            if (binding?.shippingBinding?.shippingCheck?.isChecked == true) {
                binding?.contentBinding?.taxRow?.setVisibility(View.VISIBLE)
            }
            // This check runs second, so with both controls checked the row ends up hidden; with
            // neither checked its visibility is left unchanged.
            if (binding?.shippingBinding?.shippingToggle?.isChecked == true) {
                binding?.contentBinding?.taxRow?.setVisibility(View.GONE)
            }
        }
    }
}
