/*
 * Exercises the credit screens end to end under Robolectric, with the standIn app's server both
 * answering requests and holding the records the assertions read back. Each test seeds server
 * records, opens a details screen from a list row, and takes the intent that screen starts as the
 * credits screen (openCredits, or a menu tap inline). applyThirty then enters 30 and saves.
 * deleteShownRow reverses an application from a tab's row menu. Because the main looper is paused,
 * every view lookup and server check runs inside standIn.await, with a lambda that stays null
 * until the wanted state appears.
 */
package com.zoho.invoice.ui.retainersCredits

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testing.StandInApp
import testing.find
import testing.fromRow
import testing.tapDetailsMenuItem

/** Applying a customer's credit note to an open invoice, from the invoice's details screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ApplyCreditsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * standIn, with empty server records and request log.
     */
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The document's menu offers to apply credits ([menuItem], reading [title]); it opens the credits screen for the document of row [row] of drawer entry [nav]'s list ([all]: its All tab) and its customer. */
    private fun openCredits(row: String, nav: Int = R.id.nav_invoices, menuItem: Int = R.id.apply_credits, all: Boolean = false, title: String = "Apply credits"): Intent {
        // The details scenario is closed by use before the intent is returned, so callers launch
        // the credits screen on their own; nextStarted supplies the intent the menu tap started.
        val credits = ActivityScenario.launch<DetailsActivity>(standIn.fromRow(nav, row, all)).use { scenario ->
            val details = scenario.tapDetailsMenuItem(standIn, menuItem)
            // Reads the item's title as well as tapping it by id, so a relabelled menu entry fails
            // here; binding!! fails at once if the details view has not been bound.
            assertEquals(title, details.binding!!.toolbarContainer.toolbar.menu.findItem(menuItem).title.toString())
            // !! makes a tap that started nothing fail at this line rather than as a later null
            // intent.
            standIn.nextStarted()!!
        }
        // The same "entity" extra is expected whether the credits screen was opened from an
        // invoice, a credit note or a retainer, since every openCredits caller passes through this
        // check.
        assertEquals("applyRetainers", credits.getStringExtra("entity"))
        return credits
    }

    /** 30 of the customer's credit note applied to invoice [invoiceId] (row [row] of the invoices) and saved, from the invoice's credits screen. */
    private fun applyThirty(invoiceId: String, row: String) =
        applyThirty(openCredits(row), "GET /api/v3/contacts/501/receivables/unusedcredits", "POST /api/v3/invoices/$invoiceId/credits")

    /** 30 applied and saved on the credits screen that [credits] opens (titled [title], where given), which loads with [load] and saves with [save]. */
    private fun applyThirty(credits: Intent, load: String, save: String, title: String? = "Apply credits") {
        // Launched for result so scenario.result can be read at the end; the first await holds off
        // any view lookup until the load request has reached the server.
        ActivityScenario.launchActivityForResult<Activity>(credits).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith(load) } })
            // A null title skips the label check; the retainer flow passes null.
            title?.let { scenario.onActivity { a -> assertEquals(it, find(a.window.decorView, android.widget.TextView::class.java) { v -> v.id == R.id.label }?.text?.toString()) } }
            // The credit note is listed with an amount field; 30 of it is applied and saved.
            var amount: EditText? = null
            // The lookup is repeated inside onActivity on each await retry, because the amount
            // field only exists once the loaded credits are listed; the lambda yields amount, so
            // waiting ends when it is found.
            standIn.await { scenario.onActivity { amount = find(it.window.decorView, EditText::class.java) { v -> v.id == R.id.amount_to_credit_transaction } }; amount }
            scenario.onActivity { amount!!.setText("30") }
            // The screen takes the amount once typing pauses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            var toolbar: Toolbar? = null
            // The save action is looked up by the literal menu item id 1, on whichever toolbar
            // carries it.
            standIn.await { scenario.onActivity { toolbar = find(it.window.decorView, Toolbar::class.java) { t -> t.menu.findItem(1) != null } }; toolbar }
            scenario.onActivity { toolbar!!.menu.performIdentifierAction(1, 0) }
            // The save request must reach the server before the result is checked; a missing
            // request fails as a null here.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith(save) } })
            // runCatching turns any exception from reading the result before it is set into null,
            // so await keeps polling until a result code can be read, which must be RESULT_OK.
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
    }

    /** The shown row's more-option, Delete in its menu, and the confirmation. */
    private fun deleteShownRow(scenario: ActivityScenario<DetailsActivity>) {
        // The dialog shown before the tap is kept so the confirmation can be told apart by
        // identity (!==) from any dialog that was already open.
        val before = ShadowDialog.getLatestDialog()
        var more: View? = null
        // Only a shown more-option is taken, since views on tabs that are not on screen can carry
        // the same id.
        standIn.await { scenario.onActivity { more = find(it.window.decorView, View::class.java) { v -> v.id == R.id.more_option && v.isShown } }; more }
        scenario.onActivity { more!!.performClick() }
        // The row menu's popup content is a ListView, and position 0 is clicked as its Delete
        // entry.
        val menu = shadowOf(standIn.app).latestPopupWindow.contentView as ListView
        scenario.onActivity { menu.performItemClick(null, 0, 0) }
        // as? yields null for a dialog that is not an AlertDialog, so await keeps waiting rather
        // than failing on a cast.
        val confirm = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it !== before } as? AlertDialog }
        // The message carries the server's request log, to show how far the flow got when no
        // confirmation appeared.
        assertNotNull("the delete confirmation: ${standIn.server.requests}", confirm)
        // The positive button confirms; the delete request is checked by each caller against its
        // own endpoint.
        scenario.onActivity { confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
    }

    @Test
    fun applyingACreditNoteLowersTheInvoicesBalance() {
        // Signs in to organization 700 with the invoice and credit_note features.
        standIn.signInWithOrganization("700", "Acme", "invoice", "credit_note")
        // Contact 501 is the customer of both records below; applyThirty's load path reads contact
        // 501's unused credits, so the note is offered on the invoice's credits screen.
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("creditnotes", """{"creditnote_id":"801","creditnote_number":"CN-00001","customer_id":"501","customer_name":"Acme","status":"open","total":30.0,"total_formatted":"30.00","balance":30.0,"date":"2026-11-20"}""")
        standIn.server.add("invoices", """{"invoice_id":"906","invoice_number":"INV-00006","customer_id":"501","customer_name":"Acme","status":"sent","total":100.0,"balance":100.0,"date":"2026-12-01","line_items":[]}""")

        // Applies 30 of the note's 30 to invoice 906, whose balance is 100.
        applyThirty("906", "INV-00006")
        val invoice = standIn.server.records["invoices"]!!["906"]!!
        // 100 − 30 = 70, which leaves the invoice neither unpaid nor settled, hence
        // partially_paid; the note's 30 is all used, so it is closed.
        assertEquals(70.0, invoice.get("balance").asDouble, 0.001)
        assertEquals("partially_paid", invoice.get("status").asString)
        assertEquals("closed", standIn.server.records["creditnotes"]!!["801"]!!.get("status").asString)

        // The credit note's row shows it closed, nothing left; its details list the invoice it is applied to under its Invoices tab.
        ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_credit_notes, "CN-00001") { assertEquals(listOf("CN-00001", "30.00", "Date: ", "20 Nov 2026", "Closed", "Balance: ", "0.00"), it) }).use { scenario ->
            var tabs: TabLayout? = null
            // A credit note's details show two tabs; the lookup waits for the TabLayout with two
            // tabs, then tab 1 is selected.
            standIn.await { scenario.onActivity { tabs = find(it.window.decorView, TabLayout::class.java) { t -> t.tabCount == 2 } }; tabs }
            scenario.onActivity { tabs!!.getTabAt(1)!!.select() }
            var row: View? = null
            // isShown keeps a hidden copy of the same text on another tab from being taken.
            standIn.await { scenario.onActivity { row = find(it.window.decorView, android.widget.TextView::class.java) { v -> v.text.toString() == "INV-00006" && v.isShown } }; row }
            assertNotNull("the credited invoice's row: ${standIn.server.requests}", row)
            // Its row's menu takes the credit off the invoice, once confirmed.
            deleteShownRow(scenario)
            // Removing the credit from the credit note's side goes to the note's invoices
            // endpoint.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/creditnotes/801/invoices/") } })
        }
        // The invoice record is polled rather than read once; 70 + 30 brings it back to 100.
        assertNotNull(standIn.await { invoice.get("balance").asDouble.takeIf { it == 100.0 } })
        // The invoice keeps no credits entry, and the note's balance returns to its full 30.
        assertEquals(0, invoice.getAsJsonArray("credits").size())
        assertEquals(30.0, standIn.server.records["creditnotes"]!!["801"]!!.get("balance").asDouble, 0.001)
        // Applies the credit again so there is one to remove from the invoice's side.
        applyThirty("906", "INV-00006")

        // The applied credit is listed on the invoice's details; its row's menu deletes it, once confirmed.
        ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_invoices, "INV-00006")).use { scenario ->
            var tabs: TabLayout? = null
            // An invoice's details show three tabs; index 2 holds the applied credits.
            standIn.await { scenario.onActivity { tabs = find(it.window.decorView, TabLayout::class.java) { t -> t.tabCount == 3 } }; tabs }
            scenario.onActivity { tabs!!.getTabAt(2)!!.select() }
            deleteShownRow(scenario)
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/invoices/906/creditsapplied/") } })
        }
        // Either removal leaves the same state: no credits on the invoice, balance 100, note
        // balance 30.
        assertEquals(0, invoice.getAsJsonArray("credits").size())
        assertEquals(100.0, invoice.get("balance").asDouble, 0.001)
        assertEquals(30.0, standIn.server.records["creditnotes"]!!["801"]!!.get("balance").asDouble, 0.001)

        // The credit note's own menu applies its balance to the customer's open invoice.
        applyThirty(openCredits("CN-00001", R.id.nav_credit_notes), "GET /api/v3/applytoinvoices/editpage/fromcreditnotes", "POST /api/v3/creditnotes/801/invoices")
        // Applying from the credit note's menu gives the same result as from the invoice: 100 − 30
        // = 70, one credits entry, and the note closed.
        assertEquals(70.0, invoice.get("balance").asDouble, 0.001)
        assertEquals(1, invoice.getAsJsonArray("credits").size())
        assertEquals("closed", standIn.server.records["creditnotes"]!!["801"]!!.get("status").asString)

        // The credit note's Invoices tab opens the invoice; back from it, the credit note is read again (its screen is told the invoice may have changed it).
        ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_credit_notes, "CN-00001")).use { scenario ->
            var tabs: TabLayout? = null
            standIn.await { scenario.onActivity { tabs = find(it.window.decorView, TabLayout::class.java) { t -> t.tabCount == 2 } }; tabs }
            scenario.onActivity { tabs!!.getTabAt(1)!!.select() }
            var row: View? = null
            standIn.await { scenario.onActivity { row = find(it.window.decorView, android.widget.TextView::class.java) { v -> v.text.toString() == "INV-00006" && v.isShown } }; row }
            // A local function, so every call recounts the requests logged so far.
            fun reads() = standIn.server.requests.count { it.startsWith("GET /api/v3/creditnotes/801?") }
            // The count before the click is the baseline for the final check.
            val before = reads()
            // Climbs from the matched TextView to the view whose parent is the RecyclerView, so
            // the click goes to the list item itself.
            scenario.onActivity { var v: View = row!!; while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View; v.performClick() }
            val opened = standIn.nextStarted()!!
            // The started intent must name invoice 906, the one the credit was applied to.
            assertEquals("906", opened.getStringExtra("entity_id"))
            ActivityScenario.launchActivityForResult<DetailsActivity>(opened).use { invoice ->
                assertNotNull(standIn.await { var status: CharSequence? = null
                    // Waits until the invoice's DetailsFragment shows a non-empty status, meaning
                    // the invoice has loaded, before going back.
                    invoice.onActivity { a -> status = a.supportFragmentManager.fragments.filterIsInstance<com.zoho.invoice.modules.transactions.common.details.DetailsFragment>().firstOrNull()?.binding?.statusText?.text?.takeIf { it.isNotEmpty() } }
                    status })
                // Back finishes the invoice screen, which makes its result readable.
                invoice.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                val result = invoice.result
                // The two scenarios are separate activities, so the invoice's result is handed to
                // the credit note screen through its shadow.
                scenario.onActivity { shadowOf(it).receiveResult(opened, result.resultCode, result.resultData) }
            }
            // Passes once at least one more read of credit note 801 has been logged than before
            // the click.
            assertNotNull("read again: ${standIn.server.requests}", standIn.await { reads().takeIf { it > before } })
        }
    }

    @Test
    fun aRetainersAmountIsTakenOffAnInvoiceFromTheRetainersInvoicesTab() {
        // The retainer_invoice feature is enabled along with invoice.
        standIn.signInWithOrganization("700", "Acme", "invoice", "retainer_invoice")
        // Invoice 908 totals 100 with 60 open, because the retainer's 40 is already applied (100 −
        // 40 = 60).
        standIn.server.add("invoices", """{"invoice_id":"908","invoice_number":"INV-00008","customer_id":"501","status":"partially_paid","total":100.0,"balance":60.0,"date":"2026-12-01","line_items":[]}""")
        // The retainer's invoices entry carries invoice_payment_id 61; the delete URL checked
        // below ends with that id, not the invoice's.
        standIn.server.add("retainerinvoices", """{"rendaro_id":"931","rendaro_number":"RET-1","customer_id":"501","status":"paid","total":40,"balance":0,"payment_made":"40","date":"2026-12-01","line_items":[],
            "invoices":[{"invoice_id":"908","invoice_number":"INV-00008","invoice_payment_id":"61","amount_applied":40.0,"amount_applied_formatted":"40.00","date_formatted":"2026-12-02"}]}""")

        // all = true opens the list's All tab before row RET-1 is picked.
        ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_retainer_invoices, "RET-1", all = true)).use { scenario ->
            var tabs: TabLayout? = null
            standIn.await { scenario.onActivity { tabs = find(it.window.decorView, TabLayout::class.java) { t -> t.tabCount == 2 } }; tabs }
            // Its summary shows the retainer's number, the one its list row shows.
            var number: View? = null
            standIn.await { scenario.onActivity { number = find(it.window.decorView, android.widget.TextView::class.java) { v -> v.text.toString() == "RET-1" } }; number }
            assertNotNull("the retainer's number", number)
            scenario.onActivity { tabs!!.getTabAt(1)!!.select() }
            var row: View? = null
            standIn.await { scenario.onActivity { row = find(it.window.decorView, android.widget.TextView::class.java) { v -> v.text.toString() == "INV-00008" && v.isShown } }; row }
            assertNotNull("the invoice's row: ${standIn.server.requests}", row)
            deleteShownRow(scenario)
            // The delete targets retainer 931's application 61.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/retainerinvoices/931/invoices/61") } })
        }
        val invoice = standIn.server.records["invoices"]!!["908"]!!
        // 60 + 40 = 100, the full total, so the status returns to sent.
        assertNotNull(standIn.await { invoice.get("balance").asDouble.takeIf { it == 100.0 } })
        assertEquals("sent", invoice.get("status").asString)

        // The retainer's own menu applies its unused amount to the customer's open invoice.
        applyThirty(openCredits("RET-1", R.id.nav_retainer_invoices, R.id.apply_to_invoice, all = true, title = "Apply to invoices"), "GET /api/v3/retainerinvoices/931/invoices/editpage", "POST /api/v3/retainerinvoices/931/invoices", null)
        // 100 − 30 = 70, and the retainer again lists exactly one invoice application.
        assertEquals(70.0, invoice.get("balance").asDouble, 0.001)
        assertEquals(1, standIn.server.records["retainerinvoices"]!!["931"]!!.getAsJsonArray("invoices").size())
    }

    @Test
    fun creditsOfOtherBranchesAreListedUnderTheirOwnTab() {
        // Only the invoice feature is enabled; branches come from the organization record added
        // next.
        standIn.signInWithOrganization("700", "Acme", "invoice")
        // An organization with branches (its meta, which the start loads).
        standIn.server.add("organizations", """{"organization_id":"700","name":"Acme","features":["invoice"],"branching_status":"branching_enabled"}""")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        // 801 has no location_name and 802 has one, so only 802 belongs to another branch.
        standIn.server.add("creditnotes", """{"creditnote_id":"801","creditnote_number":"CN-00001","customer_id":"501","status":"open","total":30.0,"balance":30.0,"date":"2026-11-20"}""")
        standIn.server.add("creditnotes", """{"creditnote_id":"802","creditnote_number":"CN-00002","customer_id":"501","status":"open","total":20.0,"balance":20.0,"date":"2026-11-21","location_name":"North Street"}""")
        // A draft credit note of that branch is not offered: it has no credit to give yet.
        standIn.server.add("creditnotes", """{"creditnote_id":"803","creditnote_number":"CN-00003","customer_id":"501","status":"draft","total":10.0,"balance":10.0,"date":"2026-11-22","location_name":"North Street"}""")
        standIn.server.add("invoices", """{"invoice_id":"907","invoice_number":"INV-00007","customer_id":"501","customer_name":"Acme","status":"sent","total":100.0,"balance":100.0,"date":"2026-12-01","line_items":[]}""")

        // openCredits supplies the intent; it is launched for result here, though the result is
        // not read.
        ActivityScenario.launchActivityForResult<Activity>(openCredits("INV-00007")).use { scenario ->
            var tabs: com.google.android.material.tabs.TabLayout? = null
            // A second tab only appears when some credit belongs to another branch.
            standIn.await { scenario.onActivity { tabs = find(it.window.decorView, com.google.android.material.tabs.TabLayout::class.java) { t -> t.tabCount == 2 } }; tabs }
            assertNotNull("a second tab for the other branch's credits: ${standIn.server.requests}", tabs)
            scenario.onActivity { tabs!!.getTabAt(1)!!.select() }
            val other = standIn.await {
                var shown: OtherBranchesCreditsFragment? = null
                // Collects fragments recursively through each child fragment manager, since the
                // branch list need not sit at the activity's top level.
                fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
                // Only a fragment with a created view is taken, so its rows can be read below.
                scenario.onActivity { a -> shown = all((a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments).filterIsInstance<OtherBranchesCreditsFragment>().firstOrNull { it.view != null } }
                shown
            }
            var numbers = emptyList<String>()
            var branches = emptyList<String>()
            scenario.onActivity {
                // Walks the fragment's view tree depth-first and collects the text of every
                // TextView carrying the given id.
                fun texts(id: Int): List<String> { val out = ArrayList<String>(); fun walk(v: View) { if (v.id == id && v is android.widget.TextView) out.add(v.text.toString()); if (v is ViewGroup) (0 until v.childCount).forEach { i -> walk(v.getChildAt(i)) } }; walk(other!!.requireView()); return out }
                numbers = texts(R.id.number)
                branches = texts(R.id.branch)
            }
            // Only 802 is listed: 801 has no branch and 803 is a draft.
            assertEquals(listOf("CN-00002"), numbers)
            assertEquals(listOf("North Street"), branches)
        }
    }

    @Test
    fun aCustomerAdvanceIsAppliedToAnInvoiceFromThePaymentsMenu() {
        // The payments_received feature is enabled along with invoice.
        standIn.signInWithOrganization("700", "Acme", "invoice", "payments_received")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        // Payment 851 is an advance of 50, all of it unused, with no invoices yet.
        standIn.server.add("customerpayments", """{"payment_id":"851","payment_number":"PAY-51","customer_id":"501","customer_name":"Acme","amount":50.0,"unused_amount":50.0,"is_advance_payment":true,"status":"paid","date":"2026-11-20","invoices":[]}""")
        standIn.server.add("invoices", """{"invoice_id":"906","invoice_number":"INV-00006","customer_id":"501","customer_name":"Acme","status":"sent","total":100.0,"balance":100.0,"date":"2026-12-01","line_items":[]}""")

        // The advance's menu "Apply to invoices" opens the credits screen, which lists the customer's open invoices.
        val credits = ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_payments_received, "Acme", all = true)).use { scenario ->
            var toolbar: Toolbar? = null
            // isVisible == true also covers a toolbar whose menu lacks the item, which yields
            // null.
            standIn.await { scenario.onActivity { toolbar = find(it.window.decorView, Toolbar::class.java) { t -> t.menu.findItem(R.id.apply_to_inv)?.isVisible == true } }; toolbar }
            scenario.onActivity { toolbar!!.menu.performIdentifierAction(R.id.apply_to_inv, 0) }
            // The payment's details scenario is closed by use before the credits screen is
            // launched.
            standIn.nextStarted()!!
        }
        // Here the screen loads from the customer-payment edit page and saves by posting to the
        // payment itself.
        applyThirty(credits, "GET /api/v3/applytoinvoices/editpage/fromcustomerpayment", "POST /api/v3/customerpayments/851")
        val invoice = standIn.server.records["invoices"]!!["906"]!!
        // 100 − 30 = 70 on the invoice, and 50 − 30 = 20 stays unused on the advance.
        assertEquals(70.0, invoice.get("balance").asDouble, 0.001)
        assertEquals(20.0, standIn.server.records["customerpayments"]!!["851"]!!.get("unused_amount").asDouble, 0.001)
    }
}
