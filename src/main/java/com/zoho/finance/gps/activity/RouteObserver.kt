/*
 * Redraws the recorded route on the GPS screen whenever the observed list of stored locations
 * changes. It walks the points in order, adds each to a polyline, gives the first one a green
 * start marker, and sums straight-line distances between neighbours into the screen's total
 * distance. Whether stop coordinates are saved in UserPrefs decides how it ends. If they are, an
 * end marker is placed and the camera is framed on the whole route once the map loads; otherwise
 * the camera follows the last point. For a non-empty list the summed distance is stored back in
 * UserPrefs.
 */
package com.zoho.finance.gps.activity

import android.content.Context
import android.location.Location
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.zsm.R
import app.location.LocationEntity

class RouteObserver(private val gps: ZFMileageGPS) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The cast accepts null, and then nothing is drawn and the total stays at zero.
        val gpsList = t as List<LocationEntity>?
        val latLngList: MutableList<LatLng> = mutableListOf()
        // The total is reset on every change so it reflects only the current list, not earlier
        // emissions.
        gps.totalDistance = 0.0f
        var endLatitude = 0.0
        var endLongitude = 0.0
        val polyLineOptions = PolylineOptions().apply {
            color(ContextCompat.getColor(gps, R.color.zf_link_blue))
            width(10f)
        }
        gpsList?.forEachIndexed() { index, locationEntity ->
            val latLng = LatLng(locationEntity.latitude, locationEntity.longitude)
            latLngList.add(latLng)
            polyLineOptions.add(latLng)
            // Only the first point gets the start marker. A single-point list puts the start
            // marker, and once stopped the end marker, on the same spot.
            if (index == 0) {
                val startLocationMarker = MarkerOptions().apply {
                    position(latLng)
                    title(gps.resources.getString(R.string.zf_start_location_label))
                }
                gps.map?.addMarker(startLocationMarker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)))
            }
            // Every point except the last adds the distance to its successor. For example, three
            // points 100 m and 250 m apart give 350 m, and the end coordinates finally settle on
            // the last point.
            if (index != gpsList.size - 1) {
                endLatitude = gpsList[index + 1].latitude
                endLongitude = gpsList[index + 1].longitude
                // These Location objects have an empty provider and exist only to call distanceTo,
                // which returns metres.
                val startLocation = Location("").apply {
                    latitude = locationEntity.latitude
                    longitude = locationEntity.longitude
                }
                val endLocation = Location("").apply {
                    latitude = endLatitude
                    longitude = endLongitude
                }
                gps.totalDistance = gps.totalDistance + startLocation.distanceTo(endLocation)
            } else {
                endLatitude = locationEntity.latitude
                endLongitude = locationEntity.longitude
                val preferences = gps.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                // Only whether the stored value is non-empty matters here; its content is not
                // read.
                if (!TextUtils.isEmpty(preferences.getString("is_gps_stop_coordinates_available", "") as String)) {
                    val endLocationMarker = MarkerOptions().apply {
                        position(LatLng(endLatitude, endLongitude))
                        title(gps.resources.getString(R.string.zf_end_location_label))
                    }
                    gps.map?.addMarker(endLocationMarker)
                }
            }
        }
        // An empty or null list leaves the unit text, the polyline and the stored total untouched.
        if ((gpsList?.size ?: 0) > 0) {
            gps.setUnitText(gps.getDistanceUnit())
            gps.map?.addPolyline(polyLineOptions)
            val preferences = SharedPreferencesUtil.getPreferences(gps, "UserPrefs")
            // The total is stored after the loop so the saved value covers the full route.
            SharedPreferencesUtil.putPreference(preferences, "total_distance", gps.totalDistance)
            val preferences1 = SharedPreferencesUtil.getPreferences(gps, "UserPrefs")
            val isStopCoordinatesAvailable = preferences1.getString("is_gps_stop_coordinates_available", "") as String
            if (!TextUtils.isEmpty(isStopCoordinatesAvailable)) {
                if (latLngList.size > 0) {
                    val builder = LatLngBounds.Builder()
                    for (latLng: LatLng in latLngList) {
                        builder.include(latLng)
                    }
                    val bounds = builder.build()
                    // Fitting the camera to these bounds is left to MapLoadedCallback, which runs
                    // once the map has loaded. Zoom gestures are then turned off for the finished
                    // route.
                    gps.map?.setOnMapLoadedCallback(MapLoadedCallback(gps, bounds))
                    gps.map?.uiSettings?.isZoomGesturesEnabled = false
                }
            } else {
                // While tracking is still running the camera follows the latest point; a point
                // whose latitude and longitude are both zero skips this. Without a map there is no camera (and
                // no camera update can be built).
                if ((endLatitude != 0.0 || endLongitude != 0.0) && gps.map != null) {
                    // The camera jumps to the last point at zoom 15 and then animates to the same
                    // target. An IllegalStateException from either step leaves the camera where it
                    // was.
                    try {
                        val newLatLng = CameraUpdateFactory.newLatLngZoom(LatLng(endLatitude, endLongitude), 15f)
                        gps.map?.moveCamera(newLatLng)
                        gps.map?.animateCamera(newLatLng)
                    } catch (e: IllegalStateException) {
                    }
                }
            }
        }
    }
}
