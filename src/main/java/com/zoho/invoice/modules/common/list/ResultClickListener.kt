/*
 * Dispatches a click on actionType to one of five target types, casting target to the type that
 * branch expects, so a wrong pairing throws ClassCastException.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import androidx.core.os.bundleOf
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheet
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import app.tracking.lineitems.ReturnTypeSelectionSheet
import prefs.SupportBannerFragment

/**
 * Same actionType dispatch as ReturnAndBillResultClickListener, but sends the alternate action for
 * each target type.
 */
class ResultClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            // Sends the column-customization request to the parent fragment manager under the
            // list-more-options key, then dismisses.
            0 -> {
                target as InvoiceListFragment
                target.parentFragmentManager.setFragmentResult(
                    "list_more_options_result",
                    bundleOf("action" to "open_list_column_customization")
                )
                target.dismiss()
            }
            1 -> {
                target as ReceiveToBillBottomSheet
                // Passes true when the row label currently reads the select-all string and false
                // otherwise, so the same row switches between selecting and clearing.
                target.selectAll(target.binding?.selectAllRow?.labelText?.text == target.getText(R.string.zb_select_all))
            }
            2 -> {
                target as InfoActivity
                // If webAppLink is null, the safe call makes toString yield the text "null".
                InvoiceUtil.openUrlInBrowser(target, target.webAppLink?.text.toString())
            }
            3 -> {
                target as ReturnTypeSelectionSheet
                AnalyticsTracker.trackEvent(
                    "kit_complete_return",
                    if (target.module == "sales_return") "sales_return" else "creditnotes"
                )
                target.sendTypeResult("complete_return")
            }
            else -> {
                target as SupportBannerFragment
                target.openWebinarLink()
            }
        }
    }

}
