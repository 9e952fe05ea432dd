package com.zoho.invoice.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zoho.invoice.provider.ProviderContracts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A push message for the signed-in user is shown as the app's notification; dismissing it starts the list of lines anew. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushNotificationTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The lines of a notification stay in memory while the app runs; each test starts as a fresh app would. */
    @org.junit.Before
    fun freshLines() = com.zoho.invoice.util.NotificationHelper.notificationLines.clear()

    /**
     * Play services hands a push to the app as a broadcast to firebase-messaging's receiver, which starts the app's
     * messaging service that the manifest declares for the messaging event; the service runs it on its own thread.
     */
    private fun push(message: String) {
        standIn.app.sendBroadcast(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(standIn.app.packageName).addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("uid", "7001").putExtra("rfid", "10234/inv").putExtra("msg", message).putExtra("google.message_id", "m-$message")
        )
        // The receiver also asks Play services (absent here) to acknowledge the message: that start is not the app's.
        val started = standIn.await { shadowOf(standIn.app).nextStartedService?.takeIf { it.action == "com.google.firebase.MESSAGING_EVENT" } }!!
        assertEquals(FCMService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(FCMService::class.java, started).create().startCommand(0, 1).get()
        // The service stops itself once it has handled the message.
        assertEquals(true, standIn.await { shadowOf(service).isStoppedBySelf.takeIf { it } })
    }

    private fun shown(): Notification {
        val manager = standIn.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun aPushMessageIsShownAndCountedForTheOrganization() {
        standIn.signInWithOrganization()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.contentResolver.insert(ProviderContracts.Organizations.CONTENT_URI, ContentValues().apply { put("companyID", "10234"); put("name", "Acme") })

        push("Invoice INV-7 has been paid")

        assertEquals("Invoice INV-7 has been paid", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        app.contentResolver.query(ProviderContracts.Organizations.CONTENT_URI, arrayOf("push_notifications_count"), "companyID=?", arrayOf("10234"), null)!!.use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }

    @Test
    fun dismissingTheNotificationClearsItsLines() {
        standIn.signInWithOrganization()
        push("First")
        push("Second")
        assertEquals(2, shown().extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!!.size)

        shown().deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        push("Third")

        assertEquals(null, shown().extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES))
        assertEquals("Third", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
