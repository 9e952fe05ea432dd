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
        standIn.signInWithOrganization("700", "Acme")
        standIn.server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","org_action":"goto","org_joined_app_list":["subscriptions"]}""")
        standIn.server.add("organizations", """{"organization_id":"701","name":"Birch Works","currency_code":"USD","org_action":"goto","org_joined_app_list":["subscriptions"]}""")

        val intent = Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "organization")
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
            assertEquals("701", next?.getStringExtra("org_to_be_switched"))
        }
    }
}
