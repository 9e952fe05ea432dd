/*
 * Chooses the credit-note path on a dialog button press, using two flags from the presenter's
 * details.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class KitReturnClickListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        // When can_show_kit_return is true, the return-type sheet opens for credit_notes;
        // otherwise a credit note is created with is_kit_partial_return. Null details or a null
        // flag count as false, so missing details lead to createCreditNote(false).
        if (fragment.mPresenter.details?.can_show_kit_return == true) fragment.showKitReturnTypeSheet("credit_notes") else fragment.createCreditNote(
            fragment.mPresenter.details?.is_kit_partial_return == true
        )
    }
}
