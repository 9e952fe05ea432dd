package com.zoho.modules.settings.senderEmailPreference

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp

/** The settings home's sender e-mail row, shown to users who may manage e-mail templates, opens the organisation's sender e-mails from the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SenderEmailPreferenceTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun senderEmailRowListsTheServersSenderEmails() {
        standIn.signInWithOrganization()
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("has_full_settings_access", true).putBoolean("can_manage_email_templates", true).commit()
        standIn.server.add("settings/senderemails", """{"email":"billing@acmetraders.example","name":"Acme Billing","is_verified":true}""")
        val started = ActivityScenario.launch<MainNavigationActivity>(Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "settings")).use { scenario ->
            val row = standIn.await {
                var found: View? = null
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull { it.view != null }?.binding?.senderEmailPreference }
                found
            }
            assertNotNull("the settings home shows the sender e-mail row", row)
            assertEquals(View.VISIBLE, row!!.visibility)
            scenario.onActivity { row.performClick() }
            standIn.nextStarted()
        }
        assertEquals(SenderEmailPreferenceActivity::class.java.name, started?.component?.className)
        ActivityScenario.launch<SenderEmailPreferenceActivity>(started).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull("the server's sender e-mail shows: ${screen.diagnostics()}", screen.node("billing@acmetraders.example"))
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/settings/senderemails") })
        }
    }
}
