/*
 * Checks a received location for mocking, then either reacts to spoofing or hands the location to
 * ZFMileageGPS. For a non-null location, the mock flag is stored on gps before anything else; a
 * null location does nothing.
 */
package com.zoho.finance.gps.activity

import android.location.Location
import android.os.Build
import com.zoho.finance.util.AnalyticsTracker
import mileage.MileageSpoofBottomSheet

class LocationSpoofCheckCallback(
    val gps: ZFMileageGPS,
    val spoofCheckEnabled: Boolean,
    val forceUpdate: Boolean,
) : Function1<Location?, Unit> {

    override fun invoke(location: Location?) {
        location?.let {
            // API 31 and above uses isMock; older versions use isFromMockProvider.
            gps.isMockLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) it.isMock else it.isFromMockProvider
            // If the spoof branch is not taken, the fix is used only when its timestamp is under
            // 120000 ms old. For example, a fix 90 s old is handled, while one 150 s old is
            // dropped.
            if (spoofCheckEnabled && gps.isMockLocation) {
                AnalyticsTracker.trackEvent("spoofing_detected_on_start", "MILEAGE_TRACKING_GPS")
                MileageSpoofBottomSheet().show(gps.supportFragmentManager, "mileage_spoof_bottom_sheet")
                gps.onSpoofingDetected()
            } else if (System.currentTimeMillis() - it.time < 120000) {
                // Only locations from the last two minutes are used
                gps.handleLocation(it, forceUpdate)
            }
        }
    }
}
