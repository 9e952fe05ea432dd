/*
 * Updates the stock panels under the handler's rootView when a warehouse is selected. The selected
 * position indexes handler.warehouses, so the adapter and that list must have the same order and
 * size. The accounting panel shows when the location has formatted available stock. The physical
 * panel shows only when accounting stock is disabled and the actual stock value is present. Those
 * two flags also decide the outer layout and the separator. Views that are missing are skipped
 * through safe calls, and nothing changes when rootView is null.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView

import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class WarehouseStockSelectionListener(val handler: ItemHandler) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, l: Long) {
        val warehouseLocation = handler.warehouses[i]
        val shouldShowAccountingStock = StringUtils.hasValue(warehouseLocation.locationAvailableStockFormatted)
        // Example: with accounting stock enabled this is always false, so at most the accounting
        // panel shows and the separator stays hidden.
        val shouldShowPhysicalStock = !handler.isAccountingStockEnabled
                && StringUtils.hasValue(warehouseLocation.locationActualAvailableStockFormatted)

        handler.rootView?.apply {
            if (shouldShowAccountingStock) {
                // The label is replaced only when accounting stock is enabled; otherwise the
                // layout keeps its own text.
                if (this@WarehouseStockSelectionListener.handler.isAccountingStockEnabled) {
                    findViewById<TextView>(R.id.accounting_stock_text)?.setText(R.string.zb_stock_details)
                }
                findViewById<LinearLayout>(R.id.accounting_stock_layout)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.accounting_stock_on_hand)?.text = warehouseLocation.locationAvailableStockFormatted
                findViewById<TextView>(R.id.accounting_committed_stock)?.text = warehouseLocation.locationCommittedStockFormatted
                findViewById<TextView>(R.id.accounting_available_for_sale)?.text = warehouseLocation.locationAvailableForSaleStockFormatted
            } else {
                findViewById<LinearLayout>(R.id.accounting_stock_layout)?.visibility = View.GONE
            }

            if (shouldShowPhysicalStock) {
                findViewById<LinearLayout>(R.id.physical_stock_layout)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.physical_stock_on_hand)?.text = warehouseLocation.locationActualAvailableStockFormatted
                findViewById<TextView>(R.id.physical_committed_stock)?.text = warehouseLocation.locationActualCommittedStockFormatted
                findViewById<TextView>(R.id.physical_available_for_sale)?.text = warehouseLocation.locationActualAvailableForSaleStockFormatted
            } else {
                findViewById<LinearLayout>(R.id.physical_stock_layout)?.visibility = View.GONE
            }

            // A location with no formatted stock values hides the whole block.
            findViewById<LinearLayout>(R.id.warehouse_stock_details_layout)?.visibility =
                if (shouldShowAccountingStock || shouldShowPhysicalStock) View.VISIBLE else View.GONE

            // The separator shows only when both panels are visible.
            findViewById<View>(R.id.line_separator)?.visibility =
                if (shouldShowAccountingStock && shouldShowPhysicalStock) View.VISIBLE else View.GONE
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // Do nothing
    }
}
