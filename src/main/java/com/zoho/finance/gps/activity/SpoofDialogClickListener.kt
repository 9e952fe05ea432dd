/*
 * When the spoof dialog button is pressed, logs a discard event if spoofing was flagged in
 * UserPrefs, then resets tracking state, stored data, observers and the trip UI.
 */
package com.zoho.finance.gps.activity

import android.content.Context
import android.content.DialogInterface
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil

class SpoofDialogClickListener(private val gps: ZFMileageGPS) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Defaults to false when the key was never written, so no event is logged.
        val wasSpoofed = gps.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .getBoolean("location_spoofing_detected", false)

        if (wasSpoofed) AnalyticsTracker.trackEvent("spoofed_tracking_discarded", "MILEAGE_TRACKING_GPS")

        // Reset the tracking state and UI
        gps.setTrackingState(18)
        CompanyUtil.clearAllDataForBlockedTracking(gps)
        gps.setupSpoofingObserver()
        gps.hideTrackingStopUi()
        gps.isSimulating = false
        ZFMileageGPS.setVisibleToastOrSnackBar(gps, 3)
        gps.enableButtonAndMenuItem()
        gps.resetTripUi()
        // A null map is left as it is.
        gps.googleMap?.clear()
    }
}
