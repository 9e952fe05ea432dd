package com.zoho.finance.gps.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import modules.reports.revenue.RevenueReportActivity

/**
 * actionId 0 needs a ZFMileageGPS; any other value needs a RevenueReportActivity.
 */
class RevenueReportClickListener(
    val activity: AppCompatActivity,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                (activity as ZFMileageGPS).writeDiagnosticsFile()
            }
            else -> {
                val reportActivity = activity as RevenueReportActivity
                // The data request is issued first, then the error view is hidden and the list and
                // shimmer are shown while it loads.
                reportActivity.getRevenueReportData()
                reportActivity.mBinding.errorLayout.root.setVisibility(View.GONE)
                reportActivity.mBinding.rvReports.setVisibility(View.VISIBLE)
                reportActivity.mBinding.shimmerLayout.setVisibility(View.VISIBLE)
            }
        }
    }
}
