/*
 * Drives the organization chooser that sign-in opens when neither of the server's two
 * organizations can be opened directly. A local helper lays out the chooser's list and finds a row
 * button by its label. Request access is tapped first: its dialog must show the server's answer
 * and a POST to the organization's import path must have been sent. The dialog is then dismissed,
 * and Join is tapped and must start the home screen. After the scenario closes, the test checks
 * the join request, the home's meta request for 710, the server record's new org_action, and the
 * stored org id.
 */
package com.zoho.invoice.launcher

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.signInScreen

/**
 * After sign-in the organization chooser lists other apps' organizations: Request access asks one for access and shows
 * the server's answer; Join joins another and opens the home in it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class JoinOrganizationTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun joiningAnOrganizationFromTheChooserOpensHomeInIt() {
        val server = standIn.server
        // The org_action of each record sets its row's button: "join" here and "request_access"
        // for 711. Neither is "goto", so the chooser is expected instead of home.
        server.add("organizations", """{"organization_id":"710","name":"Acme Books","currency_code":"USD","is_default_org":true,"org_action":"join"}""")
        server.add("organizations", """{"organization_id":"711","name":"Beta Traders","currency_code":"USD","is_default_org":false,"org_action":"request_access"}""")
        server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        val signIn = standIn.signInScreen()
        val chooser = ActivityScenario.launch<GSFragmentActivity>(signIn).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { it.findViewById<Button>(R.id.login).performClick() }
            standIn.nextStarted()!!
        }
        assertEquals(OtherAppOrganizationsActivity::class.java.name, chooser.component?.className)

        ActivityScenario.launch<OtherAppOrganizationsActivity>(chooser).use { scenario ->
            fun button(label: Int) = standIn.await {
                var button: Button? = null
                scenario.onActivity { screen ->
                    val list = screen.findViewById<ListView>(R.id.list_view)
                    // Forces a measure and layout pass, because a ListView that has never been
                    // laid out has no child rows and childCount would stay zero.
                    list.measure(0, 0); list.layout(0, 0, 1000, 2000)
                    // Every row uses the same join_btn id, so only the label text tells the
                    // organizations' buttons apart.
                    button = (0 until list.childCount).map { list.getChildAt(it).findViewById<Button>(R.id.join_btn) }.firstOrNull { it.text == screen.getString(label) }
                }
                button
            } ?: throw AssertionError("no ${standIn.app.getString(label)} button; requests ${server.requests}")
            button(R.string.zb_req_access).performClick()
            val answer = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            assertEquals("Your request to access Beta Traders has been sent to its admins.", answer.findViewById<TextView>(android.R.id.message)?.text?.toString())
            // The access request for 711 is expected as a POST to its import path.
            assertTrue(server.requests.any { it.startsWith("POST /api/v3/organizations/711/import") })
            // The answer dialog is dismissed before the next tap on the list.
            answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            button(R.string.zb_join).performClick()
            // Joining must start the home screen; the message includes the requests if it does
            // not.
            val home = standIn.nextStarted()
            assertEquals("requests ${server.requests}", MainNavigationActivity::class.java.name, home?.component?.className)
        }
        assertTrue(server.requests.any { it.startsWith("POST /api/v3/organizations/710/join") })
        // The home's meta request names 710, which shows it runs in the joined organization.
        assertTrue("the home's requests name the joined organization", server.requests.any { it.startsWith("GET /api/v3/organizations/meta?organization_id=710") })
        // After the join, the server's record for 710 reads "goto" instead of "join".
        assertEquals("goto", server.records["organizations"]!!["710"]!!.get("org_action").asString)
        // The chosen organization id is stored under org_id in ServicePrefs.
        assertEquals("710", standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", null))
    }
}
