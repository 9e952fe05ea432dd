/*
 * Opens a popup menu anchored on the clicked tax row, with Edit as id 0 and Delete as id 1.
 * Selections are routed to TaxMenuItemClickListener for the same handler and tax.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.zsm.R

class TaxPopupMenuListener(
    val owner: TdsTcsTaxHandler,
    val tax: Tax
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val handler = owner
        val context = handler.context

        // The clicked view is the anchor and must not be null.
        val popupMenu = PopupMenu(context, view!!)

        val selectedTax = tax
        // These ids are the ones TaxMenuItemClickListener switches on, so the two must stay in
        // step.
        popupMenu.menu.add(Menu.NONE, 0, 0, context.getString(R.string.edit_action))
        popupMenu.menu.add(Menu.NONE, 1, 0, context.getString(R.string.zohoinvoice_android_common_delete))

        popupMenu.setOnMenuItemClickListener(TaxMenuItemClickListener(handler, selectedTax))

        popupMenu.show()
    }
}
