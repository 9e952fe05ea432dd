/*
 * Carries out the edit or delete choice from the tax popup menu. Edit opens the tax dialog for
 * this tax and closes the handler's tax dialog. Delete asks for confirmation, and confirming runs
 * TaxDeleteConfirmListener.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class TaxMenuItemClickListener(
    val owner: TdsTcsTaxHandler,
    val tax: Tax
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val handler = owner
        val context = handler.context
        val selectedTax = tax
        // The ids match those added in TaxPopupMenuListener: 0 means edit and 1 means delete. A
        // null item throws.
        when (item!!.itemId) {
            0 -> {
                val taxId = selectedTax.tax_id
                val dialogHandler = TdsTcsTaxDialogHandler(context)
                val isTds = handler.isTds
                // The new dialog reports back to the same handler and keeps its TDS or TCS mode.
                dialogHandler.listener = handler
                dialogHandler.isTds = isTds
                dialogHandler.contactType = ""
                dialogHandler.showTaxDialog(taxId)
                handler.taxDialog?.dismiss()
            }

            1 -> {
                val taxId = selectedTax.tax_id
                val message = context.getString(
                    R.string.common_delete_message,
                    StringUtils.toLowerCaseEnglish(context.getString(R.string.tax))
                )
                // Only the confirm button has a listener. Cancel just closes the dialog.
                DialogUtils.showAlertDialogWithResIds(
                    context,
                    "",
                    message,
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    TaxDeleteConfirmListener(handler, taxId),
                    null
                )
            }
        }
        // Always reports the click as handled, including for ids other than 0 and 1.
        return true
    }
}
