/*
 * Routes a click to one of four unrelated screens, chosen by the action code given at
 * construction, and casts target to the type that code expects. Code 0 opens ManageActivity from
 * the account chooser. Code 1 tracks an analytics event and posts an empty fragment result under
 * configurePortalKey. Code 2 shows the payment mode info message. Any other code opens the vendors
 * module from the fund transfer screen. A target of the wrong type for its code throws a
 * ClassCastException when clicked.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DialogUtils
import app.navigation.ModuleNavigator

class ContextClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                ((target as AccountChooserBottomSheetDialog)).apply {
                    cancelOnDismiss = false
                    val sdk = sdk
                    val context = activity
                    startActivity(
                        Intent(context, ManageActivity::class.java)
                    )
                }
            }
            1 -> {
                ((target) as ContactOtherDetailsFragment).apply {
                    AnalyticsTracker.trackEvent("enable_portal_btn_click", "customer")
                    // The bundle carries no data, so listeners registered for configurePortalKey
                    // can react only to the key itself.
                    parentFragmentManager.setFragmentResult(
                        "configurePortalKey",
                        bundleOf()
                    )
                }
            }

            2 -> DialogUtils.showMessageDialog(((target) as BaseTransactionsFragment).mActivity,
                (target).getString(
                    com.zoho.zsm.R.string.zb_transaction_payment_mode_info
                )
            )

            else -> ((target) as VendorFundTransferActivity).apply {
                val bundle = Bundle()
                bundle.putBoolean("is_from_transaction", true)
                bundle.putString("source", "from_vendor_fund_transfer")
                ModuleNavigator.openModuleWithDefaults(
                    this,
                    "vendors",
                    bundle,
                    32
                )
            }
        }
    }
}
