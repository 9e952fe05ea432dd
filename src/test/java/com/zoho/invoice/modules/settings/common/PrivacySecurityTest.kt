package com.zoho.invoice.modules.settings.common

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** Privacy & security (the settings row's screen): turning crash reports off is kept for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PrivacySecurityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun turningCrashReportsOffIsKeptForTheUser() {
        standIn.signInWithOrganization()
        ActivityScenario.launch<PrivacySecurityActivity>(Intent(standIn.app, PrivacySecurityActivity::class.java)).use { scenario ->
            var zuid = ""
            scenario.onActivity { a ->
                zuid = a.mZUID
                val crashReports = a.binding!!.crashReportSwitch
                assertTrue("crash reports are on until the user turns them off", crashReports.isChecked)
                crashReports.performClick()
            }
            val prefs = standIn.app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            assertEquals(false, prefs.getBoolean("user_crash_report_permission$zuid", true))
        }
    }
}
