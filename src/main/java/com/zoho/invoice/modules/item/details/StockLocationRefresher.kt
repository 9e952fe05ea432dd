/*
 * Walks the rows already present in the fragment's warehouseLocationsLayout. For each row, it
 * shows or hides the bin link and attaches click handlers based on the location at the same index
 * in the presenter's itemDetails. A shared preference decides which pair of views is handled: the
 * accounting-stock views or the actual-stock views. Rows and locations are matched only by
 * position.
 */
package com.zoho.invoice.modules.item.details

import android.view.View
import android.widget.TextView
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class StockLocationRefresher(private val fragment: ItemOtherDetailsFragment) : Runnable {
    override fun run() {
        val locationList = fragment.mPresenter.itemDetails?.locationList
        val showAccountingStock =
            PreferenceUtil.shouldShowAccountingStock(fragment.mPresenter.mSharedPreference)
        // Nothing happens when the binding or the layout is null.
        fragment.binding?.warehouseLocationsLayout?.let { container ->
            for (i in 0 until container.childCount) {
                val rowView = container.getChildAt(i)
                val stockOnHandTextView = rowView.findViewById<TextView>(R.id.stock_on_hand_text)
                val accountingStockOnHandTextView =
                    rowView.findViewById<TextView>(R.id.acc_stock_on_hand_text)
                val viewBinTextView = rowView.findViewById<TextView>(R.id.view_bin_text)
                val accountingViewBinTextView = rowView.findViewById<TextView>(R.id.acc_view_bin_text)
                // A row past the end of locationList, or any row when no item is loaded, gets a
                // null location and so has its bin view hidden.
                val location = locationList?.getOrNull(i)
                // Built for every row, but attached only when the row's location qualifies.
                val clickListener = WarehouseLocationClickListener(fragment, location)
                if (showAccountingStock) {
                    val quantity = location?.locationAvailableStock
                    // A row qualifies only if its location exists, has storage locations enabled
                    // and its accounting available stock passes isValidNumber with true. Otherwise
                    // only the accounting bin view is hidden.
                    if (location == null || !location.isStorageLocationEnabled || !StringUtils.isValidNumber(quantity, true)) {
                        accountingViewBinTextView?.visibility = View.GONE
                    } else {
                        accountingViewBinTextView?.visibility = View.VISIBLE
                        accountingStockOnHandTextView?.isClickable = true
                        accountingStockOnHandTextView?.setOnClickListener(clickListener)
                        accountingViewBinTextView?.setOnClickListener(clickListener)
                    }
                } else {
                    // The same rule as the accounting branch, applied to the actual available
                    // stock and the plain stock and bin views.
                    val quantity = location?.locationActualAvailableStock
                    if (location == null || !location.isStorageLocationEnabled || !StringUtils.isValidNumber(quantity, true)) {
                        viewBinTextView?.visibility = View.GONE
                    } else {
                        viewBinTextView?.visibility = View.VISIBLE
                        stockOnHandTextView?.isClickable = true
                        stockOnHandTextView?.setOnClickListener(clickListener)
                        viewBinTextView?.setOnClickListener(clickListener)
                    }
                }
            }
        }
    }
}
