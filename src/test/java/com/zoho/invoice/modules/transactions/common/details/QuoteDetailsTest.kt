/*
 * Checks the quote details menu's paths to the invoice and retainer forms under Robolectric with a
 * paused main looper. Every test goes through tapMenu, which puts one sent quote on standIn's
 * server, opens its details and taps one item. The intent that this tap starts is then taken and
 * launched as CreateTransactionActivity. Each form is judged by its editpage request naming the
 * quote and, where it is saved, by the record the server then holds.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.fromRow
import testing.tapDetailsMenuItem
import testing.tapSave
import testing.texts

/** A sent quote's details menu converts it to an invoice: the invoice form opens on the quote. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QuoteDetailsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /**
     * Puts contact 501 and quote 801 on the server, opens the quote from the estimates list and
     * taps the item with the given id. extra is spliced into the quote's JSON right after the
     * date, so it must start with a comma; the empty default leaves the quote as it is. The caller
     * owns the returned scenario and must close it.
     */
    private fun tapMenu(id: Int, extra: String = ""): ActivityScenario<DetailsActivity> {
        standIn.signInWithOrganization("700", "Acme", "invoice", "retainer_invoice", "estimate")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        // The total of 60.0 matches the single line item: rate 20.0 times quantity 3.
        standIn.server.add("estimates", """{"estimate_id":"801","estimate_number":"QT-00001","customer_id":"501","customer_name":"Acme","status":"sent","total":60.0,"date":"2026-12-01"$extra,"line_items":[{"line_item_id":"1","name":"Design","rate":20.0,"quantity":3}]}""")
        val scenario = ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_estimates, "QT-00001", all = true))
        scenario.tapDetailsMenuItem(standIn, id)
        return scenario
    }

    @Test
    fun convertingAQuoteOpensTheInvoiceFormForIt() {
        // use closes the details screen as soon as the started intent is taken, so the form then
        // runs on its own.
        val form = tapMenu(R.id.convert_to_invoice).use { standIn.nextStarted()!! }
        assertEquals("invoices", form.getStringExtra("entity"))
        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/editpage") && "estimate_id=801" in it } })
            // The form holds the quote's customer and line item; saved, they make the new invoice.
            var fragment: app.listeners2.CreateTransactionFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as app.listeners2.CreateTransactionFragment }
            // Waits for a line-item row holding Design, the quote's item; the request list is the
            // failure message.
            assertNotNull(standIn.server.requests.toString(), standIn.await { texts(fragment!!.amountFields!!.lineItem).firstOrNull { "Design" in it } })
            standIn.tapSave(scenario, fragment!!)
            val invoice = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
            assertEquals("501", invoice.get("customer_id").asString)
            // The quote's quantity of 3 must carry over exactly, since the delta is 0.0.
            assertEquals(3.0, invoice.getAsJsonArray("line_items")[0].asJsonObject.get("quantity").asDouble, 0.0)
        }
    }

    @Test
    fun createRetainerOpensTheRetainerFormOnTheQuote() {
        val form = tapMenu(R.id.create_retainer_invoice).use { standIn.nextStarted()!! }
        assertEquals("retainer_invoices", form.getStringExtra("entity"))
        ActivityScenario.launch<CreateTransactionActivity>(form).use {
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/retainerinvoices/editpage") && "estimate_id=801" in it } })
        }
    }

    @Test
    fun acceptingAQuoteThatAsksForARetainerOpensTheRetainerFormForIt() {
        // A sent quote that asks for a retainer: Accept offers "Accept and create"; the quote is accepted and the retainer form opens on it.
        val form = tapMenu(R.id.mark_as_accepted, ""","accept_retainer":true""").use {
            // The positive button of the latest showing AlertDialog is the one that accepts the
            // quote and creates the retainer.
            standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // takeIf leaves await with no value while the status still reads sent, so the check
            // waits for the update.
            assertEquals("accepted", standIn.await { standIn.server.records["estimates"]!!["801"]!!.get("status").asString.takeIf { it == "accepted" } })
            // The started intent is the block's result, so it is still available after the details
            // scenario is closed.
            standIn.nextStarted()!!
        }
        assertEquals("retainer_invoices", form.getStringExtra("entity"))
        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/retainerinvoices/editpage") && "estimate_id=801" in it } })
            var fragment: com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment }
            // Save waits until the presenter holds details, so it acts on a loaded form.
            standIn.await { fragment!!.presenter.details }
            standIn.tapSave(scenario, fragment!!)
            val retainer = standIn.await { standIn.server.records["retainerinvoices"]?.values?.firstOrNull() }!!
            // Customer 501 must come across from the quote; the retainer requests are the failure
            // message.
            assertEquals(standIn.server.requests.filter { "retainerinvoices" in it }.toString(), "501", retainer.get("customer_id")?.asString)
        }
    }
}
