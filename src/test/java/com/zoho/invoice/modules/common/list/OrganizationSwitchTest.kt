/*
 * Checks the two ways the app switches organisation. The first test opens MainNavigationActivity
 * with action "organization" and taps the row for organisation 701. It expects GSFragmentActivity
 * to start with org_to_be_switched set to that id. It then launches that intent and expects it to
 * start the home, store org_id 701 in ServicePrefs and request that organisation's subscriptions
 * configuration. The second test starts from the home intent of MainActivity, taps the drawer
 * header, picks the same organisation from the AlertDialog list and expects the same
 * GSFragmentActivity intent.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.texts

/** The organization list (51) shows the user's organizations; tapping another one restarts at the sign-in screen to switch to it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OrganizationSwitchTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun tappingAnotherOrganizationSwitchesToIt() {
        // Organisation 700 is the one signed in; the list below also holds 7010 and 701.
        standIn.signInWithOrganization("700", "Acme")
        standIn.server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","org_action":"goto","org_joined_app_list":["subscriptions"]}""")
        // Listed before 701, whose id it begins with: the switch to 701 still loads 701.
        standIn.server.add("organizations", """{"organization_id":"7010","name":"Cedar Co","currency_code":"USD","org_action":"goto","org_joined_app_list":["subscriptions"]}""")
        standIn.server.add("organizations", """{"organization_id":"701","name":"Birch Works","currency_code":"USD","org_action":"goto","org_joined_app_list":["subscriptions"]}""")
        // The signed-in user, whom the switch loads (users/me): without it that request fails, and the sign-in screen then opens
        // home only if another request answers after the failure.
        standIn.server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")

        // The "organization" action makes the navigation screen put the organization list in its
        // container, found below as a ListFragment.
        val intent = Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "organization")
        // Held outside the first scenario so the second launch can use the captured intent after
        // the first activity is closed.
        var switched: Intent? = null
        ActivityScenario.launch<MainNavigationActivity>(intent).use { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            val row = standIn.await {
                val rows = list!!.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return@await null
                (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Birch Works" in texts(it) }
            }
            assertNotNull("requests ${standIn.server.requests}", row)
            scenario.onActivity { row!!.performClick() }
            val next = standIn.nextStarted()
            assertEquals(GSFragmentActivity::class.java.name, next?.component?.className)
            // The extra must hold exactly 701, not the 7010 listed before it.
            assertEquals("701", next?.getStringExtra("org_to_be_switched"))
            switched = next
        }
        // The sign-in screen loads Birch Works and opens the home in it.
        ActivityScenario.launch<GSFragmentActivity>(switched).use {
            // Given the switch intent, the sign-in screen is expected to load the organisation and
            // start MainNavigationActivity; the request log is printed if it does not.
            val home = standIn.nextStarted()
            assertEquals("requests ${standIn.server.requests}", MainNavigationActivity::class.java.name, home?.component?.className)
        }
        // After the switch, ServicePrefs keeps the new organisation id under org_id.
        assertEquals("701", standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).getString("org_id", null))
        // The first subscriptions configuration request of the whole test must name 701, with
        // formatneeded=true.
        assertEquals("GET /api/v3/settings/subscriptions/configuration?organization_id=701&formatneeded=true",
            standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/settings/subscriptions/configuration?") })
    }

    /** The drawer's header lists the organizations the start stored; picking one switches to it the same way. */
    @Test
    fun pickingAnOrganizationFromTheDrawerHeaderSwitchesToIt() {
        standIn.signInWithOrganization("700", "Acme")
        standIn.server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto"}""")
        standIn.server.add("organizations", """{"organization_id":"701","name":"Birch Works","currency_code":"USD","org_action":"goto"}""")
        standIn.server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        // MainActivity is launched only to capture the intent it starts for the home; that intent
        // then opens MainNavigationActivity below.
        val home = ActivityScenario.launch(com.zoho.invoice.launcher.MainActivity::class.java).use { standIn.nextStarted()!! }
        ActivityScenario.launch<MainNavigationActivity>(home).use { scenario ->
            standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/organizations?") } }
            scenario.onActivity { it.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).getHeaderView(0).performClick() }
            // The header tap should show an AlertDialog; if none appears, the failure lists the
            // requests made.
            val dialog = standIn.await { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
                ?: throw AssertionError("no organization list; requests ${standIn.server.requests}")
            // The ListView is looked up by android.R.id.list first, then by a depth-first search
            // of the dialog window's views for the first ListView.
            val list = dialog.findViewById<android.widget.ListView>(android.R.id.list) ?: (dialog.window!!.decorView.let { root ->
                fun find(v: android.view.View): android.widget.ListView? = v as? android.widget.ListView
                    ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                find(root)
            })!!
            // Names come from each adapter item's toString; sorting makes the check independent of
            // the dialog's order.
            val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
            assertEquals(listOf("Acme", "Birch Works"), names.sorted())
            // The click uses the name's position in the unsorted list, so it hits the right row
            // whatever the dialog's order.
            scenario.onActivity { list.performItemClick(null, names.indexOf("Birch Works"), 0) }
            // nextStartedActivity consumes each started intent, so the wait skips any intent that
            // does not target GSFragmentActivity.
            val next = standIn.await { org.robolectric.Shadows.shadowOf(standIn.app).nextStartedActivity?.takeIf { it.component?.className == GSFragmentActivity::class.java.name } }
            assertEquals("701", next?.getStringExtra("org_to_be_switched"))
        }
    }
}
