/*
 * Handles a failed geocoding lookup by storing the raw coordinates, updating the tracking state
 * and optionally recording the exception.
 */
package com.zoho.finance.gps.activity

import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

internal fun ZFMileageGPS.reportGpsAddressFailure(
    isStartCoordinates: Boolean,
    latitude: Double,
    longitude: Double,
    exception: Exception
) {
    // Geocoding failed, so the raw coordinates are kept as the address
    saveLocationAddress(isStartCoordinates, "$latitude,$longitude")
    setTrackingState(19)

    val delegate = BaseAppDelegate.getInstance()
    // The non-fatal is sent only when a delegate exists and diagnostics are permitted; a null
    // delegate skips it.
    if (delegate?.isDiagnosticsPermitted == true) {
        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, exception, "throwable", exception, null)
    }
}
