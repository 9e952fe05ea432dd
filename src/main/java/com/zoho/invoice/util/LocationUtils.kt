package com.zoho.invoice.util

/** The organisation's locations setting, as LocationKeyHelper reads it. */
object LocationUtils {
    /** Whether the organisation works with locations (else with warehouses). */
    val isLocationsEnabled: Boolean?
        get() = LocationKeyHelper.isLocationEnabled()
}
