package com.zoho.invoice.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.fromSettings
import testing.organizationOnServer

/** A push message for the signed-in user is shown as the app's notification; dismissing it starts the list of lines anew; a push of another organization opens its record after the switch. */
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
    private fun push(message: String, rfid: String = "10234/inv") {
        standIn.app.sendBroadcast(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(standIn.app.packageName).addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("uid", "7001").putExtra("rfid", rfid).putExtra("msg", message).putExtra("google.message_id", "m-$message")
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
        // Another organization of the user, listed first, already counts three pushes: they stay its own.
        app.contentResolver.insert(ProviderContracts.Organizations.CONTENT_URI, ContentValues().apply { put("companyID", "700"); put("name", "Bolt Ltd"); put("push_notifications_count", 3) })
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

    @Test
    fun signingOutFromTheSettingsTakesTheShownPushAway() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer()
        // Firebase drops a message id it has already seen in this process: the message is this case's own.
        push("Invoice INV-12 is overdue")
        assertEquals("Invoice INV-12 is overdue", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        standIn.fromSettings { scenario, settings ->
            val toolbar = settings.binding!!.toolbar.toolbar
            scenario.onActivity { toolbar.menu.performIdentifierAction(0, 0) }
            val dialog = standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            assertEquals(standIn.app.getString(R.string.zohoinvoice_android_log_out), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            assertEquals(com.zoho.invoice.launcher.MainActivity::class.java.name, standIn.nextStarted()!!.component?.className)
        }

        val manager = standIn.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(emptyList<Notification>(), shadowOf(manager).allNotifications)
    }

    @Test
    fun aPushOfAnotherOrganizationOpensItsRecordAfterTheSwitch() {
        standIn.signInWithOrganization()
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto"}""")
        standIn.server.add("organizations", """{"organization_id":"700","name":"Bolt Ltd","currency_code":"USD","is_default_org":false,"org_action":"goto"}""")
        standIn.server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        for ((id, name) in listOf("10234" to "Acme", "700" to "Bolt Ltd")) {
            standIn.app.contentResolver.insert(ProviderContracts.Organizations.CONTENT_URI, ContentValues().apply { put("companyID", id); put("name", name) })
        }
        push("Invoice INV-9 has been paid", "700/inv/4501/paid")

        // The tap opens the home, which offers to switch to the push's organization, named.
        val tap = shadowOf(shown().contentIntent).savedIntents.last()
        val switch = ActivityScenario.launch<MainNavigationActivity>(tap).use {
            val dialog = standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            assertEquals(standIn.app.getString(R.string.zb_switch_organizations_dialog_message_with_orgname, "Bolt Ltd"), dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            standIn.await { shadowOf(standIn.app).nextStartedActivity?.takeIf { it.component?.className == GSFragmentActivity::class.java.name } }
        }
        assertEquals("700", switch?.getStringExtra("org_to_be_switched"))
        // The sign-in screen switches, then the home opens the push's invoice in that organization.
        val home = ActivityScenario.launch<GSFragmentActivity>(switch).use { standIn.nextStarted() }
        assertEquals("700", standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", null))
        ActivityScenario.launch<MainNavigationActivity>(home).use {
            val details = standIn.await { shadowOf(standIn.app).nextStartedActivity?.takeIf { it.component?.className == DetailsActivity::class.java.name } }
            assertEquals("4501", details?.getStringExtra("entity_id"))
            assertEquals("invoices", details?.getStringExtra("entity"))
        }
    }
}
