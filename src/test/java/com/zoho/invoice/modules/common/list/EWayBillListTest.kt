/*
 * Drives the main screen under Robolectric with a paused looper: each test signs in an
 * organisation that has the ewaybill feature, seeds e-way bill records on standIn's server, opens
 * the list from the drawer, and then polls with standIn.await until the fragment, the requests or
 * the views reach the expected state. The first test checks that the default request filters to
 * today's date. It then picks the previous month in the filter sheet and checks the reloaded rows
 * and the header label. The second test taps a yet-to-generate row, launches the
 * CreateEWayBillActivity intent that the tap started, and fills parts A and B through a
 * ComposeScreen. It then checks the PUT request and the record stored on the server.
 */
package com.zoho.invoice.modules.common.list

import androidx.test.core.app.ActivityScenario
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
import testing.fromDrawer
import java.time.LocalDate
import testing.texts
import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import testing.ComposeScreen
import testing.step

/** The drawer's E-way bills entry (organisations with the ewaybill feature) opens their list, today's by default, filled from the server (522). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EWayBillListTest {
    /**
     * JUnit 4 builds a new test-class instance for each test method, so every test gets its own
     * standIn, and stop closes it.
     */
    private val standIn = StandInApp()

    /**
     * Runs after every test, including a failing one, so standIn is closed before the next test
     * starts.
     */
    @After
    fun stop() = standIn.close()

    /** The list the drawer's E-way bills entry opened. */
    private fun openList(scenario: ActivityScenario<MainNavigationActivity>): ListFragment? {
        // Written inside onActivity on the main thread and read by the await lambda, which yields
        // null until the container holds a ListFragment whose entity argument is eway_bills; the
        // container can hold another fragment first.
        var list: ListFragment? = null
        standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list?.takeIf { it.arguments?.getString("entity") == "eway_bills" } }
        // Checked again outside await, so a wrong or missing fragment fails here and names the
        // entity it found.
        assertEquals("eway_bills", list?.arguments?.getString("entity"))
        return list
    }

    @Test
    fun drawerOpensTodaysEWayBillsAndTheFilterSheetsPeriodReloadsTheList() {
        // The ewaybill feature is passed so that the drawer entry and the list exist for this
        // organisation.
        standIn.signInWithOrganization("700", "Acme", "invoice", "ewaybill")
        // EWB-301 is dated today; EWB-200 below is dated the first day of the previous month (on
        // 15 March, that is 1 February). Only the first bill has a status.
        standIn.server.add("ewaybills", """{"ewaybill_number":"EWB-301","status":"generated","customer_name":"Cedar Books","entity_number":"INV-9","total_formatted":"$80.00","entity_date":"${LocalDate.now()}"}""")
        standIn.server.add("ewaybills", """{"ewaybill_number":"EWB-200","customer_name":"Old Mill","entity_number":"INV-4","total_formatted":"$10.00","entity_date":"${LocalDate.now().withDayOfMonth(1).minusMonths(1)}"}""")

        standIn.fromDrawer(R.id.nav_eway_bills) { scenario ->
            val list = openList(scenario)!!
            // The server logs each request as a string that begins with its method and path, so
            // the first matching GET is the list's initial load.
            val request = standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/ewaybills") } }
            // The request is the failure message, so a mismatch prints the whole query.
            assertTrue(request, request!!.contains("filter_by=TransactionDate.CustomDate&from_date=${LocalDate.now()}"))
            // Matches with "in" because a shown text can hold more than the number alone.
            val today = standIn.await { list.view?.let { v -> texts(v).takeIf { shown -> shown.any { "EWB-301" in it } } } }
            assertNotNull(today)
            // Last month is not today.
            assertTrue(today!!.none { "EWB-200" in it })
            // The header (period, type, status) opens the filter sheet; its periods come once the date templates are in, and a period is sent as its dates.
            scenario.onActivity { list.binding!!.settingsLayout.root.performClick() }
            // Waits for a child EWayBillFilterFragment whose view exists and whose period spinner
            // holds 11 entries, the point at which the date templates have loaded. Selecting
            // before that would pick from an empty or partial list.
            val sheet = standIn.await { list.childFragmentManager.fragments.filterIsInstance<EWayBillFilterFragment>().firstOrNull { it.view != null && it.binding.periodLoadingSpinner.adapter?.count == 11 } }!!
            scenario.onActivity {
                // Position 7 is the entry that the header is expected to show afterwards as
                // "Previous Month".
                sheet.binding.periodLoadingSpinner.setSelection(7)
                sheet.binding.filterActions.applyButton.performClick()
            }
            // lastOrNull picks the reload and not the initial load; its from_date must be the
            // previous month's first day, as seeded for EWB-200.
            assertNotNull(standIn.await { standIn.server.requests.lastOrNull { it.startsWith("GET /api/v3/ewaybills") && "filter_by=TransactionDate.CustomDate&from_date=${LocalDate.now().withDayOfMonth(1).minusMonths(1)}" in it } })
            val shown = standIn.await { list.view?.let { v -> texts(v).takeIf { shown -> shown.any { "EWB-200" in it } } } }
            // The logged requests are the failure message, in case the reload asked for other
            // dates.
            assertNotNull(standIn.server.requests.toString(), shown)
            // After the reload, today's bill must be gone.
            assertTrue(shown!!.none { "EWB-301" in it })
            assertEquals("Previous Month", list.binding!!.settingsLayout.dateRange.text.toString())
        }
    }

    @Test
    fun aBillYetToGenerateOpensItsFormAndIsSavedWithTheSubSupplyTypePicked() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "ewaybill")
        // add returns the stored JSON record, and the server-assigned ewaybill_id is read from it
        // to find the PUT and the saved record later.
        val billId = standIn.server.add("ewaybills", """{"ewaybill_status":"yet_to_generate","customer_name":"Cedar Books","entity_number":"INV-9","entity_id":"9001","entity_type":"invoice","total_formatted":"$80.00","entity_date":"${LocalDate.now()}"}""").get("ewaybill_id").asString

        standIn.fromDrawer(R.id.nav_eway_bills) { scenario ->
            val list = openList(scenario)!!
            // Waits until the recycler has at least one child laid out; before that,
            // findViewHolderForAdapterPosition(0) could return null.
            val rows = standIn.await { list.binding?.recyclerView?.takeIf { it.childCount >= 1 } }!!
            scenario.onActivity { rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
            // Robolectric only records the activities that the app starts, so the recorded intent
            // is launched by hand below.
            val opened = standIn.nextStarted()!!
            assertEquals(CreateEWayBillActivity::class.java.name, opened.component?.className)
            // use closes the form's scenario when the block ends, even on failure.
            ActivityScenario.launch<CreateEWayBillActivity>(opened).use { form ->
                val screen = ComposeScreen(standIn, form)
                // Part A shows the bill of the edit page; its sub supply type is picked in the spinner sheet.
                assertNotNull(screen.node("Cedar Books"))
                assertNotNull(screen.node("INV-9"))
                screen.click("Supply")
                // Polls until the sheet, found by its fragment tag, has at least two rows laid
                // out, because row 1 is clicked next.
                val sheet = step { var found: RecyclerView? = null; form.onActivity { found = (it.supportFragmentManager.findFragmentByTag("common_spinner_bottomsheet") as? CommonSpinnerBottomSheetHandler)?.binding?.recyclerView?.takeIf { r -> r.childCount >= 2 } }; found }!!
                // Row 1 is the choice that is expected to show as "Export" and to be saved as
                // "export".
                form.onActivity { sheet.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
                assertNotNull(screen.node("Export"))
                // Next checks part A and shows part B, where the distance is entered; Save sends the bill.
                screen.click("Next")
                // The part A step goes back to part A, where the sub supply type is shown again, and Next returns.
                screen.click("Part A")
                assertNotNull(screen.node("Export"))
                screen.click("Next")
                // Types 120 into the node matched by "distance calc"; it must reach the record's
                // distance field.
                screen.type("distance calc", "120")
                // The predicate skips any Save node whose config mentions generate, so the plain
                // save is pressed.
                screen.click("Save") { node -> "generate" !in node.config.toString() }
                // The save must be a PUT to this bill's id, not a new record.
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/ewaybills/$billId") } })
                // The server's records are keyed by resource name and then by id.
                val saved = standIn.server.records["ewaybills"]!![billId]!!
                assertEquals("export", saved.get("sub_supply_type").asString)
                assertEquals("120", saved.get("distance").asString)
                // Once saved, the form closes.
                lateinit var activity: CreateEWayBillActivity
                // The activity is captured so that its finishing flag can be polled outside
                // onActivity.
                form.onActivity { activity = it }
                // takeIf turns false into null, so await keeps polling until the form is
                // finishing.
                assertNotNull(standIn.await { activity.isFinishing.takeIf { it } })
            }
        }
    }
}
