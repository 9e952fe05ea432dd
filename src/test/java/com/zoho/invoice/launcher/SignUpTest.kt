package com.zoho.invoice.launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import modules.organization.ui.CreateOrgActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** "Sign up" on the walkthrough makes a new account, which has no organization yet: organization creation opens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignUpTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun signingUpOpensOrganizationCreation() {
        val signIn = Intent(standIn.app, GSFragmentActivity::class.java).putExtra("is_login", true)
        ActivityScenario.launch<GSFragmentActivity>(signIn).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { it.findViewById<Button>(R.id.signup).performClick() }
            val next = standIn.nextStarted()!!
            assertEquals(CreateOrgActivity::class.java.name, next.component?.className)
            assertTrue(next.getBooleanExtra("isFromSignup", false))
        }
        assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/organizations?") })
        assertFalse(standIn.app.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", true))
    }
}
