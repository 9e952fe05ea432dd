package com.zoho.invoice.modules.contact.create.contact

import android.content.DialogInterface
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment

/**
 * The confirm button of an exit confirmation; [kind] picks the screen. Kind 1: the line item
 * editor closes without saving. Other kinds are not known.
 */
class CardSheetDismissListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> (target as AddLineItemFragment).closeLineItemLayout(false)
        }
    }
}
