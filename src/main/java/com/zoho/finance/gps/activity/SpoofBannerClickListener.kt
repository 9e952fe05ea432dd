/*
 * Shared click handler in which each branch casts the target to the class its type expects, so a
 * mismatched pair throws ClassCastException. The spoof branch logs an analytics event before it
 * shows the sheet. The customization branch only dismisses the fragment.
 */
package com.zoho.finance.gps.activity

import android.os.Bundle
import android.view.View
import androidx.compose.material3.NewTaskAction
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.common.list.customization.ListCustomizationFragment
import com.zoho.invoice.ui.MileageOptionsActivity
import mileage.MileageSpoofBottomSheet

// The type selects the handler: 0 for the spoof banner, 1 closes the list customization sheet, anything else for mileage options
class SpoofBannerClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val mileageGPS = target as ZFMileageGPS
                AnalyticsTracker.trackEvent("on_spoof_banner_clicked", "MILEAGE_TRACKING_GPS")
                // The sheet gets its action through arguments, which are set before show so they
                // are present when the sheet is created.
                val args = Bundle().apply {
                    putString("action", "BLOCK_SPOOFING")
                }
                val spoofBottomSheet = MileageSpoofBottomSheet().apply {
                    arguments = args
                }
                // The tag identifies the sheet within the GPS screen's fragment manager.
                spoofBottomSheet.show(mileageGPS.supportFragmentManager, "mileage_spoof_bottom_sheet")
            }
            1 -> {
                val fragment = target as ListCustomizationFragment
                fragment.dismiss()
            }
            else -> {
                val activity = target as MileageOptionsActivity
                activity.runAction(NewTaskAction(activity, 2))
            }
        }
    }
}
