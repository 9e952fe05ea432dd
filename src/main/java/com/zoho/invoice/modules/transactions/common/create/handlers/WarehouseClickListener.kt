/*
 * Applies the warehouse location picked in the handler's spinner when the dialog is confirmed. If
 * the line item adapter reports a changed selection, the selected line item takes the new location
 * id and name and is redrawn. Otherwise the fragment's own warehouse spinner moves to the same
 * location. The dialog closes in every case, including when no fragment is attached.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.Spinner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import kotlin.collections.getOrNull

class WarehouseClickListener(
    private val handler: ItemHandler,
    private val warehouseDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Resolve selected location
        val selectedIndex = handler.warehouseContainer
            ?.findViewById<Spinner>(R.id.warehouse_spinner)
            ?.selectedItemPosition ?: 0

        // getOrNull turns an out-of-range index, such as -1 for a spinner with no selection, into
        // a null location, and so a null id.
        val selectedLocation = handler.warehouses.getOrNull(selectedIndex)
        val selectedLocationId = selectedLocation?.locationId

        val fragment = handler.fragment

        if (fragment != null) {
            val adapter = fragment.lineItemAdapter

            if (adapter?.selectionChanged == true) {
                val selectedItem = adapter.selectedItem
                // An item whose location already matches is left untouched, so nothing is redrawn.
                if (selectedItem != null && selectedItem.warehouseLocationID != selectedLocationId) {
                    selectedItem.warehouseLocationID = selectedLocationId
                    val lineItems = fragment.getLineItemOrNull()
                    // The name is looked up from the current line items for the new id, after the
                    // id has been stored on the item.
                    selectedItem.warehouseLocationName =
                        fragment.mPresenter.getWarehouseLocationName(lineItems, selectedLocationId)
                    // After the item is updated, the adapter is told to refresh its pending row in
                    // the footer list.
                    fragment.updateLineItem(selectedItem, false)
                        fragment.lineItemAdapter?.notifyPendingItemChanged(
                            fragment.reportBinding?.footerBinding?.recyclerView
                        )
                }
            } else {
                // Select the chosen location in the warehouse spinner
                val warehouseLocations = fragment.mPresenter.getWarehouseLocations()
                val foundPosition = warehouseLocations?.let {
                    StringUtils.findIndex<WarehouseLocation>(it) { location: WarehouseLocation ->
                        location.locationId.equals(selectedLocationId)
                    }
                }
                // When the presenter has no location list, the spinner is set to position 0.
                fragment.getWarehouseBinding()?.spinner?.setSelection(foundPosition ?: 0)
            }
        }

        warehouseDialog.dismiss()
    }
}
