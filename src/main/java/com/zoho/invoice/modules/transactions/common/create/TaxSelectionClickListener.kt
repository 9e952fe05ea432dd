/*
 * Dialog button handler that opens the contact address sheet for the tax layout's address view,
 * passing null when that binding is absent.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface

class TaxSelectionClickListener(val fragment: BaseTransactionsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.showContactAddressSheet(fragment.getTaxLayoutBinding()?.addressLayout)
    }
}
