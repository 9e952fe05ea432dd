/*
 * Records mileage-tracking events as rows in the local location table and builds the ongoing
 * notification shown while tracking runs. addTrackingEventInDB fills a LocationEntity from device
 * and company details on an IO coroutine, then inserts it through ZFinanceDB's locationDao, and it
 * returns before that insert finishes. buildTrackingNotification needs BaseAppDelegate.instance to
 * be set, because it reads the start intent and the default icon from it.
 */
package com.zoho.finance.gps.util

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import app.location.LocationEntity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.DeviceInfoUtil
import com.zoho.zsm.R
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GpsTrackingUtil {


    fun addTrackingEventInDB(context: Context, event: String) {
        // Each call launches a new scope that nothing cancels, so the caller gets no completion
        // signal.
        CoroutineScope(Dispatchers.IO).launch {
            // The hours are 12-hour (hh), followed after a colon by the locale's AM/PM marker.
            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa")
            val currentTime = sdf.format(Calendar.getInstance().time)
            val location = LocationEntity().apply {
                photoPath = "$event $currentTime"
                zoneId = DeviceInfoUtil.getZoneId(context)
                country = if (CompanyUtil.isLocationAvailable(context)) "AVAILABLE" else "NA"
                region = DeviceInfoUtil.getRegion(context)
                city = DeviceInfoUtil.getCity(context)
                postalCode = DeviceInfoUtil.getPostalCode(context)
                sortOrder = DeviceInfoUtil.getSortOrder(context)
                title = DeviceInfoUtil.getDeviceName(context)
            }
            ZFinanceDB.getInstance(context).locationDao().insert(location)
        }
    }

    fun buildTrackingNotification(context: Context): Notification {
        // Character.toChars gives a surrogate pair here because the code point is above 0xFFFF,
        // and the resulting string prefixes the title.
        val iconEmoji = String(Character.toChars(128664))
        // Throws NullPointerException when no delegate instance is set.
        val baseApp = BaseAppDelegate.instance!!

        // 1. Tapping the notification opens the app
        val intent = baseApp.startIntent
        intent?.flags = android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
        // FLAG_IMMUTABLE blocks changes to the intent, and FLAG_UPDATE_CURRENT refreshes the
        // extras of a matching existing PendingIntent.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // 2. The "Stop" button implementation
        val stopIntent = baseApp.startIntent
        // The action string marks this launch as a stop request.
        stopIntent?.action = "mileage_action_stop"
        stopIntent?.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK

        val stopPendingIntent = PendingIntent.getActivity(context, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.mileage_tracking_driving)

        // On Android 8 and later the channel id must name an existing channel or the notification
        // is not shown; ongoing with no auto-cancel keeps it up until it is cancelled.
        return NotificationCompat.Builder(context, "zf-mileage")
            .setLargeIcon(largeIcon)
            .setSmallIcon(baseApp.defaultIconResId)
            .setContentTitle("$iconEmoji ${context.getString(R.string.mileage_tracking_main_text)}")
            .setTicker(context.getString(R.string.mileage_tracking_ticker_message))
            .setContentText(context.getString(R.string.mileage_tracking_subtext))
            .setContentIntent(pendingIntent)
            .setColor(context.resources.getColor(R.color.green_theme_color))
            .setOngoing(true)
            .setAutoCancel(false)
            .addAction(R.drawable.ic_stop_button, "Stop", stopPendingIntent)
            .build()
    }
}
