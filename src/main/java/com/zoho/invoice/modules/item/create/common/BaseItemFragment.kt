package com.zoho.invoice.modules.item.create.common

import android.view.View
import android.widget.AdapterView
import app.databinding.SimpleFormBinding

class BaseItemFragment {
    inner class LocationSelectedListener(
        val formBinding: SimpleFormBinding,
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Without the locations layout the row index falls back to 0, so the first warehouse
            // location is updated.
            val index = locationsBinding?.locationsLayout?.indexOfChild(formBinding.root) ?: 0
            // Positions are shifted by one, so position 0 gives a null detail and clears the id
            // and name.
            val locationDetail = presenter.itemDetails?.locationList?.getOrNull(position - 1)
            presenter.warehouseLocations?.getOrNull(index)?.apply {
                this.locationId = locationDetail?.locationId
                this.locationName = locationDetail?.locationName
                this.isStorageLocationEnabled = locationDetail?.isStorageLocationEnabled ?: false
                // A new location drops the tracking entries chosen for the previous one.
                this.serialNumbers = arrayListOf()
                this.storages = arrayListOf()
                this.batches = arrayListOf()
            }
            this@BaseItemFragment.applyToViews(formBinding.root)
            this@BaseItemFragment.onLocationCleared(index, null)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // No action needed
        }
    }
}
