/*
 * On any button of its dialog, asks the details fragment to create a sales order from the
 * estimate.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class SalesOrderFromEstimateDialogListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.createSalesOrderFromEstimate()
    }
}
