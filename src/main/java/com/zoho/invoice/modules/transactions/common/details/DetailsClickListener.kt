/*
 * A single View.OnClickListener whose behaviour is picked by type, with target cast to the class
 * each branch expects. A mismatched target throws ClassCastException on click. Type 0 toggles the
 * items section of an OtherDetailsFragment. Type 1 posts a discard result from the mileage spoof
 * sheet. Type 2 moves the cursor to the end of an edit text, and any other value opens an upgrade
 * page from PlanExpiredActivity.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.zoho.books.sdk.home.PlanExpiredActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.zsm.R
import mileage.MileageSpoofBottomSheet

class DetailsClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val otherFragment = target as OtherDetailsFragment
                // The layout is collapsed only when it is present and visible. A null or hidden
                // layout falls to the expand branch, whose safe calls then do nothing for null.
                if (otherFragment.binding?.itemsLayout?.expandableLayout != null && otherFragment.binding?.itemsLayout?.expandableLayout?.visibility == View.VISIBLE) {
                    otherFragment.binding?.itemsLayout?.expandableLayout?.visibility = View.GONE
                    otherFragment.binding?.itemsLayout?.arrowImage?.setImageDrawable(ContextCompat.getDrawable(otherFragment.mActivity, R.drawable.ic_arrow_drop_down_single_line))
                } else {
                    otherFragment.binding?.itemsLayout?.expandableLayout?.visibility = View.VISIBLE
                    otherFragment.binding?.itemsLayout?.arrowImage?.setImageDrawable(ContextCompat.getDrawable(otherFragment.mActivity, R.drawable.rotate_down_arrow_single_line))
                }
            }

            1 -> {
                val bottomSheet = (target as MileageSpoofBottomSheet)
                // Listeners registered under mileage_spoof_bottom_sheet receive action
                // ACTION_DISCARD, and the result is set before the sheet is dismissed.
                val bundle = bundleOf("action" to "ACTION_DISCARD")
                bottomSheet.parentFragmentManager.setFragmentResult("mileage_spoof_bottom_sheet", bundle)
                bottomSheet.dismiss()
            }

            2 -> {
                (target as RobotoRegularEditText).apply {
                    // Null text gives position 0, so an empty field still gets a valid cursor
                    // position.
                    setSelection(text?.length?:0)
                    requestFocus()
                }
            }

            else -> {
                (target as PlanExpiredActivity).apply {
                    // The event is tracked before the browser intent is started.
                    AnalyticsTracker.trackEvent("upgrade_now" , "trial_expiry_flow")
                    val browserIntent = Intent(Intent.ACTION_VIEW , Uri.parse("https://upgrade.example"))
                    startActivity(browserIntent)
                }
            }
        }
    }
}
