/*
 * Handles the popup-menu choice for one bank account row of a contact. Edit opens the fragment's
 * bank account form for this row's position and account ID. Delete first shows a confirmation
 * dialog and leaves the actual removal to BankAccountDeleteListener. Each instance is bound to one
 * fragment, account and position, so every row needs its own listener.
 */
package com.zoho.invoice.modules.contact.details

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import java.util.Locale

class BankAccountMenuListener(private val fragment : ContactOtherDetailsFragment, private val bankAccount: BankAccount, private val position : Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = fragment
        val bankAccount = bankAccount
        when (item.itemId) {
            R.id.edit -> {
                val bankAccountID = bankAccount.accountID
                fragment.openBankAccountForm(position, bankAccountID)
            }

            R.id.delete -> {
                val bankAccountID = bankAccount.accountID
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity,
                    fragment.getString(R.string.zohoinvoice_android_customer_bank_delete_title),
                    fragment.getString(R.string.common_delete_message, fragment.getString(R.string.zohoinvoice_android_bank_account_title).lowercase(Locale.getDefault())),
                    R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel,
                    BankAccountDeleteListener(fragment, bankAccountID), null
                )
            }
        }
        // Returning true marks every menu item as handled, including IDs that neither branch
        // matches.
        return true
    }
}
