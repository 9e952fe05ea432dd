/*
 * Dialog button handler that stops mileage tracking if the GPS provider is on, and otherwise shows
 * a short toast asking the user to turn location on.
 */
package com.zoho.finance.gps.activity

import android.content.Context
import android.content.DialogInterface
import android.location.LocationManager
import android.widget.Toast
import com.zoho.zsm.R

class LocationSettingsClickListener(private val gps: ZFMileageGPS) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored, so every button of the dialog takes this same path.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val service = gps.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (enabled) {
            gps.stopTracking()
        } else {
            Toast.makeText(gps, gps.getString(R.string.mileage_tracking_turn_on_location_message), Toast.LENGTH_SHORT).show()
        }
    }
}
