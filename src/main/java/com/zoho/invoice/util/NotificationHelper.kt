/*
 * Posts and cancels the app's status bar notifications. showNotification keeps each push message
 * in the shared notificationLines list and reposts one notification summarizing them. Tapping it
 * opens MainNavigationActivity above MainActivity's parent stack, and dismissing it fires a
 * broadcast. showOngoingNotification posts a separate low-priority notification that the user
 * cannot swipe away, under NOTIFICATION_ID, and cancelNotification removes it. notificationLines
 * and notificationCount are process-wide mutable fields that persist between calls.
 */
package com.zoho.invoice.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.zsm.R

object NotificationHelper {
    @JvmField
    val APP_NOTIFICATION_ID = if ("com.zoho.zsm" == "com.zoho.books") 3355 else 3649
    @JvmField
    val SUMMARY_NOTIFICATION_ID = 8875

    @JvmField
    val notificationLines = java.util.ArrayList<String>()
    /** How many notification lines are pending; the dismiss receiver reads it before clearing them. */
    @JvmField
    var notificationCount = 0
    @JvmField
    val NOTIFICATION_ID = 5649

    @JvmStatic
    fun showNotification(
        alertMessage: String?,
        entityID: String?,
        entityType: String?,
        notificationGroupType: String?,
        notificationFeature: String?
    ) {
        // When the user is not signed in, nothing is posted and the message is not recorded.
        if (InvoiceUtil.isSignedIn()) {
            val context = CompanyUtil.getApplicationInstance()

            val channel = CompanyUtil.buildNotificationChannel(
                context,
                "product_notification",
                R.string.notification_channel_product_channel_name,
                NotificationManager.IMPORTANCE_DEFAULT,
                NotificationCompat.VISIBILITY_PRIVATE,
                true
            )

            CompanyUtil.createNotificationChannel(
                context,
                channel
            )

            // A null message adds no line, but a notification is still posted from the lines
            // already collected.
            if (alertMessage != null) {
                notificationLines.add(alertMessage)
                notificationCount = notificationLines.size
            }

            // A non-empty notificationFeature marks an announcement and selects its title.
            // Otherwise the title is the generic new-notification text with the app name.
            val title =
                if (notificationFeature.isNullOrEmpty()
                        .not()
                ) context.getString(R.string.zb_new_announcement_notification) else context.getString(
                    R.string.zb_new_notification,
                    context.getString(R.string.app_name)
                )

            val accentColor =
                if ("com.zoho.zsm" == "com.zoho.zsm") R.color.app_icon_color else getAccentColorRes(context)

            val builder = NotificationCompat.Builder(context, "product_notification")
                .setSmallIcon(R.drawable.ic_launcher_notification)
                .setContentTitle(title)
                .setContentText(alertMessage)
                .setColor(ContextCompat.getColor(context, accentColor))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)

            val intent = Intent(context, MainNavigationActivity::class.java)

            // With more than one line collected, the notification shows an inbox summary and
            // carries no entity extras.
            if (notificationLines.size > 1) {
                val summaryStyle = NotificationCompat.InboxStyle()
                    .setBigContentTitle(
                        context.getString(
                            R.string.zb_new_notification,
                            context.getString(R.string.app_name)
                        )
                    )
                // Lines are added newest first: with ["a", "b", "c"] the inbox shows c, b, a.
                for (i in notificationLines.size - 1 downTo 0) {
                    summaryStyle.addLine(notificationLines[i])
                }
                builder.setStyle(summaryStyle)
            } else {
                // A single line is shown as expanded text, and only in this case are the entity
                // id, group type and single-notification flag attached to the intent.
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(alertMessage))
                intent.putExtra("push_notification_rfid", entityID)
                intent.putExtra("push_notification_action", notificationGroupType)
                intent.putExtra("is_single_notification", true)
            }

            // These flags start MainNavigationActivity in a fresh task and clear whatever task the
            // app had.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("action", "push_notification")
            intent.putExtra("badge_count", entityType)

            // Adds the parent activities declared for MainActivity, then the target intent, so
            // Back from the opened screen follows that stack.
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addParentStack(MainActivity::class.java)
            stackBuilder.addNextIntent(intent)

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each post
            // overwrites the extras of the previous one.
            builder.setContentIntent(
                stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // The ringer mode from the audio service decides the defaults: vibrate mode gets the
            // default vibration, and any other mode, silent included, requests the default sound.
            val notificationManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val mode = notificationManager.ringerMode
            if (mode == AudioManager.RINGER_MODE_VIBRATE) {
                builder.setDefaults(Notification.DEFAULT_VIBRATE)
            } else {
                builder.setDefaults(Notification.DEFAULT_SOUND)
            }

            val notificationDelete = Intent("com.zoho.zsm")
            notificationDelete.putExtra("type", 1)

            // This broadcast fires when the user dismisses the notification; FLAG_UPDATE_CURRENT
            // keeps a single such PendingIntent for request code 1.
            val onDeleteIntent = PendingIntent.getBroadcast(
                context,
                1,
                notificationDelete,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            builder.setDeleteIntent(onDeleteIntent)
            val mNotificationManager =
                CompanyUtil.getApplicationInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            // Every call posts under the same id APP_NOTIFICATION_ID, so it replaces the earlier notification
            // instead of stacking.
            mNotificationManager?.notify(
                APP_NOTIFICATION_ID,
                builder.build()
            )
        }
    }

    //Shown at top status bar,Always Silent
    @JvmStatic
    fun showOngoingNotification(description: String?) {
        val context = InvoiceUtil.getAppContext()

        val channel = CompanyUtil.buildNotificationChannel(
            context,
            "product_notification",
            R.string.notification_channel_product_channel_name,
            NotificationManager.IMPORTANCE_LOW,
            NotificationCompat.VISIBILITY_PUBLIC,
            false
        )

        CompanyUtil.createNotificationChannel(
            context,
            channel
        )

        val accentColor =
            if ("com.zoho.zsm" == "com.zoho.zsm") R.color.app_icon_color else getAccentColorRes(context)

        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TOP closes the activities above an existing MainActivity instead of stacking
        // another copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "product_notification")
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setContentTitle(
                context.getString(
                    R.string.app_name
                )
            )
            .setContentText(description)
            .setColor(ContextCompat.getColor(context, accentColor))
            .setOngoing(true)
            .setDefaults(0)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)

        (context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
            NOTIFICATION_ID,
            builder.build()
        )
    }

    @JvmStatic
    fun cancelAllNotifications() {
        (ZIAppDelegate.instance
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    @JvmStatic
    fun cancelNotification() {
        (InvoiceUtil.getAppContext()
            .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
            NOTIFICATION_ID
        )
    }
}
