package com.zoho.invoice.address.fragment

import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/**
 * The confirm button of the "delete bank account" dialog of the vendor fund transfer screen.
 * Type 1 deletes the debit account chosen in the account spinner (the one the edit link opens).
 */
class BankAccountDeleteClickListener(
    private val activity: VendorFundTransferActivity,
    private val type: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (type == 1) {
            with(activity) {
                val position = binding?.bankAccountSpinner?.selectedItemPosition ?: 0
                mPstr.editpageData?.debitBankAccounts?.getOrNull(position)?.accountID?.let { mPstr.deleteAccount(it) }
            }
        }
    }
}
