/*
 * Copies a location fix, device details and a company-availability flag into a LocationEntity,
 * then inserts it through the location DAO.
 */
package com.zoho.finance.gps.activity

import android.location.Location
import android.os.Build
import app.location.LocationEntity
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.DeviceInfoUtil
import java.text.SimpleDateFormat
import java.util.Calendar

internal suspend fun ZFMileageGPS.updateLocationInDB(locationResult: Location?) {
    val locationEntity = LocationEntity().apply {
        // A null locationResult throws NullPointerException here, before any row is inserted.
        latitude = locationResult!!.latitude
        longitude = locationResult.longitude
        timestamp = locationResult.time
        // placeName receives the wall-clock time at the moment of writing, formatted with a
        // 12-hour hour and an AM/PM marker, not the fix time held in timestamp.
        placeName = SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa").format(Calendar.getInstance().time)
        accuracy = locationResult.accuracy
        note = locationResult.provider ?: "-"
        // altitude holds the fix's speed, or -1f when the fix carries none.
        altitude = if (locationResult.hasSpeed()) locationResult.speed else -1f
        zoneId = DeviceInfoUtil.getZoneId(this@updateLocationInDB)
        // synced holds the mock-location flag, read through isMock on API 31 and up and through
        // isFromMockProvider below that.
        synced = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            locationResult.isMock
        } else {
            locationResult.isFromMockProvider
        }
        country = if (CompanyUtil.isAvailable(this@updateLocationInDB)) {
            "AVAILABLE"
        } else {
            "NA"
        }
        region = DeviceInfoUtil.getRegion(this@updateLocationInDB)
        city = DeviceInfoUtil.getCity(this@updateLocationInDB)
        postalCode = DeviceInfoUtil.getPostalCode(this@updateLocationInDB)
        sortOrder = DeviceInfoUtil.getSortOrder(this@updateLocationInDB)
        title = DeviceInfoUtil.getTitle(this@updateLocationInDB)
    }
    mDb.locationDao().insert(locationEntity)
}
