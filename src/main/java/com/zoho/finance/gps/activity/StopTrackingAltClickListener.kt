/*
 * Any click opens the discard dialog on the given ZFMileageGPS.
 */
package com.zoho.finance.gps.activity

import android.view.View

class StopTrackingAltClickListener(
    val gps: ZFMileageGPS,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        gps.showDiscardDialog()
    }
}
