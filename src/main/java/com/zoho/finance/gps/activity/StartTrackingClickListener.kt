/*
 * Any click starts tracking on the given ZFMileageGPS through the static startTracking with
 * argument 3.
 */
package com.zoho.finance.gps.activity

import android.view.View

class StartTrackingClickListener(
    val gps: ZFMileageGPS,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ZFMileageGPS.startTracking(gps, 3)
    }
}
