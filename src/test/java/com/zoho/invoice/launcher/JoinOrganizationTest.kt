package com.zoho.invoice.launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.ListView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.signInScreen

/** After sign-in the organization chooser lists another app's organization; Join joins it and opens the home in it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class JoinOrganizationTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun joiningAnOrganizationFromTheChooserOpensHomeInIt() {
        val server = standIn.server
        server.add("organizations", """{"organization_id":"710","name":"Acme Books","currency_code":"USD","is_default_org":true,"org_action":"join"}""")
        server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        val signIn = standIn.signInScreen()
        val chooser = ActivityScenario.launch<GSFragmentActivity>(signIn).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { it.findViewById<Button>(R.id.login).performClick() }
            standIn.nextStarted()!!
        }
        assertEquals(OtherAppOrganizationsActivity::class.java.name, chooser.component?.className)

        ActivityScenario.launch<OtherAppOrganizationsActivity>(chooser).use { scenario ->
            val join = standIn.await {
                var button: Button? = null
                scenario.onActivity { screen ->
                    val list = screen.findViewById<ListView>(R.id.list_view)
                    list.measure(0, 0); list.layout(0, 0, 1000, 2000)
                    button = list.getChildAt(0)?.findViewById<Button>(R.id.join_btn)?.takeIf { it.text == screen.getString(R.string.zb_join) }
                }
                button
            } ?: throw AssertionError("no Join button; requests ${server.requests}")
            join.performClick()
            val home = standIn.nextStarted()
            assertEquals("requests ${server.requests}", MainNavigationActivity::class.java.name, home?.component?.className)
        }
        assertTrue(server.requests.any { it.startsWith("POST /api/v3/organizations/710/join") })
        assertTrue("the home's requests name the joined organization", server.requests.any { it.startsWith("GET /api/v3/organizations/meta?organization_id=710") })
        assertEquals("goto", server.records["organizations"]!!["710"]!!.get("org_action").asString)
        assertEquals("710", standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", null))
    }
}
