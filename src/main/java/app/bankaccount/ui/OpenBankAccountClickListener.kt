/*
 * On click, takes the debit bank account at the spinner's selected position and opens
 * CreateBankAccountFragment with it as the "bankAccount" argument.
 */
package app.bankaccount.ui

import android.os.Bundle
import android.view.View
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

class OpenBankAccountClickListener(val activity: VendorFundTransferActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        with(activity) {
            // A missing binding or spinner falls back to position 0, and missing edit-page data
            // yields null.
            val bankAccount = mPstr.editpageData?.debitBankAccounts?.get(binding?.bankAccountSpinner?.selectedItemPosition ?: 0)
            // When no account is found, nothing is shown.
            if (bankAccount != null) {
                val acBundle = Bundle().apply { putSerializable("bankAccount", bankAccount) }

                CreateBankAccountFragment().apply {
                    arguments = acBundle
                    show(supportFragmentManager, "createBankAccountFragment")
                }
            }
        }
    }
}
