package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import org.junit.After
import com.zoho.zsm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.organizationOnServer
import testing.editLineItem
import testing.fromRow
import testing.tapDetailsMenuItem
import testing.tapSave

/** Opening an invoice from the list: the details screen fetches it and shows its summary with its tabs; its menu's actions reach the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvoiceDetailsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /**
     * Collects the text of every shown TextView under the view, depth first in child order.
     * EditText is a TextView, so typed text counts too, while isShown leaves out views hidden by
     * themselves or by an ancestor. The tests use it to find words anywhere on screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps [id] in the details screen's toolbar once it shows there (and [ready] holds); returns the screen. */
    /** The form that a create screen holds. */
    private fun ActivityScenario<CreateTransactionActivity>.form(): app.listeners2.CreateTransactionFragment {
        // onActivity runs its block on the main thread and returns nothing, so the fragment comes
        // out through a local var; the cast fails if the container holds another fragment type.
        var fragment: app.listeners2.CreateTransactionFragment? = null
        onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as app.listeners2.CreateTransactionFragment }
        return fragment!!
    }

    /**
     * Besides the summary, this test checks that Notify via SMS fetches the SMS details and offers
     * only the contact persons who accept SMS.
     */
    @Test
    fun detailsShowTheInvoiceFromTheServer() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        // The organization may text its invoices (its meta's SMS details, which the start loads).
        standIn.server.add("organizations", """{"organization_id":"700","name":"Acme","features":["invoice"],"sms_details":{"invoice":{"entity_notification":true}}}""")
        // Of the two contact persons only p1 has SMS enabled and a mobile number; the chooser is
        // expected to list p1 alone.
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme","contact_type":"customer","contact_persons":[{"contact_person_id":"p1","first_name":"Ann","mobile":"5550100","communication_preference":{"is_sms_enabled":true}},{"contact_person_id":"p2","first_name":"Bo","communication_preference":{"is_sms_enabled":false}}]}""")
        // The status is the key partially_paid so the screen can be checked for its words instead.
        // The dollar sign is escaped with a template because a bare $ would start one in a Kotlin
        // string.
        standIn.server.add("invoices", """{"invoice_id":"901","invoice_number":"INV-00001","customer_id":"501","customer_name":"Acme","status":"partially_paid","total":120.5,"total_formatted":"${'$'}120.50","balance":60.5,"date":"2026-12-01","line_items":[{"line_item_id":"1","name":"Consulting","rate":120.5,"quantity":1}]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00001")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/901") } })
            var activity: Activity? = null
            // The activity is captured once so later awaits can walk its decor view.
            scenario.onActivity { activity = it }
            // The fetched invoice's status shows in words (not its key), with its tabs (other details, payments).
            assertNotNull(standIn.await { texts(activity!!.window.decorView).firstOrNull { it == "Partially Paid" } })
            // Not awaited: the words have already shown, so the raw key must not be on screen with
            // them.
            assertTrue("partially_paid" !in texts(activity!!.window.decorView))
            // Its summary card shows the stored invoice's number, customer and total.
            val shown = standIn.await { texts(activity!!.window.decorView).takeIf { "INV-00001" in it } }!!
            assertTrue(shown.containsAll(listOf("INV-00001", "Acme", "${'$'}120.50", "Consulting")))
            // Notify via SMS (the organisation may text its invoices) asks for the persons to text (447) and offers those who take SMS.
            scenario.tapDetailsMenuItem(standIn, R.id.notify_via_sms)
            // The SMS request names the invoice notification type in its query.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/901/sms?") && "notification_type=invoice_notification" in it } })
            val choose = standIn.nextStarted()!!
            assertEquals(EmailContactChooseActivity::class.java.name, choose.component?.className)
            // The extra is a serialized list of ContactPerson; mapping it to ids shows that p2,
            // whose SMS is off, is left out.
            assertEquals(listOf("p1"), (choose.getSerializableExtra("contact_person_list") as ArrayList<*>).map { (it as ContactPerson).getContact_person_id() })
        }
    }

    /**
     * The draft has no line items; only its status change is checked.
     */
    @Test
    fun markingADraftInvoiceSentReachesTheServer() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices", """{"invoice_id":"902","invoice_number":"INV-00002","customer_id":"501","customer_name":"Acme","status":"draft","total":40.0,"date":"2026-12-01","line_items":[]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00002", all = true)
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            // The details menu offers "mark as sent" for a draft.
            scenario.tapDetailsMenuItem(standIn, R.id.mark_as_sent)
            // Mark as sent posts to the invoice's status/sent endpoint.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/invoices/902/status/sent") } })
            // takeIf keeps await polling until the stored status reads sent, since the request can
            // be logged before the record shows the change.
            assertEquals("sent", standIn.await { standIn.server.records["invoices"]!!["902"]!!.get("status").asString.takeIf { it == "sent" } })
        }
    }

    /**
     * A sent invoice is voided through a reason dialog rather than straight from the menu.
     */
    @Test
    fun voidingASentInvoiceMarksItVoidOnTheServer() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices", """{"invoice_id":"903","invoice_number":"INV-00003","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"date":"2026-12-01","line_items":[]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00003")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            // The details menu offers "void" for a sent invoice; the reason typed in its dialog and Void tapped, the invoice is voided.
            scenario.tapDetailsMenuItem(standIn, R.id.void_transaction)
            // The void reason dialog is Robolectric's latest dialog; await polls until it is
            // showing.
            val dialog = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
            // Typing and tapping run in one block on the main thread, so the reason is in the
            // field when the save click is handled.
            scenario.onActivity {
                dialog.findViewById<EditText>(R.id.reason).setText("Issued in error")
                dialog.findViewById<View>(R.id.save).performClick()
            }
            // Voiding posts to status/void, and the stored status is then awaited as void.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/invoices/903/status/void") } })
            assertEquals("void", standIn.await { standIn.server.records["invoices"]!!["903"]!!.get("status").asString.takeIf { it == "void" } })
        }
    }

    /**
     * A stopped profile has to offer Resume, so the test stops it and then resumes it on the same
     * details screen.
     */
    @Test
    fun stoppingARecurringInvoiceLetsItBeResumed() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "recurring_invoice")
        standIn.server.add("recurringinvoices", """{"recurring_invoice_id":"701","recurrence_name":"Monthly care","customer_id":"501","customer_name":"Acme","status":"active","total":40.0,"line_items":[]}""")

        val intent = standIn.fromRow(R.id.nav_recurring_invoices, "Monthly care")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            // An active profile's menu offers Stop; the re-read stopped profile offers Resume, which makes it active again.
            scenario.tapDetailsMenuItem(standIn, R.id.stop)
            // The stop is awaited on the server before Resume is tapped, so the resume always
            // follows a completed stop.
            assertEquals("stopped", standIn.await { standIn.server.records["recurringinvoices"]!!["701"]!!.get("status").asString.takeIf { it == "stopped" } })
            scenario.tapDetailsMenuItem(standIn, R.id.resume)
            // Resume posts to the profile's status/resume endpoint and turns the stored status
            // back to active.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/recurringinvoices/701/status/resume") } })
            assertEquals("active", standIn.await { standIn.server.records["recurringinvoices"]!!["701"]!!.get("status").asString.takeIf { it == "active" } })
        }
    }

    /**
     * Make Recurring changes nothing on the invoice; it starts a create screen, which the test
     * follows into the recurring invoice form.
     */
    @Test
    fun makeRecurringOpensARecurringInvoiceFormForTheInvoice() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "recurring_invoice")
        standIn.server.add("invoices", """{"invoice_id":"904","invoice_number":"INV-00004","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"date":"2026-12-01","line_items":[{"line_item_id":"1","name":"Hosting","rate":40.0,"quantity":1}]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00004")
        // The details scenario yields the intent Make Recurring started and is closed by use
        // before the form is launched.
        val form = ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.make_recurring)
            standIn.nextStarted()!!
        }
        // The entity extra asks the create screen for a recurring invoice rather than an invoice.
        assertEquals("recurring_invoices", form.getStringExtra("entity"))
        // The recurring invoice's form loads its edit page for this invoice.
        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/recurringinvoices/editpage") && "invoice_id=904" in it } })
            // The profile's form holds the invoice's line item.
            var form: com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment? = null
            // BaseTransactionsFragment is the shared type of the create forms and is enough to
            // reach the line item view.
            scenario.onActivity { form = it.supportFragmentManager.findFragmentById(R.id.creation_container) as com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment }
            // The list of requests is the failure message, so a missing Hosting row shows what the
            // form did fetch.
            assertNotNull(standIn.server.requests.toString(), standIn.await { testing.texts(form!!.amountFields!!.lineItem).firstOrNull { "Hosting" in it } })
        }
    }

    /**
     * Creating a credit note from a sent invoice is followed through its form to the saved credit
     * note.
     */
    @Test
    fun createCreditNoteOpensTheCreditNoteFormOnTheInvoice() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "credit_note", "item")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("invoices", """{"invoice_id":"904","invoice_number":"INV-00004","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"date":"2026-12-01","line_items":[{"line_item_id":"1","name":"Hosting","rate":40.0,"quantity":1}]}""")
        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00004")
        val form = ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.create_credit_note)
            standIn.nextStarted()!!
        }
        // The entity extra asks the create screen for a credit note.
        assertEquals("credit_notes", form.getStringExtra("entity"))
        // The credit note's form loads its edit page for this invoice, holds the invoice's line item, and saves the credit note for its customer.
        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/creditnotes/editpage") && "invoice_id=904" in it } })
            var fragment: com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment }
            assertNotNull(standIn.server.requests.toString(), standIn.await { testing.texts(fragment!!.amountFields!!.lineItem).firstOrNull { "Hosting" in it } })
            // No credit notes were seeded, so the first record in creditnotes after the save is
            // the new one.
            standIn.tapSave(scenario, fragment!!)
            val note = standIn.await { standIn.server.records["creditnotes"]?.values?.firstOrNull() }!!
            // The new credit note takes the invoice's customer, 501.
            assertEquals("501", note.get("customer_id").asString)
        }
    }

    /**
     * Editing an invoice that is already sent changes it in place instead of creating a new one.
     */
    @Test
    fun editingAnInvoiceSavesTheChangeToIt() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("invoices", """{"invoice_id":"905","invoice_number":"INV-00005","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"date":"2026-12-01","line_items":[{"line_item_id":"1","name":"Consulting","rate":40.0,"quantity":1}]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00005")
        val form = ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.edit)
            standIn.nextStarted()!!
        }
        // The form loads the invoice; a second hour of consulting, saved, reaches the invoice on the server.
        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            standIn.editLineItem(scenario, scenario.form(), 0, "2")
            standIn.tapSave(scenario, scenario.form())
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/invoices/905") } })
            // Read without await because the PUT has already been seen; an exact tolerance is used
            // since 2 is whole.
            assertEquals(2.0, standIn.server.records["invoices"]!!["905"]!!.getAsJsonArray("line_items")[0].asJsonObject.get("quantity").asDouble, 0.0)
        }
    }

    /**
     * Both cloned records keep their source unchanged, and only the copy carries the edited
     * quantity.
     */
    @Test
    fun cloningAnInvoiceOrASalesReceiptSavesANewOneAndLeavesTheOriginal() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "sales_receipt")
        // Sales receipts are on in the organization's preferences (its meta, which the start loads).
        standIn.organizationOnServer(""""preferences":{"is_sales_receipt_enabled":true}""")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("invoices", """{"invoice_id":"906","invoice_number":"INV-00006","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"date":"2026-12-01","line_items":[{"line_item_id":"1","name":"Consulting","rate":40.0,"quantity":1}]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00006")
        val form = ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.clone)
            standIn.nextStarted()!!
        }
        // The form loads the invoice's clone page; saved, the copy is a new invoice and the original stays as it was.
        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/editpage/forclone") && "invoice_id=906" in it } })
            standIn.editLineItem(scenario, scenario.form(), 0, "2")
            standIn.tapSave(scenario, scenario.form())
            // The copy is any stored invoice whose id is not 906; the lambda yields null until the
            // save arrives.
            val copy = standIn.await { standIn.server.records["invoices"]!!.values.firstOrNull { it.get("invoice_id").asString != "906" } }
            assertNotNull(standIn.server.requests.toString(), copy)
            assertEquals(2.0, copy!!.getAsJsonArray("line_items")[0].asJsonObject.get("quantity").asDouble, 0.0)
            // The source invoice keeps its seeded quantity of 1.
            assertEquals(1.0, standIn.server.records["invoices"]!!["906"]!!.getAsJsonArray("line_items")[0].asJsonObject.get("quantity").asDouble, 0.0)
        }
        // The sales receipt is seeded in the same signed-in app after the invoice clone is done.
        standIn.server.add("salesreceipts", """{"sales_receipt_id":"806","receipt_number":"SR-00006","customer_id":"501","customer_name":"Acme","status":"paid","total":40.0,"date":"2026-12-01","line_items":[{"line_item_id":"1","name":"Consulting","rate":40.0,"quantity":1}]}""")

        val receiptIntent = standIn.fromRow(R.id.nav_sales_receipt, "SR-00006")
        val receiptForm = ActivityScenario.launch<DetailsActivity>(receiptIntent).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.clone) { it.mPresenter.details != null }
            standIn.nextStarted()!!
        }
        // A sales receipt's clone page is asked with is_clone=true; saved, the copy is a new receipt and the original stays as it was.
        ActivityScenario.launch<CreateTransactionActivity>(receiptForm).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/salesreceipts/editpage") && "is_clone=true" in it } })
            standIn.editLineItem(scenario, scenario.form(), 0, "2")
            standIn.tapSave(scenario, scenario.form())
            // As with the invoice, the copy is any stored receipt whose id is not the source's,
            // 806.
            val copy = standIn.await { standIn.server.records["salesreceipts"]!!.values.firstOrNull { it.get("sales_receipt_id").asString != "806" } }
            assertNotNull(standIn.server.requests.toString(), copy)
            assertEquals(2.0, copy!!.getAsJsonArray("line_items")[0].asJsonObject.get("quantity").asDouble, 0.0)
            assertEquals(1.0, standIn.server.records["salesreceipts"]!!["806"]!!.getAsJsonArray("line_items")[0].asJsonObject.get("quantity").asDouble, 0.0)
        }
    }

    /**
     * Writing off the full balance makes the invoice paid, and cancelling the write-off restores
     * both its balance and its sent status.
     */
    @Test
    fun writingOffASentInvoiceClearsItsBalance() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices", """{"invoice_id":"907","invoice_number":"INV-00007","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"balance":40.0,"date":"2026-12-01","line_items":[]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00007")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            // Write off opens its sheet; the reason typed and Write Off tapped, the invoice's balance is written off.
            val fragment = scenario.tapDetailsMenuItem(standIn, R.id.write_off)
            val sheet = standIn.await {
                var found: writeoff.OpeningBalanceWriteOffSheet? = null
                // The sheet only counts once its binding exists, so the field and button used
                // below are there.
                scenario.onActivity { found = fragment.childFragmentManager.fragments.filterIsInstance<writeoff.OpeningBalanceWriteOffSheet>().firstOrNull()?.takeIf { it.binding != null } }
                found
            }!!
            scenario.onActivity {
                sheet.binding!!.inputField.setText("Customer closed")
                sheet.binding!!.submitButton.performClick()
            }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/invoices/907/writeoff") } })
            val record = standIn.server.records["invoices"]!!["907"]!!
            // write_off_amount is awaited because it can arrive after the request is logged; it
            // equals the whole seeded balance of 40.0, which then reads 0.
            assertEquals(40.0, standIn.await { record.get("write_off_amount")?.asDouble }!!, 0.0)
            assertEquals(0.0, record.get("balance").asDouble, 0.0)
            assertEquals("Customer closed", record.get("write_off_reason").asString)
            // Nothing left to pay, the invoice is paid: its menu offers no payment or write-off.
            assertEquals("paid", record.get("status").asString)
            // Polls until the toolbar shows Cancel Write-off and hides Write Off and Record
            // Payment. The check runs inside onActivity, so its result comes out through gone, and
            // takeIf turns false into null to keep polling.
            standIn.await { var gone: Boolean? = null; scenario.onActivity { val menu = fragment!!.binding?.toolbarContainer?.toolbar?.menu
                gone = menu?.findItem(R.id.cancel_write_off)?.isVisible == true && menu.findItem(R.id.write_off)?.isVisible != true && menu.findItem(R.id.record_payment)?.isVisible != true }; gone?.takeIf { it } }
            // Written off, the invoice's menu offers Cancel Write-off, which gives the invoice its balance back.
            scenario.tapDetailsMenuItem(standIn, R.id.cancel_write_off)
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/invoices/907/writeoff/cancel") } })
            // Cancelling gives back the full 40.0 balance, and the status returns to sent.
            assertEquals(40.0, standIn.await { record.get("balance").asDouble.takeIf { it > 0 } }!!, 0.0)
            assertEquals("sent", record.get("status").asString)
        }
    }
}
