/*
 * Behaves like TaxSelectionClickListener: any button opens the contact address sheet for the tax
 * layout's address view, or null without a binding.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface

class TaxSelectionDismissListener(val fragment: BaseTransactionsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.showContactAddressSheet(fragment.getTaxLayoutBinding()?.addressLayout)
    }
}
