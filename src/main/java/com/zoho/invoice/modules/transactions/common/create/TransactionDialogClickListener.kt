/*
 * Dialog click listener whose kind decides how target is treated. A kind of 0 closes a
 * BaseTransactionsFragment's activity and reports a missing contact. Any other value opens apply
 * credits on a DetailsFragment.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface
import android.content.Intent
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

class TransactionDialogClickListener(private val target: BaseFragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as BaseTransactionsFragment
                /*
                    * If contact is not present,close the page.
                    * */
                val returnIntent = Intent()
                returnIntent.putExtra("ERROR", "CONTACT_NOT_PRESENT")
                // Result code 2 differs from both RESULT_OK and RESULT_CANCELED. It is sent with
                // ERROR set to CONTACT_NOT_PRESENT.
                fragment.mActivity.setResult(2, returnIntent)
                fragment.mActivity.finish()
            }
            else -> {
                val fragment = target as DetailsFragment
                fragment.openApplyCredits()
            }
        }
    }
}
