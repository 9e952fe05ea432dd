/*
 * A null fix starts a fresh current-location request; a mock fix with checkSpoof set shows the
 * spoof sheet and stops; any other fix reaches handleLocation only if accurate within 50 metres.
 */
package com.zoho.finance.gps.activity

import android.location.Location
import android.os.Build
import com.zoho.finance.util.AnalyticsTracker
import mileage.MileageSpoofBottomSheet

class LocationUpdateHandler(
    private val gps: ZFMileageGPS,
    private val checkSpoof: Boolean,
    private val fromStart: Boolean
) : (Location?) -> Unit {

    override fun invoke(currentLocation: Location?) {
        if (currentLocation != null) {
            // isMock exists only from API 31 (S), so older versions read the deprecated flag.
            val isMockLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                currentLocation.isMock
            } else {
                @Suppress("DEPRECATION")
                currentLocation.isFromMockProvider
            }
            // Stored before the spoof check, so it is set even when checkSpoof is false.
            gps.isMockLocation = isMockLocation
            // Check for spoofing first
            if (checkSpoof && isMockLocation) {
                // Spoofing detected - show dialog
                AnalyticsTracker.trackEvent("spoofing_detected_on_start", "MILEAGE_TRACKING_GPS")
                val dialog = MileageSpoofBottomSheet()
                dialog.show(gps.supportFragmentManager, "mileage_spoof_bottom_sheet")
                gps.disableDrawerLocking()
                return
            }
            // A fix with accuracy 80 is dropped here with no retry.
            if (currentLocation.accuracy <= 50) {
                gps.handleLocation(currentLocation, fromStart)
            }
        } else {
            gps.requestCurrentLocation(checkSpoof, fromStart)
        }
    }
}
