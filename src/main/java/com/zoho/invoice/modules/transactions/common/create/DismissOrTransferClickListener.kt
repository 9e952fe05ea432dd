/*
 * Shared click handler whose kind flag picks the action: 0 dismisses a
 * TransactionBottomSheetDialog, 1 dismisses an ErrorInfoBottomSheetFragment, and any other value
 * starts VendorFundTransferActivity from a BusinessDashboardFragment. The owner is cast on each
 * click, so it must be the type that matches kind.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.banner.BusinessDashboardFragment
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.modules.transactions.common.details.ErrorInfoBottomSheetFragment

class DismissOrTransferClickListener(
    private val kind: Int,
    private val owner: Fragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (owner as TransactionBottomSheetDialog).dismiss()
            1 -> (owner as ErrorInfoBottomSheetFragment).dismiss()
            else -> (owner as BusinessDashboardFragment).let { fragment ->
                fragment.startActivity(
                    Intent(fragment.requireContext(), VendorFundTransferActivity::class.java)
                )
            }
        }
    }
}
