package com.zoho.invoice.workmanager

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A store purchase is sent to the server for its check (199); billing is a stand-in, so the check fails and the plan stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscribeWorkerTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun thePurchaseIsSentAndTheUncheckedPlanStaysUnpaid() {
        standIn.signInWithOrganization()
        val request = OneTimeWorkRequestBuilder<SubscribeWorker>()
            .setInputData(workDataOf("plan_code" to "pro_monthly", "purchase_signature" to "sig-1", "purchase_json" to """{"orderId":"GPA.1"}"""))
            .build()
        val workManager = WorkManager.getInstance(standIn.app)
        workManager.enqueue(request)

        val state = standIn.await { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.FAILED, state)
        val sent = standIn.server.records["settings/subscription/inapp/playstore"]!!.values.single()
        assertEquals("pro_monthly", sent.get("plan_code").asString)
        assertEquals("sig-1", sent.get("receipt_signature").asString)
        // The ongoing "syncing" notification, shown while the check runs, goes once the check has answered.
        val manager = standIn.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(emptyList<Notification>(), shadowOf(manager).allNotifications)
    }
}
