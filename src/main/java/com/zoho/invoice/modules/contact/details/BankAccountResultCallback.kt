/*
 * Applies a bank account add/edit result to the contact details held by the fragment's presenter.
 * An add result appends the returned account, creating the list if it is absent; otherwise the
 * account at the returned position is replaced. Progress is hidden afterwards unless the result
 * carried no intent.
 */
package com.zoho.invoice.modules.contact.details

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.books.clientapi.Banking.BankAccount
import dialog.BundleKeys
import java.util.ArrayList

class BankAccountResultCallback(private val fragment: ContactOtherDetailsFragment) : ActivityResultCallback<ActivityResult> {
    
    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        val fragment = this.fragment
        val data = activityResult.data ?: return
        val account = data.getSerializableExtra("bankAccount") as? BankAccount
        if (account != null) {
            if (data.getBooleanExtra("isAddMode", true)) {
                if (fragment.mPresenter.contactDetails?.bank_accounts == null) {
                    fragment.mPresenter.contactDetails?.bank_accounts = ArrayList()
                }
                fragment.mPresenter.contactDetails?.bank_accounts?.add(account)
            } else {
                // Removing and then inserting at the same index keeps the edited account at its
                // original position in the list.
                val index = data.getLongExtra(BundleKeys.POSITION_KEY, -1).toInt()
                fragment.mPresenter.contactDetails?.bank_accounts?.removeAt(index)
                fragment.mPresenter.contactDetails?.bank_accounts?.add(index, account)
            }
        }
        fragment.hideProgress()
    }
}
