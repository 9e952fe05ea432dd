/*
 * Handles a failed location settings check from Play services. When the failure needs user
 * resolution, it refreshes the GPS screen's location service card and wires the card's button to a
 * resolution listener that carries the exception. Other status codes are ignored, and a failure
 * that is not an ApiException throws on the cast.
 */
package com.zoho.finance.gps.activity

import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

class LocationSettingsFailureListener(private val activity: ZFMileageGPS) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val apiException = e as ApiException
        if (apiException.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // The card receives true only when the GPS provider is switched off.
                if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                    activity.updateLocationServiceCard(true)
                }
                else{
                    activity.updateLocationServiceCard(false)
                }

                val binding = activity.viewModel

                // The exception is handed to the listener so the button can act on it later. A
                // null viewModel or button skips the wiring.
                binding?.btnLocationService?.setOnClickListener(ResolutionClickListener(0, e, activity))

            } catch (sendEx: IntentSender.SendIntentException) {
                sendEx.message
            }

        }
    }
}
