/*
 * Checks the server-backed sales document lists through one shared path. listShows opens a drawer
 * entry and waits until the list's texts include every expected string. It then checks the first
 * row alone for those strings and for texts laid over each other, and can tap the row to compare
 * the started entity_id. The first test seeds documents type by type and opens each list in turn
 * through its own drawer scenario. The second test runs a quote search in SearchListActivity and
 * hands its result back by hand before the list resumes.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.SearchListActivity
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
import search.SearchFragment
import testing.StandInApp
import testing.organizationOnServer
import testing.fromDrawer
import testing.texts
import testing.textsNotApart
import testing.touch

/** The invoices, quotes, credit notes, recurring and retainer invoices, delivery challans and sales receipts lists, opened as the drawer opens them, show the rows the server answers, each row's texts apart (the payment links list: PaymentLinkDetailsTest). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ServerListsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** Opens the list [action] from home's drawer entry [nav] and waits for the rows to show [shown]. */
    private fun listShows(nav: Int, action: String, vararg shown: String, opens: String? = null) {
        standIn.fromDrawer(nav) { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            // rows is non-null only when every expected string equals some text in the list, in
            // any order and in any row.
            val rows = standIn.await { list!!.view?.let { v -> texts(v).takeIf { it.containsAll(shown.toList()) } } }
            // The failure message carries the list's texts and every request so far, to show
            // whether the list was fetched at all.
            assertNotNull("$action shows ${shown.toList()}: " + list!!.view?.let { texts(it) } + " " + standIn.server.requests, rows)
            // Its first row reads its texts apart, each with room.
            val row = list!!.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue("$action ${texts(row)}", texts(row).containsAll(shown.toList()))
            // An empty result from textsNotApart is the pass condition, and the action names the
            // list in the message.
            assertEquals(action, emptyList<String>(), textsNotApart(row))
            // Its row, tapped, opens the document's details on its id.
            opens?.let { id ->
                scenario.onActivity { list!!.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
                // Only calls that pass opens tap the row and compare the started intent's
                // entity_id.
                assertEquals(action, id, standIn.nextStarted()!!.getStringExtra("entity_id"))
            }
        }
    }

    @Test
    fun salesDocumentListsShowTheServersDocuments() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "estimate", "credit_note", "recurring_invoice", "retainer_invoice", "delivery_challan", "sales_receipt")
        // The organisation has these documents on (sales receipts are off unless it says so); each start stores its preferences.
        standIn.organizationOnServer(""""currency_code":"USD","is_default_org":true,"org_action":"goto",
            "preferences":{"is_estimate_enabled":true,"is_creditnote_enabled":true,"is_recurring_invoice_enabled":true,"is_retainerinvoice_enabled":true,"is_deliverychallan_enabled":true,"is_sales_receipt_enabled":true}""")
        // Estimates and credit notes are seeded before any list opens, so they are on the server
        // before their lists ask.
        standIn.server.add("estimates", """{"estimate_number":"QT-00001","contact_name":"Cedar Books","status":"draft","total":120.5,"total_formatted":"${'$'}120.50","date":"2026-12-01"}""")
        standIn.server.add("creditnotes", """{"creditnote_number":"CN-00001","customer_name":"Cedar Books","status":"draft","total":40,"total_formatted":"${'$'}40.00","date":"2026-12-01"}""")
        standIn.server.add("invoices", """{"invoice_number":"INV-00001","customer_name":"Cedar Books","status":"sent","total":120.5,"balance":120.5,"date":"2026-12-01"}""")
        // The invoice JSON has no total_formatted, so the expected amount is the bare 120.50,
        // unlike the estimate's $120.50.
        listShows(R.id.nav_invoices, "invoices", "INV-00001", "120.50")
        assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/invoices") })
        listShows(R.id.nav_estimates, "estimates", "QT-00001", "Cedar Books", "${'$'}120.50")
        listShows(R.id.nav_credit_notes, "credit_notes", "CN-00001", "${'$'}40.00")
        // Recurring invoices are matched on recurrence_name, since this record has no number or
        // date.
        standIn.server.add("recurringinvoices", """{"recurrence_name":"Monthly care","contact_name":"Cedar Books","status":"active","total":60,"total_formatted":"${'$'}60.00"}""")
        listShows(R.id.nav_recurring_invoices, "recurring_invoices", "Monthly care", "Cedar Books", "${'$'}60.00")
        // The seeded JSON has no rendaro_id, so the id read from add's returned record is the one
        // the server gave it.
        val retainer = standIn.server.add("retainerinvoices", """{"rendaro_number":"RET-00001","contact_name":"Cedar Books","status":"draft","total":30,"total_formatted":"${'$'}30.00","date":"2026-12-01"}""")
        // This is the only call with opens, so only the retainer invoices row is tapped.
        listShows(R.id.nav_retainer_invoices, "retainer_invoices", "RET-00001", "Cedar Books", "${'$'}30.00", opens = retainer.get("rendaro_id").asString)
        standIn.server.add("deliverychallans", """{"deliverychallan_number":"DC-00001","contact_name":"Cedar Books","status":"draft","total":75,"total_formatted":"${'$'}75.00","date":"2026-12-01"}""")
        listShows(R.id.nav_delivery_challan, "delivery_challan", "DC-00001", "Cedar Books", "${'$'}75.00")
        standIn.server.add("salesreceipts", """{"receipt_number":"SR-00001","contact_name":"Cedar Books","status":"paid","total":15,"total_formatted":"${'$'}15.00","date":"2026-12-01","payment_mode":"Cash"}""")
        // The sales receipt row must also show the payment mode Cash beside its number, customer
        // and total.
        listShows(R.id.nav_sales_receipt, "sales_receipt", "SR-00001", "Cedar Books", "${'$'}15.00", "Cash")
    }

    /** A search from the quotes list's toolbar lists the quotes that match; back from it, the list shows every quote again (as the invoices list does). */
    @Test
    fun aQuoteSearchThenBackShowsTheQuotesAgain() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "estimate")
        standIn.server.add("estimates", """{"estimate_number":"QT-00001","customer_name":"Cedar Books","status":"draft","total":120.5,"date":"2026-12-01"}""")
        standIn.server.add("estimates", """{"estimate_number":"QT-00002","customer_name":"Birch Farms","status":"draft","total":80,"date":"2026-12-02"}""")
        standIn.fromDrawer(R.id.nav_estimates) { scenario ->
            val list = standIn.await { var l: ListFragment? = null; scenario.onActivity { l = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; l }!!
            // shown() joins the texts of the children the recycler has laid out, and is null while
            // the recycler is not shown, so a hidden list never passes.
            fun shown() = list.binding!!.recyclerView.takeIf { it.isShown }?.let { r -> (0 until r.childCount).flatMap { texts(r.getChildAt(it)) } }
            // Both quotes must show before the search, so their later return is a real restore.
            assertNotNull(standIn.await { shown()?.takeIf { "QT-00001" in it && "QT-00002" in it } })
            // The search action is the toolbar item whose id is 1, and single fails if none or
            // several match.
            touch(list.binding!!.toolbarLayout.toolbar.touchables.filterIsInstance<ActionMenuItemView>().single { it.itemData.itemId == 1 })
            val opened = standIn.nextStarted()!!
            // The list's activity waits at STARTED, as if it were behind the search screen.
            scenario.moveToState(Lifecycle.State.STARTED)
            ActivityScenario.launchActivityForResult<SearchListActivity>(opened).use { search ->
                val screen = standIn.await { var f: SearchFragment? = null; search.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull { it.binding != null } }; f }!!
                val field = screen.binding!!.searchText
                // before marks the request count, so only requests made by this search are
                // compared.
                val before = standIn.server.requests.size
                touch(field)
                // The text is set and the search action fired on the main thread, as typing and
                // pressing search would do.
                search.onActivity { field.setText("Birch"); field.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
                val found = standIn.await { screen.binding?.searchList?.takeIf { it.childCount > 0 }?.let { r -> (0 until r.childCount).flatMap { texts(r.getChildAt(it)) } }?.takeIf { "QT-00002" in it } }
                assertTrue(found.toString(), "QT-00001" !in found!!)
                // Worked request: exactly one estimates GET follows, with search_text=Birch, sort
                // by created_time descending, page 1 and per_page 200.
                assertEquals(listOf("GET /api/v3/estimates?organization_id=700&formatneeded=true&sort_column=created_time&sort_order=descending&search_text=Birch&page=1&per_page=200"),
                    standIn.server.requests.drop(before).filter { it.startsWith("GET /api/v3/estimates") })
                search.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                // runCatching turns a result that isn't ready yet into null, so the wait lasts
                // until back has finished the search screen.
                val result = standIn.await { runCatching { search.result }.getOrNull() }!!
                // The result is delivered against the original intent, as the system would on
                // return.
                scenario.onActivity { shadowOf(it).receiveResult(opened, result.resultCode, result.resultData) }
            }
            // sent marks the request count, so the failure message lists only requests made on
            // resume.
            val sent = standIn.server.requests.size
            scenario.moveToState(Lifecycle.State.RESUMED)
            assertNotNull("${shown()} ${standIn.server.requests.drop(sent)}", standIn.await { shown()?.takeIf { "QT-00001" in it && "QT-00002" in it } })
            // The empty text must not be showing alongside the restored rows.
            assertEquals(false, list.binding!!.emptylayout.emptytext.isShown)
        }
    }
}
