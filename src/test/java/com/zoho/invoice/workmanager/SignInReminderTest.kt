/*
 * Launches MainActivity while signed out and polls WorkManager until both reminder tags each have
 * exactly one ENQUEUED request. The scheduled reminders are not waited out: a fresh one-time
 * NotificationWorker request is enqueued and run instead, and the single notification it posts is
 * checked.
 */
package com.zoho.invoice.workmanager

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zoho.invoice.launcher.MainActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A signed-out start schedules the two sign-in reminders; a reminder that runs shows the "get started" notification. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInReminderTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun aSignedOutStartSchedulesTheRemindersWhichShowTheNotification() {
        val workManager = WorkManager.getInstance(standIn.app)
        ActivityScenario.launch(MainActivity::class.java).use {
            // singleOrNull yields null when a tag has none or several requests, and takeIf stays
            // null until both states are ENQUEUED, so await keeps polling.
            val scheduled = standIn.await {
                listOf("first_notification_tag", "second_notification_tag")
                    .map { tag -> workManager.getWorkInfosByTag(tag).get().singleOrNull()?.state }
                    .takeIf { states -> states.all { it == WorkInfo.State.ENQUEUED } }
            }
            assertEquals(2, scheduled?.size)
        }

        // The reminder as it runs when its day comes.
        val reminder = OneTimeWorkRequestBuilder<NotificationWorker>().build()
        workManager.enqueue(reminder)
        // Polling stops at any finished state; the assertion then requires SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, standIn.await { workManager.getWorkInfoById(reminder.id).get()?.state?.takeIf { it.isFinished } })
        val manager = standIn.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val app = standIn.app
        // When no single notification appears, the failure message gathers the last INFO-or-higher
        // logs, the notification channels, the stored zuid and the package's launch intent.
        val shown = standIn.await { shadowOf(manager).allNotifications.singleOrNull() } ?: error("logs=" +
            org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.INFO }.takeLast(12).map { "${it.tag}: ${it.msg} ${it.throwable ?: ""}" } +
            " channels=" + shadowOf(manager).notificationChannels + " zuid=" +
            app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zuid", null) +
            " launcher=" + app.packageManager.getLaunchIntentForPackage(app.packageName))
        // The notification's text must equal the get-started string resource.
        assertEquals(standIn.app.getString(R.string.zohoinvoice_android_signup_get_started), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
