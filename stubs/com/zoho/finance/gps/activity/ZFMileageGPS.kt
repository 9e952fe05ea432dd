/*
 * Stand-in for the maker's GPS mileage-tracking screen (com.zoho.finance.gps, a library that can't be had). It tracks a
 * trip from the fixes of the platform's GPS provider (no Play services location client, no map drawn): Start asks for
 * the location permission, then stores each fix through the app's updateLocationInDB; the stored fixes feed RouteObserver,
 * which measures the route; Stop opens the discard dialog (stop and keep, or discard). The app's code reaches the
 * tracking layout through mBinding.
 */
package com.zoho.finance.gps.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.requestPermissions
import com.zoho.zsm.R
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ZFMileageGPS : AppCompatActivity() {

    class Binding(val trackingLayout: LinearLayout, val statusText: TextView, val distanceText: TextView, val addressText: TextView,
        val startButton: Button, val stopButton: Button, val permissionButton: Button, val btnLocationService: Button)

    lateinit var mBinding: Binding

    /** The screen's views once it is created (the location service button among them). */
    var viewModel: Binding? = null

    /** Whether the last fix the screen was handed came from a mock provider. */
    var isMockLocation = false

    /** The last fix the screen was handed. */
    var lastLocation: Location? = null
        private set

    /** The step the trip is at, as the screen's handlers set it (4 app settings opened, 6 location prompt shown, 18 discarded ...). */
    var trackingState = 0
        private set

    var isTracking = false
        private set

    var isSimulating = false

    /** The route's length in metres, as RouteObserver measures it. */
    var totalDistance = 0f

    /** No map is drawn here, so there is none. */
    var googleMap: GoogleMap? = null
    val map: GoogleMap? get() = googleMap

    /** Play services' location client: not connected here (fixes come from the platform's GPS provider). */
    var fusedLocationClient: FusedLocationProviderClient? = null

    val mDb: ZFinanceDB get() = ZFinanceDB.getInstance(this)

    private val route by lazy { mDb.locationDao().observePending() }

    /** Whether the trip still waits for its first fix. */
    private var awaitingFirstFix = false

    /** Stores the fixes one at a time, in the order they came. */
    private val saving = Dispatchers.IO.limitedParallelism(1)

    private val listener = LocationListener { LocationSpoofCheckCallback(this, true, awaitingFirstFix).invoke(it) }

    /** Takes a location fix; [fromStart] tells a trip's first fix, whose address is the start's. A running trip stores it. */
    open fun handleLocation(location: Location, fromStart: Boolean) {
        lastLocation = location
        if (!isTracking) return
        if (fromStart) {
            awaitingFirstFix = false
            resolveAddress(location, true)
        }
        lifecycleScope.launch(saving) { updateLocationInDB(location) }
    }

    /** Asks for a fresh fix: the GPS provider's last one, if it has any. */
    open fun requestCurrentLocation(checkSpoof: Boolean, fromStart: Boolean) {
        locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { LocationSpoofCheckCallback(this, checkSpoof, fromStart).invoke(it) }
    }

    /** A mock location was seen: the trip is blocked (its updates end) until it is started again or discarded. */
    open fun onSpoofingDetected() {
        getSharedPreferences("UserPrefs", MODE_PRIVATE).edit().putBoolean("location_spoofing_detected", true).apply()
        hideTrackingStopUi()
    }

    /** Keeps the navigation drawer from being locked while a dialog is up; this screen has none. */
    open fun disableDrawerLocking() = Unit

    fun setTrackingState(state: Int) {
        trackingState = state
    }

    /** Starts the trip when the location permission is granted, else asks for it (request code 3). */
    fun startTrackingIfPermitted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(2, this)
            return
        }
        if (isTracking) return
        CompanyUtil.clearAllDataForBlockedTracking(this)
        isTracking = true
        awaitingFirstFix = true
        resetTripUi()
        updateTrackingUi()
        val manager = locationManager()
        updateLocationServiceCard(!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 10f, listener, Looper.getMainLooper())
        requestCurrentLocation(true, true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 3) return
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        getSharedPreferences("UserPrefs", MODE_PRIVATE).edit().putBoolean("is_location_permission_denied", !granted).apply()
        mBinding.permissionButton.visibility = if (granted) View.GONE else View.VISIBLE
        if (granted) startTrackingIfPermitted()
    }

    /** Ends the trip and keeps it: its last fix is the end (the route shows its end marker) and its address the end address. */
    fun stopTracking() {
        val last = lastLocation
        getSharedPreferences("UserPrefs", MODE_PRIVATE).edit()
            .putString("is_gps_stop_coordinates_available", last?.let { "${it.latitude},${it.longitude}" } ?: "-").apply()
        hideTrackingStopUi()
        enableButtonAndMenuItem()
        mBinding.statusText.setText(R.string.zf_mileage_trip_recorded)
        last?.let { resolveAddress(it, false) }
    }

    /** Asks whether to stop the trip and keep it, or discard it. */
    fun showDiscardDialog() {
        val dialog = AlertDialog.Builder(this).setMessage(R.string.zf_mileage_stop_trip_message).create()
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.zf_mileage_stop_trip), LocationSettingsClickListener(this))
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.zf_mileage_discard_trip), SpoofDialogClickListener(this))
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.zohoinvoice_android_common_cancel), DismissDialogListener(dialog, 0))
        dialog.show()
    }

    /** The running trip's UI: Stop instead of Start. */
    fun updateTrackingUi() {
        mBinding.startButton.visibility = View.GONE
        mBinding.stopButton.visibility = View.VISIBLE
        mBinding.statusText.setText(R.string.zf_mileage_tracking_trip)
    }

    /** Hides the running trip's UI and ends its location updates. */
    fun hideTrackingStopUi() {
        locationManager().removeUpdates(listener)
        isTracking = false
        mBinding.stopButton.visibility = View.GONE
    }

    fun enableButtonAndMenuItem() {
        mBinding.startButton.visibility = View.VISIBLE
        mBinding.startButton.isEnabled = true
    }

    fun resetTripUi() {
        totalDistance = 0f
        mBinding.statusText.text = ""
        mBinding.distanceText.text = ""
        mBinding.addressText.text = ""
    }

    /** Shows or hides the prompt to turn on location (the GPS provider is off). */
    fun updateLocationServiceCard(show: Boolean) {
        mBinding.btnLocationService.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** (Re)observes the stored fixes: RouteObserver measures the route. */
    fun setupSpoofingObserver() {
        route.removeObservers(this)
        route.observe(this, RouteObserver(this))
    }

    /** The mileage unit of the expense preferences ("km" or "mile"). */
    fun getDistanceUnit(): String = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("mileage_unit", null) ?: "km"

    /** Shows the route's length in [unit]. */
    fun setUnitText(unit: String) {
        val distance = totalDistance / if (unit == "mile") 1609.344f else 1000f
        mBinding.distanceText.text = String.format(Locale.getDefault(), "%.2f %s", distance, unit)
    }

    /** Keeps the start's or end's address and shows both. */
    fun saveLocationAddress(isStartCoordinates: Boolean, address: String) {
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        prefs.edit().putString(if (isStartCoordinates) "gps_start_address" else "gps_end_address", address).apply()
        mBinding.addressText.text = listOfNotNull(prefs.getString("gps_start_address", null), prefs.getString("gps_end_address", null)).joinToString(" → ")
    }

    private fun resolveAddress(location: Location, isStart: Boolean) {
        val latitude = location.latitude
        val longitude = location.longitude
        lifecycleScope.launch {
            try {
                @Suppress("DEPRECATION")
                val addresses = withContext(Dispatchers.IO) { Geocoder(this@ZFMileageGPS).getFromLocation(latitude, longitude, 1) }
                resolveGpsAddress(addresses, isStart, latitude, longitude)
            } catch (e: IOException) {
                reportGpsAddressFailure(isStart, latitude, longitude, e)
            }
        }
    }

    private fun locationManager() = getSystemService(LOCATION_SERVICE) as LocationManager

    /**
     * Writes what the screen knows for support to mileage_diagnostics.txt in the app's files: the last fix, whether it
     * was mocked, and the stored location rows and tracking events. Tells where the file is.
     */
    open fun writeDiagnosticsFile() {
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                val lines = mutableListOf("last_location: ${lastLocation?.let { "${it.latitude},${it.longitude} at ${it.time}" } ?: "none"}",
                    "mock_location: $isMockLocation")
                mDb.locationDao().getAll()?.forEach {
                    lines += listOf(it.latitude, it.longitude, it.timestamp, it.accuracy, it.photoPath.orEmpty(), it.country).joinToString(",")
                }
                File(filesDir, "mileage_diagnostics.txt").apply { writeText(lines.joinToString("\n")) }
            }
            Toast.makeText(this@ZFMileageGPS, file.absolutePath, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val trackingLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        fun text() = TextView(this).also { trackingLayout.addView(it) }
        fun button(label: Int, listener: View.OnClickListener, shown: Boolean) = Button(this).also {
            it.setText(label)
            it.setOnClickListener(listener)
            it.visibility = if (shown) View.VISIBLE else View.GONE
            trackingLayout.addView(it)
        }
        mBinding = Binding(trackingLayout, text(), text(), text(),
            button(R.string.zf_mileage_start_trip, StartTrackingClickListener(this), true),
            button(R.string.zf_mileage_stop_trip, StopTrackingClickListener(this), false),
            button(R.string.zf_mileage_allow_location, GpsClickListener(this, 0), false),
            button(R.string.zf_mileage_turn_on_location, { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }, false))
        viewModel = mBinding
        setContentView(trackingLayout)
        setupSpoofingObserver()
        supportFragmentManager.setFragmentResultListener("mileage_spoof_bottom_sheet", this, SpoofSheetResultListener(this))
    }

    override fun onDestroy() {
        locationManager().removeUpdates(listener)
        super.onDestroy()
    }

    companion object {
        /** Start: the trip's state becomes [state], and the trip starts once the location permission is there. */
        @JvmStatic
        fun startTracking(gps: ZFMileageGPS, state: Int) {
            gps.setTrackingState(state)
            gps.startTrackingIfPermitted()
        }

        /** Tells the user what just happened to the trip: 3, it was discarded. */
        @JvmStatic
        fun setVisibleToastOrSnackBar(gps: ZFMileageGPS, type: Int) {
            if (type == 3) Toast.makeText(gps, R.string.zf_mileage_trip_discarded, Toast.LENGTH_SHORT).show()
        }
    }
}
