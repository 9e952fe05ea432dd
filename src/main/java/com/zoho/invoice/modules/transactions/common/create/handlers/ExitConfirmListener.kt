/*
 * Finishes the sales return mapping fragment's activity whichever dialog button is pressed.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.DialogInterface

class ExitConfirmListener(val fragment: SalesReturnItemMappingFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mActivity.finish()
    }
}
