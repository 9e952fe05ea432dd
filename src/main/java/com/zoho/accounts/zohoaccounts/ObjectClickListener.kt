/*
 * Dispatches clicks by action code, casting target to the type each code expects. Code 0 signs in
 * a new account from the chooser. Code 1 opens a blank bank account form on the contact details
 * screen. Code 2 shows CreateBankAccountFragment from the ICICI payment screen. Any other code
 * resets the customer selection in vendor fund transfer.
 */
package com.zoho.accounts.zohoaccounts

import android.os.Bundle
import android.view.View
import app.bankaccount.ui.CreateBankAccountFragment
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.ui.bills.PayViaICICIActivity

class ObjectClickListener(val target: Any, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> ((target) as AccountChooserBottomSheetDialog).signInNewAccount()

            1 -> ((target) as ContactOtherDetailsFragment).openBankAccountForm(null, null)
            2 -> ((target) as PayViaICICIActivity).apply {
                val bankAccount = null
                val bankAccountDetails = Bundle()
                // The bankAccount argument is put as null, so the sheet receives no existing
                // account.
                bankAccountDetails.putSerializable("bankAccount", bankAccount)
                val createBankAccountFragment = CreateBankAccountFragment()
                createBankAccountFragment.arguments = bankAccountDetails
                createBankAccountFragment.show(
                    supportFragmentManager,
                    "createBankAccountFragment"
                )
            }

            else -> ((target) as VendorFundTransferActivity).resetCustomerSelection()
        }

    }
}
