/*
 * Reacts to the spoof bottom sheet's fragment result by reading its "action" string. Start again
 * retries tracking, and discard shows the discard dialog. Any other value, including a missing
 * one, is treated as contact support and writes a diagnostics file. Each branch logs its own
 * analytics event first.
 */
package com.zoho.finance.gps.activity

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.util.AnalyticsTracker

class SpoofSheetResultListener(
    val gps: ZFMileageGPS,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when {
            bundle.getString("action") == "ACTION_START_AGAIN" -> {
                AnalyticsTracker.trackEvent("start_again_on_spoof_detection", "MILEAGE_TRACKING_GPS")
                gps.startTrackingIfPermitted()
            }
            bundle.getString("action") == "ACTION_DISCARD" -> {
                AnalyticsTracker.trackEvent("discard_click_on_spoof_sheet", "MILEAGE_TRACKING_GPS")
                gps.showDiscardDialog()
            }
            else -> {
                AnalyticsTracker.trackEvent("contact_support_on_spoof_sheet", "MILEAGE_TRACKING_GPS")
                gps.writeDiagnosticsFile()
            }
        }
    }
}
