/*
 * Handles a popup menu choice for a list row: picking the delete item opens a confirmation dialog
 * whose positive button hands fragment and docId to ReceiptInboxDeleteListener, so nothing is
 * deleted until the user confirms.
 */
package com.zoho.invoice.modules.common.list

import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import com.zoho.zsm.R

internal class DeleteItemMenuListener(
    private val fragment: ListFragment,
    private val docId: String
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.ri_delete) {
            AlertDialog.Builder(fragment.mActivity)
                .setTitle(R.string.zohoinvoice_android_common_items_msg)
                .setMessage(R.string.ri_delete_confirmation_msg)
                .setPositiveButton(R.string.zohoinvoice_android_common_items_msg, ReceiptInboxDeleteListener(fragment, docId))
                .setNegativeButton(R.string.zb_cancel, null)
                .show()
            return true
        }
        // Returning false leaves any other menu item for other handlers.
        return false
    }
}
