/*
 * When a location request fails, falls back to the fused client's last known location and runs it
 * through the spoof check with the same flags.
 */
package com.zoho.finance.gps.activity

import com.google.android.gms.tasks.OnFailureListener

class LastLocationFailureListener(
    private val gps: ZFMileageGPS,
    private val checkSpoof: Boolean,
    private val fromStart: Boolean
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // With a null client, no fallback request is made.
        gps.fusedLocationClient?.lastLocation?.addOnSuccessListener(
            HomeMenuItemClickListener(
                LocationSpoofCheckCallback(
                    gps,
                    checkSpoof,
                    fromStart
                )
            )
        )
    }
}
