/*
 * Opens the tracking details screen for one warehouse location of the item shown in the fragment.
 * On a click, it copies the item's identity fields from the presenter's itemDetails into a
 * LineItem tagged with the location id. It packs that LineItem, the location name and the
 * formatted actual stock into a Bundle, then asks the module helpers to create the
 * "inventory_tracking_details" fragment.
 */
package com.zoho.invoice.modules.item.details

import android.os.Bundle
import android.view.View
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.WarehouseLocation
import dialog.BundleKeys
import util.ModuleRouter
import util.ModuleUtil
import com.zoho.invoice.util.ModuleNavigationHelper

class WarehouseLocationClickListener(private val fragment: ItemOtherDetailsFragment, private val warehouseLocation: WarehouseLocation?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When itemDetails is not loaded, these fields stay null and is_storage_location_enabled
        // becomes false.
        val lineItem = LineItem().apply {
            item_id = fragment.mPresenter.itemDetails?.item_id
            sku = fragment.mPresenter.itemDetails?.sku
            name = fragment.mPresenter.itemDetails?.name
            unit = fragment.mPresenter.itemDetails?.unit
            is_storage_location_enabled = fragment.mPresenter.itemDetails?.is_storage_location_enabled == true
            image_document_id = fragment.mPresenter.itemDetails?.image_document_id
            warehouseLocationID = warehouseLocation?.locationId
        }
        val bundle = Bundle().apply {
            putString("location_name", warehouseLocation?.locationName)
            putString("total_quantity", warehouseLocation?.locationActualAvailableStockFormatted)
            putSerializable(BundleKeys.LINE_ITEM, lineItem)
            putBoolean("fetch_bin_detail_from_server", true)
        }
        // If a fragment tagged "tracking_details_fragment" is already in the child manager, a
        // click opens nothing new.
        if (fragment.childFragmentManager.findFragmentByTag("tracking_details_fragment") == null) {
            val module = "inventory_tracking_details"
            if (module != "subscription" && module != "product") {
                val moduleFragment = ModuleUtil.createModuleFragment(bundle, module)
                // ModuleNavigationHelper is tried only when ModuleUtil returns null.
                if (moduleFragment == null) {
                    ModuleNavigationHelper.createModuleFragment(bundle, module)
                }
            } else {
                ModuleRouter.createModuleFragment(bundle, module)
            }
        }
    }
}
