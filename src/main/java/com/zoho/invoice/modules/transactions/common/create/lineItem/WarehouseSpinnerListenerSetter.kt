/*
 * When run, this gives the warehouse spinner the fragment's shared itemSelectedListener as its
 * selection listener.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.widget.Spinner

class WarehouseSpinnerListenerSetter(private val warehouseSpinner: Spinner, private val fragment: AddLineItemFragment) : Runnable {
    override fun run() {
        warehouseSpinner.onItemSelectedListener = fragment.itemSelectedListener
    }
}
