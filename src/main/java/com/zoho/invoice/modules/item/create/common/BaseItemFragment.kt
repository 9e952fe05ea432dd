/*
 * Base for item-creation fragments that share an ItemPresenter and a column of opening-stock rows,
 * one per warehouse. Subclasses supply view refreshing, row clearing and the current line item. A
 * LocationSelectedListener on a row's spinner maps the chosen entry to the presenter's location
 * list, rewrites that row's warehouse entry, and then asks the subclass to redraw and clear the
 * row.
 */
package com.zoho.invoice.modules.item.create.common

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import app.databinding.FilterFormBinding
import app.databinding.SimpleFormBinding
import app.item.create.ItemPresenter
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.items.LineItem

abstract class BaseItemFragment : BaseFragment() {
    var presenter: ItemPresenter = ItemPresenter()
    // Opening-stock rows, one per warehouse location.
    var locationsBinding: LocationsHolder? = null
    var binding2: FilterFormBinding? = null
    lateinit var storageLauncher: ActivityResultLauncher<Intent>
    lateinit var taxLauncher: ActivityResultLauncher<Intent>

    class LocationsHolder(val locationsLayout: LinearLayout)

    abstract fun applyToViews(view: View?)
    abstract fun onLocationCleared(index: Int, view: View?)
    abstract fun getLineItem(): LineItem?

    inner class LocationSelectedListener(
        val formBinding: SimpleFormBinding,
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The row's position among the layout's children picks its warehouse entry, and with
            // no holder it falls back to row 0.
            val index = locationsBinding?.locationsLayout?.indexOfChild(formBinding.root) ?: 0
            // Spinner entries sit one ahead of locationList, so position 3 reads locationList[2]
            // and position 0 yields null.
            val locationDetail = presenter.itemDetails?.locationList?.getOrNull(position - 1)
            // The spinner also reports the row's own location as it is first laid out: that is no change.
            if (presenter.warehouseLocations?.getOrNull(index)?.locationId == locationDetail?.locationId) return
            // Serial numbers, storages and batches are emptied because they belonged to the old
            // location.
            presenter.warehouseLocations?.getOrNull(index)?.apply {
                this.locationId = locationDetail?.locationId
                this.locationName = locationDetail?.locationName
                this.isStorageLocationEnabled = locationDetail?.isStorageLocationEnabled ?: false
                this.serialNumbers = arrayListOf()
                this.storages = arrayListOf()
                this.batches = arrayListOf()
            }
            // Views are refreshed before the subclass clears the row at this index.
            this@BaseItemFragment.applyToViews(formBinding.root)
            this@BaseItemFragment.onLocationCleared(index, null)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // No action needed
        }
    }
}
