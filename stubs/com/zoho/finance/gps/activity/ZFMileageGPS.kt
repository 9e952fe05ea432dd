/*
 * Stand-in for the maker's GPS mileage-tracking screen (com.zoho.finance.gps, a library that can't be had). No
 * location device is driven here: the screen shows that tracking is not available, in the tracking layout that the
 * app's code reaches through mBinding.
 */
package com.zoho.finance.gps.activity

import android.location.Location
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zoho.finance.database.ZFinanceDB
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ZFMileageGPS : AppCompatActivity() {

    class Binding(val trackingLayout: LinearLayout)

    lateinit var mBinding: Binding

    /** Whether the last fix the screen was handed came from a mock provider. */
    var isMockLocation = false

    /** The last fix the screen was handed; nothing is tracked from it here. */
    var lastLocation: Location? = null
        private set

    /** Takes a location fix; [fromStart] tells a trip's first fix. The stand-in only keeps it. */
    open fun handleLocation(location: Location, fromStart: Boolean) {
        lastLocation = location
    }

    /** Asks for a fresh fix. No location device is driven here, so none comes. */
    open fun requestCurrentLocation(checkSpoof: Boolean, fromStart: Boolean) = Unit

    /** A mock location was seen while tracking; the stand-in has no trip to stop. */
    open fun onSpoofingDetected() = Unit

    /** Keeps the navigation drawer from being locked while a dialog is up; this screen has none. */
    open fun disableDrawerLocking() = Unit

    /**
     * Writes what the screen knows for support to mileage_diagnostics.txt in the app's files: the last fix, whether it
     * was mocked, and the stored location rows and tracking events. Tells where the file is.
     */
    open fun writeDiagnosticsFile() {
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                val lines = mutableListOf("last_location: ${lastLocation?.let { "${it.latitude},${it.longitude} at ${it.time}" } ?: "none"}",
                    "mock_location: $isMockLocation")
                ZFinanceDB.getInstance(this@ZFMileageGPS).locationDao().getAll()?.forEach {
                    lines += listOf(it.latitude, it.longitude, it.timestamp, it.accuracy, it.photoPath.orEmpty(), it.country).joinToString(",")
                }
                File(filesDir, "mileage_diagnostics.txt").apply { writeText(lines.joinToString("\n")) }
            }
            android.widget.Toast.makeText(this@ZFMileageGPS, file.absolutePath, android.widget.Toast.LENGTH_LONG).show()
        }
    }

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
