/*
 * Converts the transaction to an invoice for the customer picked in the spinner.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import android.widget.Spinner
import com.zoho.invoice.model.contact.Customer

internal class CustomerSelectClickListener(private val customers: ArrayList<Customer>, private val spinner: Spinner, private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // getOrNull skips the conversion when no row is selected, because the spinner then reports
        // an invalid position.
        customers.getOrNull(spinner.selectedItemPosition)?.let { fragment.convertToInvoice(false, it) }
    }
}
