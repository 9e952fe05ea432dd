package com.zoho.invoice.modules.common.list

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.google.android.material.navigation.NavigationView
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.texts

/** The home drawer's Items entry opens the items list in the main screen, filled from the server (1). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ItemListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun itemListShowsTheServersItems() {
        standIn.signInWithOrganization("700", "Acme", "item")
        standIn.server.add("items", """{"name":"Walnut desk","sku":"WD-1","rate":250,"sales_rate_formatted":"$250.00","status":"active"}""")

        ActivityScenario.launch<MainNavigationActivity>(Intent(standIn.app, MainNavigationActivity::class.java)).use { scenario ->
            scenario.onActivity { it.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_items, 0) }
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list?.takeIf { it.arguments?.getString("entity") == "items" } }
            assertEquals("items", list?.arguments?.getString("entity"))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/items") } })
            val shown = standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Walnut desk" in it } } }
            assertNotNull(shown)
            assertTrue(shown!!.contains("WD-1"))
        }
    }
}
