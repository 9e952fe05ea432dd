package com.zoho.invoice.launcher

import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/**
 * The organization error screen: the app starts in an organization the user has lost access to, the server refuses
 * its requests, and the app shows the server's message; Retry goes to the organization list.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OrganizationErrorTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun anOrganizationWithoutAccessOpensTheOrganizationErrorScreen() {
        val server = standIn.server
        server.add("organizations", """{"organization_id":"720","name":"Old Books","currency_code":"USD","is_default_org":true,"org_action":"no_access"}""")
        server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        standIn.signInWithOrganization("720", "Old Books")
        val error = ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(MainNavigationActivity::class.java.name, standIn.nextStarted()?.component?.className)
            standIn.nextStarted()
        }
        assertEquals("requests ${server.requests}", OrganizationErrorMessageActivity::class.java.name, error?.component?.className)

        ActivityScenario.launch<OrganizationErrorMessageActivity>(error).use { scenario ->
            scenario.onActivity { screen ->
                assertEquals("You do not have access to the organization Old Books.", screen.findViewById<TextView>(R.id.message).text.toString())
                // The menu's organization entry opens the organization list.
                org.robolectric.Shadows.shadowOf(screen).clickMenuItem(1)
            }
            assertEquals(OtherAppOrganizationsActivity::class.java.name, standIn.nextStarted()?.component?.className)
            scenario.onActivity { screen ->
                screen.findViewById<android.view.View>(R.id.refresh).performClick()
            }
            val next = standIn.nextStarted()
            assertEquals(GSFragmentActivity::class.java.name, next?.component?.className)
            assertTrue(next!!.getBooleanExtra("get_org_list", false))
        }
    }
}
