package com.zoho.finance.gps.activity

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds

/** Fits the map's camera to the finished route's [bounds] once the map has loaded. */
class MapLoadedCallback(private val gps: ZFMileageGPS, private val bounds: LatLngBounds) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        gps.map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
    }
}
