/*
 * Dispatches a click by the integer type given at construction: 0 goes to contact creation, 1 to
 * the item's stock guide, 2 to line-item options, 3 opens the default tax preference pane, and any
 * other value triggers a subscription activity's back navigation.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import app.base.fragments.TaxSettingsOverviewFragment
import modules.subscription.create.AddSubscriptionActivity
import app.navigation.ModuleNavigator

/**
 * target is typed Any because the fallback branch casts it to an activity rather than a fragment;
 * a type paired with the wrong target fails with ClassCastException.
 */
class ContactSwitchClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val b = target as ContactCreateFragment
                b.handleViewClick(v)
            }
            1 -> {
                (target as ItemOtherDetailsFragment).showStockGuide()
            }
            2 -> {
                (target as AddLineItemFragment).handleOptionClick(v)
            }
            3 -> {
                ModuleNavigator.openModuleInPane(null, "default_tax_preference", target as TaxSettingsOverviewFragment)
            }
            else -> {
                (target as AddSubscriptionActivity).handleBackNavigation()
            }
        }
    }
}
