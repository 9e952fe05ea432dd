/*
 * Dispatches a click by actionId to one of four targets: back navigation on ZFMileageGPS, closing
 * MileageOptionsActivity, re-running the net revenue report, or opening the Square transaction fee
 * page. target is untyped, so each branch casts it, and a mismatched actionId and target pair
 * throws ClassCastException.
 */
package com.zoho.finance.gps.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.zsm.R
import modules.reports.revenue.NetRevenueReportsActivity
import app.paymentgateway.PaymentGatewayListFragment

class ActivityClickListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val activity: ComponentActivity = target as ZFMileageGPS
                // Because the activity is typed as ComponentActivity, the standard back dispatch
                // handles it.
                activity.onBackPressed()
            }
            1 -> {
                val activity = target as MileageOptionsActivity
                activity.closeBackPress()
            }
            2 -> {
                val activity = target as NetRevenueReportsActivity
                // Run report: the filter panel is hidden and the header and chart shown before
                // data is fetched again.
                activity.mBinding.rangeLayout.root.setVisibility(View.GONE)
                activity.mBinding.reportsHeader.root.setVisibility(View.VISIBLE)
                activity.mBinding.lineChart.setVisibility(View.VISIBLE)
                activity.mPstr.getReportsDataFromCloud()
            }
            else -> {
                val fragment: BaseFragment = target as PaymentGatewayListFragment
                // Any value other than 0, 1 or 2 lands here. The URL comes from a string resource
                // and is opened with a generic VIEW intent.
                fragment.mActivity.startActivity(
                    Intent("android.intent.action.VIEW", Uri.parse(fragment.mActivity.getString(R.string.zb_square_transaction_fee_url)))
                )
            }
        }
    }
}
