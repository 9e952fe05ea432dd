/*
 * Reconfigures the item form when the goods or services radio changes, covering the unit label,
 * the code label, the product code field, the return and receive sections, and the excise and
 * shipping panels. The goods branch runs only when goodsRadio is checked, and every other state
 * takes the services branch. Each branch first sets a default code label and then replaces it for
 * certain versions, so the order of the setText calls matters.
 */
package app.item.create

import android.view.View
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.zsm.R

class ItemTypeListener(private val fragment: ItemCreateFragment) : android.widget.RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: android.widget.RadioGroup?, checkedId: Int) {
        fragment.apply {
            if (getItemTypeBinding()?.goodsRadio?.isChecked == true) {
                updateUnitLabel(true)
                getAmountInputBinding()?.codeLabel?.setText(getString(R.string.hsn_code))
                // The product code row shows only when the stored flag for goods is true; a
                // missing key counts as false.
                getAmountInputBinding()?.productCodeLayout?.setVisibility(
                    if (getPresenter().itemPreferences?.preferences?.getBoolean("can_show_product_code_for_goods", false) == true) View.VISIBLE else View.GONE
                )
                updateReturnVisibility(false)
                updateReceiveVisibility(false)
                syncPurchaseTaxCheckbox()
                resetSwitchState()
                // For uae the excise panel is shown with the excise product label; for every other
                // version it is hidden.
                if (getPresenter().getVersion() == Version.uae) {
                    binding?.summaryBinding?.let {
                        it.excisePanel.setVisibility(View.VISIBLE)
                        it.exciseLabel.setText(getString(R.string.excise_product))
                    }
                } else {
                    binding?.summaryBinding?.excisePanel?.visibility = View.GONE
                }
                // Without inventory the shipping header keeps whatever visibility it already had.
                if (getPresenter().hasInventory()) {
                    binding?.shippingBinding?.shippingHeader?.setVisibility(View.VISIBLE)
                }
                // This runs after the HSN label is set, so kenya, singapore and nigeria end up
                // with the HS code label instead.
                if (getPresenter().getVersion() == Version.kenya || getPresenter().getVersion() == Version.singapore || getPresenter().getVersion() == Version.nigeria) {
                    getAmountInputBinding()?.codeLabel?.setText(getString(R.string.zb_hs_code))
                }
            } else {
                updateUnitLabel(false)
                getAmountInputBinding()?.codeLabel?.setText(getString(R.string.sac_code))
                getAmountInputBinding()?.productCodeLayout?.setVisibility(
                    if (getPresenter().itemPreferences?.preferences?.getBoolean("can_show_product_code_for_services", false) == true) View.VISIBLE else View.GONE
                )
                updateReturnVisibility(true)
                resetSwitchState()
                updateReceiveVisibility(true)
                // This branch never hides the excise panel, so when isSpecialTaxRegion is false
                // the panel keeps the state left by any earlier goods selection.
                if (isSpecialTaxRegion()) {
                    binding?.summaryBinding?.exciseLabel?.setText(getString(R.string.digital_service))
                    binding?.summaryBinding?.excisePanel?.visibility = View.VISIBLE
                }
                if (getPresenter().hasInventory()) {
                    binding?.shippingBinding?.shippingHeader?.visibility = View.GONE
                }
                // For nigeria the SAC label set above is replaced by the ISIC code label.
                if (getPresenter().getVersion() == Version.nigeria) {
                    getAmountInputBinding()?.codeLabel?.setText(getString(R.string.zb_isic_code))
                }
            }
        }
    }
}
