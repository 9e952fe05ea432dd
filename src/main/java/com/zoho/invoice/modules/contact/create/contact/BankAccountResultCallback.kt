/*
 * Handles an activity result by reading a BankAccount extra named bankAccount from the returned
 * intent. It appends that account to the presenter's contact details and refreshes the bank
 * accounts view. Nothing happens when the result has no intent or no readable account.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.books.clientapi.Banking.BankAccount
import java.util.ArrayList

class BankAccountResultCallback(private val fragment: ContactCreateFragment):
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {

        result.data?.let { intent ->
            val bankAccount: BankAccount? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("bankAccount", BankAccount::class.java)
            } else {
                intent.getSerializableExtra("bankAccount") as? BankAccount
            }

            bankAccount?.let { account ->
                if (fragment.mPresenter.contactDetails?.bank_accounts == null) {
                    fragment.mPresenter.contactDetails?.bank_accounts = ArrayList()
                }
                fragment.mPresenter.contactDetails?.bank_accounts?.add(account)
                fragment.updateBankAccountsView()
            }
        }
    }
}
