/*
 * Once the user confirms, shows the progress dialog and asks mPstr to delete the account selected
 * in the source-account spinner.
 */
package app.payvia.listeners

import android.content.DialogInterface
import com.zoho.invoice.ui.bills.PayViaICICIActivity

class DeleteAccountClickListener(
    private val activity: PayViaICICIActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(activity) {
            try {
                progressDialog?.show()
            } catch (e: Exception) {
            }
            // Without a spinner binding the position falls back to 0, so the first debit account's
            // ID is sent.
            mPstr.deleteAccount(
                mPstr.editpageData!!.debitBankAccounts!![binding?.fromAccountSpinner?.selectedItemPosition
                    ?: 0].accountID
            )
        }
    }
}
