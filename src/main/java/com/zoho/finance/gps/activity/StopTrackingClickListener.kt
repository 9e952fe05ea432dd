/*
 * Any click shows the discard dialog of the given ZFMileageGPS activity.
 */
package com.zoho.finance.gps.activity

import android.view.View

class StopTrackingClickListener(
    val gps: ZFMileageGPS,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        gps.showDiscardDialog()
    }
}
