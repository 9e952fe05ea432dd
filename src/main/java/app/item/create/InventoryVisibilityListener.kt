/*
 * On any radio change, shows or hides the exemption layout depending on whether the selling option
 * is checked.
 */
package app.item.create

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import util.FeatureAccess

class InventoryVisibilityListener(private val fragment: ItemCreateFragment) : android.widget.RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: android.widget.RadioGroup?, checkedId: Int) {
        fragment.apply {
            if (sellingRadioButton?.isChecked == true) {
                exemptionLayout?.visibility = View.GONE
            } else {
                // With selling unchecked, the layout is hidden only when isIPVersion and
                // hasItemPurchaseInfo both hold, and the payment card is hidden in this branch
                // every time.
                exemptionLayout?.visibility =
                    if (getPresenter().isIPVersion() && FeatureAccess.hasItemPurchaseInfo()) View.GONE else View.VISIBLE
                binding?.cardPayment?.setVisibility(View.GONE)
            }
        }
    }
}
