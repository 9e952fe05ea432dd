/*
 * Handles toolbar clicks on a bank account form. On item ID 1 it validates the fields, fills a new
 * BankAccount on the owner's edit page, and passes the account number and IFSC code to
 * encryptFields. The constructor's owner is returned unchanged by getOwner and is cast on each
 * click. Checks run in order, and the first failing field gets focus and an error.
 */
package callback

import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.vendor.bank.LandeLinDetailsFragment
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.zsm.R

class BankAccountSaveListener(private val `when`: Any) : OwnerProvider,
    Toolbar.OnMenuItemClickListener {

    override fun getOwner(request: OwnerRequest): Any? {
        return `when`
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Throws ClassCastException unless the owner passed in is a LandeLinDetailsFragment.
        val activity = `when` as LandeLinDetailsFragment
        // The `!!` throws if the toolbar passes a null item. Any ID other than 1 returns false,
        // leaving the click unhandled.
        if (item!!.itemId == 1) {
            val bankBinding = activity.binding

            if (android.text.TextUtils.isEmpty(bankBinding?.accountNumber?.text.toString())) {
                bankBinding?.accountNumber?.requestFocus()
                bankBinding?.accountNumber?.error =
                    activity.getString(R.string.zohoinvoice_bank_account_number_error_message)
            } else if (android.text.TextUtils.isEmpty(
                    bankBinding?.confirmAccountNumber?.text.toString()
                )
            ) {
                bankBinding?.confirmAccountNumber?.requestFocus()
                bankBinding?.confirmAccountNumber?.error =
                    activity.getString(R.string.zohoinvoice_bank_account_number_error_message)
            } else if (android.text.TextUtils.isEmpty(
                    bankBinding?.ifscEditBinding?.ifscCode?.text.toString()
                )
            ) {
                bankBinding?.ifscEditBinding?.ifscCode?.requestFocus()
                bankBinding?.ifscEditBinding?.ifscCode?.error =
                    activity.getString(R.string.zohoinvoice_android_ifsc_empty_error_message)
            } else if (bankBinding?.accountNumber?.text.toString()
                    .equals(bankBinding?.confirmAccountNumber?.text.toString()) != true
            ) {
                // Reached only when all three fields are filled but the two account numbers differ
                // as strings, so the error goes on the confirmation field.
                bankBinding?.confirmAccountNumber?.requestFocus()
                bankBinding?.confirmAccountNumber?.error =
                    activity.getString(R.string.zohoinvoice_bank_account_mismatch_error_message)
            } else {
                // The progress dialog is shown only when isFromContact is false, and an exception
                // from showing it is caught so the save continues.
                try {
                    if (activity.mPstr.isFromContact == false) {
                        activity.progressDialog.show()
                    }
                } catch (e: Exception) {
                }
                // Replaces any earlier bank_account with a new one. If bankDetailsEditpage is
                // null, this and every setter below do nothing.
                activity.mPstr.bankDetailsEditpage?.bank_account = BankAccount()
                activity.mPstr.bankDetailsEditpage?.bank_account?.setGateway("any_ach_gateway")
                activity.mPstr.bankDetailsEditpage?.bank_account?.setBankName(
                    bankBinding?.bankName?.text.toString()
                )
                activity.mPstr.bankDetailsEditpage?.bank_account?.setBeneficiaryName(
                    bankBinding?.beneficiaryName?.text.toString()
                )
                activity.mPstr.bankDetailsEditpage?.bank_account?.setAccountType("checking")

                var lastFour = bankBinding?.accountNumber?.text?.toString() ?: ""
                val digits = lastFour.length

                // Keeps the last four characters: "123456789" has length 9, so substring(5, 9)
                // gives "6789". Four or fewer characters, such as "123", are stored whole.
                if (digits > 4) {
                    lastFour = lastFour.substring(digits - 4, digits)
                    activity.mPstr.bankDetailsEditpage?.bank_account?.setLastFourDigits(lastFour)
                } else
                    activity.mPstr.bankDetailsEditpage?.bank_account?.setLastFourDigits(
                        lastFour
                    )

                // The confirmation text is encrypted as the account number; the mismatch check
                // above makes it equal to accountNumber here.
                activity.encryptFields(bankBinding?.confirmAccountNumber?.text.toString(),"account_number");

                val ifscNumber = bankBinding?.ifscEditBinding?.ifscCode?.text
                activity.encryptFields(ifscNumber.toString(),"ifsc_number");

            }

            // Returns true for item 1 even when validation failed, so the click is consumed either
            // way.
            return true
        }
        return false
    }
}
