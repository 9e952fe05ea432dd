/*
 * Uses the same actionType values and target casts as ResultClickListener, but each branch sends
 * the other action, such as uploaded bills instead of column customization, or partial instead of
 * complete return.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.tracking.lineitems.ReturnTypeSelectionSheet
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheet
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import dialog.BundleKeys
import prefs.SupportBannerFragment

class ReturnAndBillResultClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                target as InvoiceListFragment
                // Reports "uploaded_bills" as the chosen entity under the "_list_fragment" key,
                // then dismisses.
                target.setFragmentResult("_list_fragment", bundleOf("entity" to "uploaded_bills"))
                target.dismiss()
            }
            1 -> {
                target as ReceiveToBillBottomSheet
                val instance = target.binding
                // Blocks conversion with a toast when nothing is selected and either the empty
                // footer is visible or the sheet did not select all on opening; for example, with
                // selectAllOnOpen true, the footer hidden and no ids, the click still proceeds.
                if ((instance?.emptyFooter?.footerView?.visibility == View.VISIBLE || !target.selectAllOnOpen) &&
                    target.selectedIds.isEmpty()
                ) {
                    Toast.makeText(
                        target.requireContext(),
                        R.string.zb_select_anyone_purchase_receive,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The selected ids go out as a Serializable under BundleKeys.SELECTED_IDS with the
                // convert-to-bill result key.
                target.parentFragmentManager.setFragmentResult(
                    "convertToBillResultKey",
                    bundleOf().apply { putSerializable(BundleKeys.SELECTED_IDS, target.selectedIds) }
                )
                target.dismiss()
            }
            2 -> {
                target as InfoActivity
                // tollNumberText must be non-null here, or the !! throws.
                InvoiceUtil.dialPhoneNumber(target, target.tollNumberText!!.text.toString())
            }
            3 -> {
                target as ReturnTypeSelectionSheet
                AnalyticsTracker.trackEvent(
                    "kit_partial_return",
                    if (target.module == "sales_return") "sales_return" else "creditnotes"
                )
                target.sendTypeResult("partial_return")
            }
            else -> {
                target as SupportBannerFragment
                target.openWebinarLink()
            }
        }
    }

}
