/*
 * Holds the warehouse list, currency code, edit flag and views that
 * WarehouseStockSelectionListener reads through its handler reference.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.view.View

import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.PreferenceUtil

class ItemHandler(
    context: BaseActivity,
    val warehouses: ArrayList<WarehouseLocation>,
    val baseCurrencyCode: String?,
    val isEditMode: Boolean
) {
    val context: Context = context
    var rootView: View? = null
    var lineItemFragment: AddLineItemFragment? = null

    /**
     * This is read once, when the handler is built, so later preference changes don't reach this
     * instance.
     */
    val isAccountingStockEnabled = PreferenceUtil.isAccountingStockEnabled(
        PreferenceUtil.getPreferences(context)
    )

    /**
     * The listener uses the selected position as an index into warehouses, so the spinner it is
     * attached to must list items in the same order.
     */
    val warehouseSelectionListener = WarehouseStockSelectionListener(this)
}
