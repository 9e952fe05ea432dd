/*
 * Drives the customer list, opened from the drawer, through its toolbar's more-info item. Tapping
 * the sheet's primary action makes the app ask the contacts endpoint for a count with
 * response_option=2, and the sheet shows "2" for the two seeded customers. Its customize-columns
 * row then adds a ListCustomizationFragment among the list's child fragments. Under the paused
 * looper, posted work does not run inside the click itself, so each effect is polled for with
 * standIn.await.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.list.customization.ListCustomizationFragment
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
import testing.fromDrawer

/** The list toolbar's "More info" opens the sheet of the list's record count, which leads to customising its columns. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ListMoreInfoTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun moreInfoCountsTheRecordsAndLeadsToTheColumns() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        standIn.server.add("contacts", """{"contact_name":"Cedar Books","contact_type":"customer","status":"active"}""")
        standIn.server.add("contacts", """{"contact_name":"Birch Farms","contact_type":"customer","status":"active"}""")
        standIn.fromDrawer(R.id.nav_customers) { scenario ->
            var list: ListFragment? = null
            // The wait ends only once the fragment exists and its toolbar menu holds item id 3,
            // the item clicked next; clicking before that could find no item to act on.
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list?.binding?.toolbarLayout?.toolbar?.menu?.findItem(3) }
            scenario.onActivity { list!!.binding!!.toolbarLayout!!.toolbar.menu.performIdentifierAction(3, 0) }
            // The sheet is an InvoiceListFragment among the list's child fragments; the wait also
            // requires its view, because the next steps look up buttons inside it.
            val sheet = standIn.await { list!!.childFragmentManager.fragments.filterIsInstance<InvoiceListFragment>().firstOrNull { it.view != null } }!!
            scenario.onActivity { sheet.requireView().findViewById<android.view.View>(R.id.primary_action).performClick() }
            val count = standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/contacts?") && it.contains("response_option=2") } }
            assertNotNull(standIn.server.requests.toString(), count)
            // Two contacts were seeded, so the count reads "2"; takeIf skips the empty text shown
            // before the answer arrives.
            assertEquals(count, "2", standIn.await { sheet.view?.findViewById<TextView>(R.id.records_count)?.text?.toString()?.takeIf { it.isNotEmpty() } })
            scenario.onActivity { sheet.requireView().findViewById<android.view.View>(R.id.customize_columns).performClick() }
            assertNotNull(standIn.await { list!!.childFragmentManager.fragments.filterIsInstance<ListCustomizationFragment>().firstOrNull() })
        }
    }
}
