/*
 * One click listener whose behaviour is picked by the integer kind, casting the host fragment to
 * the type that kind expects. Kind 0 opens the unit conversions sheet for the current line item,
 * kind 1 dismisses a bottom sheet, and every other value forwards the click to a tax settings
 * screen.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import bottomsheet.DismissibleBottomSheet
import com.zoho.invoice.modules.transactions.common.create.handlers.UnitConversionsFragment
import app.base.fragments.TaxSettingsFragment

class LineItemClickListener(
    val kind: Int,
    val host: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val host = host as AddLineItemFragment
                // Only unit-tracked inventory items have conversions; for any other item the click
                // does nothing.
                if (host.mPresenter.isUnitTrackedInventory) {
                    val existing = host.getChildFragmentManager().findFragmentByTag("item_unit_conversions_fragment")
                    // The tag lookup keeps repeated taps from stacking sheets, so a new sheet is
                    // shown only when none with this tag is visible.
                    if (existing == null || !existing.isVisible) {
                        val args = Bundle()
                        // The conversion, base unit and unit group ids of the line item go to the
                        // sheet as string arguments, each null when there is no line item.
                        args.putString("unit_conversion_id", host.mPresenter.lineItem?.unit_conversion_id)
                        args.putString("unit_id", host.mPresenter.lineItem?.base_unit_id)
                        args.putString("unit_group_id", host.mPresenter.lineItem?.unit_group_id)
                        val dialog = UnitConversionsFragment()
                        dialog.arguments = args
                        dialog.show(host.getChildFragmentManager(), "item_unit_conversions_fragment")
                    }
                }
            }
            1 -> {
                val dialog = host as DismissibleBottomSheet
                dialog.dismiss()
            }
            else -> {
                // Every branch casts without checking, so a host that does not match its kind
                // throws ClassCastException, and here view must be non-null.
                val settings = host as TaxSettingsFragment
                settings.onSettingsItemClick(view!!)
            }
        }
    }
}
