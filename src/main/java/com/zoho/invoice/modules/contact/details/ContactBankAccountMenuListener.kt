/*
 * Opens a popup menu of bank account actions anchored to the clicked view, and hands each chosen
 * item to BankAccountMenuListener along with the account and its list position.
 */
package com.zoho.invoice.modules.contact.details

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.zsm.R

class ContactBankAccountMenuListener(val fragment: ContactOtherDetailsFragment, val bankAccount: BankAccount, val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val popup = PopupMenu(fragment.mActivity, v)
        popup.menuInflater.inflate(R.menu.bank_account_more_actions, popup.menu)
        popup.setOnMenuItemClickListener(BankAccountMenuListener(fragment, bankAccount, position))
        popup.show()
    }
}
