package com.zoho.finance.util

import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings

/**
 * The device's state that a stored GPS fix carries (updateLocationInDB). Each member is named after the LocationEntity
 * property it fills; the column it lands in (LocationDaoImpl) tells what it is.
 */
object DeviceInfoUtil {

    /** locationMode: the device's location mode setting. */
    fun getZoneId(context: Context): Int = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0)

    /** batterySaver: whether battery saver is on. */
    fun getRegion(context: Context): String = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode.toString()

    /** batteryOptimisation: whether the app is under battery optimisation. */
    fun getCity(context: Context): String =
        (!(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)).toString()

    /** batteryCharging: whether the device is charging. */
    fun getPostalCode(context: Context): String = (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).isCharging.toString()

    /** batteryPercent: the battery's charge in percent. */
    fun getSortOrder(context: Context): Int =
        (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    /** ramUsage: the memory in use, of the total, in MB. */
    fun getTitle(context: Context): String {
        val memory = ActivityManager.MemoryInfo().also { (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it) }
        return "${(memory.totalMem - memory.availMem) shr 20}/${memory.totalMem shr 20} MB"
    }
}
