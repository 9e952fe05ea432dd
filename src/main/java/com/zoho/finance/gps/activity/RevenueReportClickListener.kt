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
                // The report pages are rebuilt with the chosen filters first, then the filter panel
                // is hidden and the tabs and pages are shown while they load.
                reportActivity.setupViewPager()
                reportActivity.mBinding.headerLayout.root.setVisibility(View.GONE)
                reportActivity.mBinding.viewpager.setVisibility(View.VISIBLE)
                reportActivity.mBinding.appbar.setVisibility(View.VISIBLE)
            }
        }
    }
}
