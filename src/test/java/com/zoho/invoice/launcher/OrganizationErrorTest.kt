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
 * its requests, and the app shows the server's message; Retry goes to the organization list, where another one is opened.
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
        server.add("organizations", """{"organization_id":"721","name":"New Books","currency_code":"USD","org_action":"goto"}""")
        server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        standIn.signInWithOrganization("720", "Old Books")
        var retry: android.content.Intent? = null
        val error = ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(MainNavigationActivity::class.java.name, standIn.nextStarted()?.component?.className)
            standIn.nextStarted()
        }
        assertEquals("requests ${server.requests}", OrganizationErrorMessageActivity::class.java.name, error?.component?.className)

        // The menu clears the screen's shown-once flag, so a late no-access answer of the first start's parallel requests
        // may open the error screen again (first commit); the starts looked for here are the ones after it.
        val next = { generateSequence { standIn.nextStarted() }.firstOrNull { it.component?.className != OrganizationErrorMessageActivity::class.java.name } }
        ActivityScenario.launch<OrganizationErrorMessageActivity>(error).use { scenario ->
            scenario.onActivity { screen ->
                assertEquals("You do not have access to the organization Old Books.", screen.findViewById<TextView>(R.id.message).text.toString())
                // The menu's organization entry opens the organization list.
                org.robolectric.Shadows.shadowOf(screen).clickMenuItem(1)
            }
            assertEquals(OtherAppOrganizationsActivity::class.java.name, next()?.component?.className)
            scenario.onActivity { screen ->
                screen.findViewById<android.view.View>(R.id.refresh).performClick()
            }
            retry = next()
            assertEquals(GSFragmentActivity::class.java.name, retry?.component?.className)
            assertTrue(retry!!.getBooleanExtra("get_org_list", false))
        }

        // The list again: the default organization can't be opened, so the organization chooser shows; Go opens New Books.
        val chooser = ActivityScenario.launch<GSFragmentActivity>(retry).use { next() }
        assertEquals("requests ${server.requests}", OtherAppOrganizationsActivity::class.java.name, chooser?.component?.className)
        ActivityScenario.launch<OtherAppOrganizationsActivity>(chooser).use { scenario ->
            val go = standIn.await {
                var button: android.widget.Button? = null
                scenario.onActivity { screen ->
                    val list = screen.findViewById<android.widget.ListView>(R.id.list_view)
                    list.measure(0, 0); list.layout(0, 0, 1000, 2000)
                    button = (0 until list.childCount).map { list.getChildAt(it) }
                        .firstOrNull { it.findViewById<TextView>(R.id.name).text == "New Books" }?.findViewById(R.id.join_btn)
                }
                button?.takeIf { it.text == standIn.app.getString(R.string.zb_go) }
            } ?: throw AssertionError("no Go button; requests ${server.requests}")
            go.performClick()
            assertEquals("requests ${server.requests}", MainNavigationActivity::class.java.name, next()?.component?.className)
        }
        assertEquals("721", standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).getString("org_id", null))
    }
}
