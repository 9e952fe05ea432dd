package com.zoho.invoice.modules.common.list

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromDrawer
import testing.texts

/**
 * The subscription list's filter tabs and sort button: each asks the server again with the chosen
 * filter_by / sort_order and the list shows its answer. Its search action opens the search screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ListFilterSortTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private val names = listOf("Acme Traders", "Birch Farms", "Cedar Books")

    @Test
    fun filterTabAndSortOrderReloadTheList() {
        standIn.signInWithOrganization("700", "Acme", "subscription")
        standIn.server.add("subscriptions", """{"customer_name":"Acme Traders","status":"live","created_at":"2026-01-05","amount":30}""")
        standIn.server.add("subscriptions", """{"customer_name":"Birch Farms","status":"live","created_at":"2026-03-05","amount":40}""")
        standIn.server.add("subscriptions", """{"customer_name":"Cedar Books","status":"cancelled","created_at":"2026-02-05","amount":50}""")

        standIn.fromDrawer(R.id.nav_subscriptions) { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            fun shown() = list!!.binding?.recyclerView?.let { texts(it) }.orEmpty().filter { it in names }

            // The list opens on its "Active" tab: only the live ones.
            assertNotNull(standIn.await { shown().takeIf { it.size == 2 } })
            assertFalse(shown().contains("Cedar Books"))
            assertNotNull(standIn.server.requests.lastOrNull { it.startsWith("GET /api/v3/subscriptions") && "filter_by=SubscriptionStatus.LIVE" in it })

            // The "All" tab.
            scenario.onActivity { list!!.binding!!.filterTabs.tab2Label.performClick() }
            assertNotNull(standIn.await { standIn.server.requests.lastOrNull { it.startsWith("GET /api/v3/subscriptions") && "filter_by=SubscriptionStatus.All" in it } })
            assertNotNull(standIn.await { shown().takeIf { it.size == 3 } })
            assertEquals(listOf("Birch Farms", "Cedar Books", "Acme Traders"), shown())

            // The sort button turns the order to ascending.
            scenario.onActivity { list!!.binding!!.sortOrderButton.performClick() }
            assertNotNull(standIn.await { standIn.server.requests.lastOrNull { it.startsWith("GET /api/v3/subscriptions") && "sort_order=ascending" in it } })
            assertNotNull(standIn.await { shown().takeIf { it == listOf("Acme Traders", "Cedar Books", "Birch Farms") } })

            // The toolbar's search action opens the search screen on this list, in its sort order.
            scenario.onActivity { list!!.binding!!.toolbarLayout.toolbar.menu.performIdentifierAction(1, 0) }
            val search = standIn.nextStarted()!!
            assertEquals(SearchListActivity::class.java.name, search.component?.className)
            assertEquals("search", search.getStringExtra("entity"))
            assertEquals("subscription", search.getStringExtra("sub_module"))
            assertEquals("ascending", (search.getSerializableExtra("list_sort_detials") as ListSortDetails).sortOrder)
            // A search that changed a record sends the list back to the server when it returns.
            val before = standIn.server.requests.size
            scenario.onActivity { shadowOf(it).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("is_changes_made", true)) }
            assertNotNull(standIn.await { standIn.server.requests.drop(before).firstOrNull { it.startsWith("GET /api/v3/subscriptions") } })
        }
    }
}
