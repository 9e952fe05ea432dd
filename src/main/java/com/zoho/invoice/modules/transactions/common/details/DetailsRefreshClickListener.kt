/*
 * Starts conversion to an invoice with the stored refresh flag and no customer, whichever button
 * was pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

internal class DetailsRefreshClickListener(private val fragment: DetailsFragment, private val refresh: Boolean) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.convertToInvoice(refresh, null)
    }
}
