/*
 * Runs the customers list with tax automation on and two seeded contacts, and checks that the
 * banner's View link is present and that the list asked for invalid transactions. It clicks that
 * link and keeps the intent it starts, then launches the exception list from that intent and
 * counts its rows. Each await block stays null until the state it waits for appears, so an early,
 * empty screen never counts as the result.
 */
package exceptionlist

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.list.exception.ExceptionListActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp
import testing.loadOrganization
import testing.fromDrawer

/**
 * A customers list with customers whose tax automation failed shows the banner (the server's invalid transactions);
 * its View opens the exception list (ModuleNavigator.showExceptionList's screen), listing the records it counted.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExceptionListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theBannerOpensTheRecordsOfTheFilter() {
        standIn.signInWithOrganization("10234", "Acme", "customer")
        // Tax automation on, as the start loads it with the organization (its edition's configurations). No load stores the
        // entity automation flag, so it stays set here.
        standIn.loadOrganization(""""edition_dynamic_configurations":{"tax_meta":{"tax_automation_meta":{"is_tax_automation_enabled":true}}}""") { it.getBoolean("is_tax_automation_enabled", false) }
        // commit writes the flag synchronously, so it is already stored when the drawer opens the
        // customers list.
        standIn.app.getSharedPreferences("ServicePrefs", 0).edit().putBoolean("is_entity_automation_supported", true).commit()
        // Only contact 501 carries the taxexception status. The exception list is later expected
        // to show one row, so 502 must stay out of it.
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Bolt Supplies","status":"taxexception"}""")
        standIn.server.add("contacts", """{"contact_id":"502","contact_name":"Acme Retail","status":"active"}""")
        val intent = standIn.fromDrawer(R.id.nav_customers) { list ->
            val screen = ComposeScreen(standIn, list)
            val view = standIn.app.getString(R.string.zb_view_invalid_entities)
            assertNotNull(screen.diagnostics(), screen.node(view))
            // The banner depends on this dashboard request, made for the contacts entity.
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/dashboard/invalidtransactions?") && "entity=contacts" in it })
            screen.click(view)
            // nextStartedActivity consumes each started intent, so any intent for another screen
            // is dropped. The block stays null until the exception list's intent comes up.
            standIn.await { shadowOf(standIn.app).nextStartedActivity?.takeIf { it.component?.className == ExceptionListActivity::class.java.name } }
        }
        assertNotNull("the exception list opens", intent)
        ActivityScenario.launch<ExceptionListActivity>(intent!!).use { scenario ->
            val count = standIn.await {
                var rows: Int? = null
                // The count is taken only when it is above zero, so await keeps waiting while the
                // adapter is missing or still empty.
                scenario.onActivity { a -> rows = a.findViewById<RecyclerView>(R.id.exception_list_recycler)?.adapter?.itemCount?.takeIf { it > 0 } }
                rows
            }
            // The request log is the failure message, which shows what the list fetched if the
            // count is wrong.
            assertEquals("requests=${standIn.server.requests}", 1, count)
            // The rows come from a contacts request filtered by Status.TaxException, not from the
            // banner's count.
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/contacts?") && it.contains("filter_by=Status.TaxException") })
        }
    }
}
