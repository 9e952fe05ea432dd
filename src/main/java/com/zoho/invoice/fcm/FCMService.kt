/*
 * Handles incoming Firebase Cloud Messaging messages and token refreshes. A message carries an
 * rfid of the form companyID/type. When rfid is absent, the src field alone decides the outcome.
 * Otherwise a notification is posted, and the organization row for that companyID gets its
 * push_notifications_count raised by one. That count is read through DatabaseHelper and written
 * back through the content resolver. On a new token, the registered flag is reset, and the token
 * is saved and registered only for a signed-in user with push permission on and Google Play
 * services available.
 */
package com.zoho.invoice.fcm

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.provider.DatabaseHelper
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.FCMUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.NotificationHelper
import com.zoho.zsm.R

class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val str = data["rfid"]
        var from: String? = ""
        try {
            from = data["uid"]
        } catch (e: Exception) {
        }

        // Drop notifications addressed to a user other than the signed-in one
        val zuid3 = ActivityPrefsUtil.getZuid(this)
        // A message is dropped only when both the stored zuid and the message's uid are non-empty
        // and differ; if either is missing, the message goes through.
        if (!TextUtils.isEmpty(zuid3) && !TextUtils.isEmpty(from) && zuid3 != from) {
            AnalyticsTracker.trackEvent("notification_invalid_zuid_received", "settings")
            val invalidZuidMessage = "notification zuid is $from and org zuid is $zuid3"
            // Debug-only logging of invalidZuidMessage; the log output itself is stripped from release builds
            BaseAppDelegate.isDebugBuild()
            return
        }

        // rfid has the form "<companyID>/<type>"
        val rfidType = if (str != null) {
            // For rfid "123/bnr" this gives the type "bnr", while the companyID taken below from
            // the same split is "123".
            Regex("/").split(str, 0).toTypedArray()[1]
        } else {
            null
        }
        // Without rfid there is no organization to count against, so the method returns before the
        // database step. An empty src clears the stored lines and every notification, "fcm" shows
        // msg with its action, and any other src is ignored.
        if (TextUtils.isEmpty(str)) {
            val str6 = data["src"]

            if (TextUtils.isEmpty(str6)) {
                NotificationHelper.notificationLines.clear()
                NotificationHelper.cancelAllNotifications()
            } else if (str6 == "fcm") {
                NotificationHelper.showNotification(
                    data["msg"],
                    null,
                    data["badge"],
                    data["action"],
                    ""
                )
            }
            return
        }
        val applicationContext = applicationContext
        val selectionArgs = if (str != null) {
            Regex("/").split(str, 0).toTypedArray()[0]
        } else {
            null
        }
        // Banner messages always produce a notification, falling back to a localized body built
        // around the app name when msg is empty. Other types show only when msg is present, yet
        // the count below is raised either way.
        if (!TextUtils.isEmpty(rfidType) && rfidType == "bnr") {
            NotificationHelper.showNotification(
                if (!TextUtils.isEmpty(
                        data[
                            "msg"
                        ]
                    )
                ) data["msg"] else applicationContext.getString(
                    R.string.zb_new_banner_notification_body,
                    applicationContext.getString(
                        R.string.app_name
                    )
                ), str, data["badge"], null, rfidType
            )
        } else if (!TextUtils.isEmpty(data["msg"])) {
            NotificationHelper.showNotification(
                data["msg"], str, data["badge"], null, ""
            )
        }
        val contentValues = ContentValues()
        var cursor: Cursor? = null
        var databaseHelper: DatabaseHelper? = null
        try {
            databaseHelper = DatabaseHelper(applicationContext)
            cursor = databaseHelper.readableDatabase.query(
                "organization",
                null,
                "companyID=?",
                arrayOf(selectionArgs),
                null,
                null,
                null
            )
            // Reads the count from the row of the rfid's companyID and writes it back there, one up.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                // A stored count of 4 becomes 5.
                contentValues.put(
                    "push_notifications_count",
                    cursor.getInt(cursor.getColumnIndex("push_notifications_count")) + 1
                )
                contentResolver.update(
                    ProviderContracts.Organization.CONTENT_URI,
                    contentValues,
                    "companyID=?",
                    arrayOf(selectionArgs)
                )
            }
            cursor.close()
        } catch (e2: Exception) {
            // When the query or update throws, the close above is skipped, so the cursor is closed
            // here; the exception is swallowed and the count stays unchanged.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        } finally {
            databaseHelper?.close()
        }
    }

    override fun onNewToken(token: String) {
        val edit = ActivityPrefsUtil.getGcmPreferences(this).edit()
        // The flag is cleared on every new token even when the checks below fail, because the edit
        // is applied at the end either way.
        edit.remove("isGCMTokenRegistered")
        if (InvoiceUtil.isSignedIn()) {
            // The per-user permission defaults to true when never
            // set.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ZIAppDelegate.instance) == ConnectionResult.SUCCESS && ActivityPrefsUtil.getUserPreferences(
                    this
                ).getBoolean(
                    "user_push_notification_permission" + ActivityPrefsUtil.getZuid(
                        CompanyUtil.getApplicationInstance()
                    ), true
                )
            ) {
                edit.putString("GCMRegistrationID", token)
                FCMUtil(this).registerToken()
            }
        }
        edit.apply()
    }
}
