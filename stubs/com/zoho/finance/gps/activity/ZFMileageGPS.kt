/*
 * Stand-in for the maker's GPS mileage-tracking screen (com.zoho.finance.gps, a library that can't be had). No
 * location device is driven here: the screen shows that tracking is not available, in the tracking layout that the
 * app's code reaches through mBinding.
 */
package com.zoho.finance.gps.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

open class ZFMileageGPS : AppCompatActivity() {

    class Binding(val trackingLayout: LinearLayout)

    lateinit var mBinding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val trackingLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(this@ZFMileageGPS).apply { text = "GPS mileage tracking is not available on this device." })
        }
        mBinding = Binding(trackingLayout)
        setContentView(trackingLayout)
    }
}
