package com.zoho.invoice.launcher

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A user whose default organization has not joined this app yet is sent after sign-in to choose or join one. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OrganizationChooserTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun signingInWithAnOrganizationToJoinOpensTheOrganizationChooser() {
        standIn.server.add("organizations", """{"organization_id":"710","name":"Acme Books","currency_code":"USD","is_default_org":true,"org_action":"join"}""")
        val signIn = Intent(standIn.app, GSFragmentActivity::class.java).putExtra("is_login", true)
        ActivityScenario.launch<GSFragmentActivity>(signIn).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { it.findViewById<Button>(R.id.login).performClick() }
            val next = standIn.nextStarted()
            assertEquals("requests ${standIn.server.requests}", OtherAppOrganizationsActivity::class.java.name, next?.component?.className)
        }
    }
}
