package com.zoho.invoice.modules.settings.common

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.applock.PasscodeSettingsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** App lock: Privacy & security's passcode row opens the app lock's passcode settings, marked as opened from there. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PasscodeSettingsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun thePasscodeRowOpensThePasscodeSettings() {
        standIn.signInWithOrganization()
        ActivityScenario.launch<PrivacySecurityActivity>(Intent(standIn.app, PrivacySecurityActivity::class.java)).use { scenario ->
            scenario.onActivity { it.findViewById<android.view.View>(R.id.passcode_settings).performClick() }
            val next = standIn.nextStarted()
            assertEquals(PasscodeSettingsActivity::class.java.name, next?.component?.className)
            assertEquals(108, next!!.getIntExtra("INTENT_STARTED_FROM", 0))
        }
    }
}
