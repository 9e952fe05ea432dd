/*
 * Picks a display address for a geocoded fix and saves it under the point chosen by
 * isStartCoordinates.
 */
package com.zoho.finance.gps.activity

import android.location.Address
import android.text.TextUtils

internal fun ZFMileageGPS.resolveGpsAddress(
    addresses: List<Address>?,
    isStartCoordinates: Boolean,
    latitude: Double,
    longitude: Double
) {
    val address: String
    // Only the first result's first line is used. A null or empty list, or an empty line, falls
    // back to "lat,lng", for example "12.5,77.25".
    if (addresses != null && addresses.isNotEmpty()) {
        val location = addresses[0].getAddressLine(0)
        address = if (!TextUtils.isEmpty(location)) {
            location
        } else {
            "$latitude,$longitude"
        }
    } else {
        address = "$latitude,$longitude"
    }
    saveLocationAddress(isStartCoordinates, address)
}
