package com.zoho.invoice.modules.payment

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import payment.CreatePaymentFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
import testing.DeviceFilter
import testing.StandInApp
import testing.find
import testing.loadOrganization
import testing.type
import testing.tapDetailsMenuItem
import testing.newFromList
import testing.fromRow
import testing.onScreen
import testing.scrollTo
import testing.touch
import testing.pickShown
import com.zoho.invoice.util.InvoiceDateUtil
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/** Recording a payment from an invoice's details: the payment form loads for the invoice, stays open for input, and saving applies the payment to the invoice; from the payments list, for the customer picked in the form, the amount applied to their invoice as the form offers; from a retainer invoice's details, for it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class RecordInvoicePaymentTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun aPaymentRecordedFromTheInvoiceLowersItsBalance() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "payments_received", "account")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("invoices", """{"invoice_id":"901","invoice_number":"INV-00001","customer_id":"501","customer_name":"Acme","status":"sent","total":120.5,"balance":120.5,"date":"2026-12-01","line_items":[]}""")
        standIn.server.add("paymentmodes", """{"payment_mode_id":"1","name":"Cash","is_default":true}""")
        standIn.server.add("paymentmodes", """{"payment_mode_id":"2","name":"Bank Transfer"}""")
        val accounts = listOf("Petty Cash" to "cash", "Checking" to "bank", "Sales" to "income").map { (name, type) -> standIn.server.add("chartofaccounts", """{"account_name":"$name","account_type":"$type"}""") }

        // The invoice's details offer "record payment", which opens the payment form for this invoice.
        val form = recordPaymentFrom(R.id.nav_invoices, "INV-00001")

        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/customerpayments/editpage") && "invoice_id=901" in it && "contact_id=501" in it } })
            var fragment: CreatePaymentFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreatePaymentFragment }
            standIn.await { fragment!!.binding?.progressOverlay?.visibility?.takeIf { it != android.view.View.VISIBLE } }
            // Loaded, the form stays open for the amount: nothing is saved yet. It shows today's date, which the payment is stored with.
            scenario.onActivity { assertTrue("the form stays open once loaded", !it.isFinishing) }
            scenario.onActivity { assertEquals(InvoiceDateUtil.formatDate(LocalDate.now().toString(), fragment!!.mPresenter.getDateFormat()), fragment!!.binding!!.dateInput.text.toString()) }
            assertTrue(onScreen(fragment!!.binding!!.dateInput))
            // The date and the deposit account each show their name just above them, drawn whole.
            listOf(fragment!!.binding!!.dateInput to R.string.zb_record_payment_date, fragment!!.binding!!.depositAccountSpinner to R.string.zb_record_payment_deposit_to).forEach { (input, name) ->
                val label = (input.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(input) - 1) } as TextView
                assertTrue(scrollTo(input.parent.parent as View, label))
                assertEquals(standIn.app.getString(name), label.text.toString())
            }
            assertEquals(null, standIn.server.records["customerpayments"])
            // The form offers the organization's payment modes; the one picked is saved with the payment.
            val modes = standIn.await { fragment!!.binding?.paymentModeSpinner?.adapter?.takeIf { it.count > 0 } }
            assertEquals(listOf("Cash", "Bank Transfer"), (0 until (modes?.count ?: 0)).map { modes!!.getItem(it).toString() })
            // Deposit to, touched, offers the organization's bank and cash accounts; the one picked is saved with the payment.
            val depositTo = fragment!!.binding!!.depositAccountSpinner
            assertTrue(scrollTo(depositTo.parent.parent as View, depositTo))
            touch(depositTo)
            assertEquals(listOf("Petty Cash", "Checking"), (0 until depositTo.adapter.count).map { depositTo.adapter.getItem(it).toString() })
            pickShown("Checking")
            scenario.onActivity {
                fragment!!.binding!!.paymentModeSpinner.setSelection(1)
                fragment!!.binding!!.amountInput.setText("50")
                fragment!!.binding!!.toolbarLabelBinding.toolbar.menu.performIdentifierAction(0, 0)
            }
            val saved = standIn.await { standIn.server.records["customerpayments"]?.values?.firstOrNull() }!!
            assertEquals(50.0, saved.get("amount").asDouble, 0.001)
            assertEquals("Bank Transfer", saved.get("payment_mode")?.asString)
            assertEquals(accounts[1].get("account_id").asString, saved.get("account_id")?.asString)
            assertEquals(LocalDate.now().toString(), saved.get("date")?.asString)
            assertEquals(70.5, standIn.server.records["invoices"]!!["901"]!!.get("balance").asDouble, 0.001)
            // Saved, the form closes.
            assertNotNull(standIn.await { var done: Boolean? = null; scenario.onActivity { done = it.isFinishing.takeIf { f -> f } }; done })
        }
        listedUnderOpeningTab(listOf("Acme", "Bank Transfer", "50.00"))
        // The invoice's details (from its row again) list the payment under their Payments tab.
        ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_invoices, "INV-00001")).use { scenario ->
            var tabs: TabLayout? = null
            standIn.await { scenario.onActivity { tabs = find(it.window.decorView, TabLayout::class.java) { t -> t.tabCount == 2 } }; tabs }
            scenario.onActivity { tabs!!.getTabAt(1)!!.select() }
            var row: TextView? = null
            assertNotNull("the payment's row: ${standIn.server.requests}", standIn.await { scenario.onActivity { row = find(it.window.decorView, TextView::class.java) { v -> v.text.toString() == "50.00" && v.isShown } }; row })
            // Tapping the row opens the payment's details.
            scenario.onActivity { tapRow(row!!) }
        }
        // The payment's details list the invoice it is applied to; deleting the payment gives the invoice its balance back.
        val payment = standIn.nextStarted()!!
        assertEquals(standIn.server.records["customerpayments"]!!.keys.first(), payment.getStringExtra("entity_id"))
        ActivityScenario.launch<DetailsActivity>(payment).use { scenario ->
            // Its page of the invoices it is applied to is laid out (inflating it failed before).
            var page: PaymentSubDetailsFragment? = null
            fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
            standIn.await { scenario.onActivity { page = all(it.supportFragmentManager.fragments).filterIsInstance<PaymentSubDetailsFragment>().firstOrNull { f -> f.view != null } }; page }
            var texts = emptyList<String>()
            fun walk(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { i -> walk(v.getChildAt(i)) } else emptyList()
            scenario.onActivity { texts = walk(it.window.decorView) }
            assertNotNull("the payment's invoices page: $texts", page)
            // The page lists the invoice by its number; tapping it opens the invoice.
            var invoice: TextView? = null
            assertNotNull("INV-00001 on the payment's invoices page: $texts", standIn.await { scenario.onActivity { invoice = find(it.window.decorView, TextView::class.java) { v -> v.text.toString() == "INV-00001" && v.isShown } }; invoice })
            scenario.onActivity { tapRow(invoice!!) }
            assertEquals("901", standIn.nextStarted()!!.getStringExtra("entity_id"))
            var fragment: PaymentsDetailsFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull() }; fragment?.binding?.toolbarBinding?.toolbar?.menu?.findItem(R.id.delete)?.takeIf { it.isVisible } }
            scenario.onActivity { fragment!!.binding!!.toolbarBinding.toolbar.menu.performIdentifierAction(R.id.delete, 0) }
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/customerpayments/") } })
            assertEquals(120.5, standIn.server.records["invoices"]!!["901"]!!.get("balance").asDouble, 0.001)
            assertEquals("sent", standIn.server.records["invoices"]!!["901"]!!.get("status").asString)
        }
    }

    /** Taps the list row that holds [view]. */
    private fun tapRow(view: View) {
        var v = view
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        v.performClick()
    }

    @Test
    fun aPaymentRecordedFromThePaymentsListForThePickedCustomerLowersTheirInvoicesBalance() {
        standIn.signInWithOrganization("700", "Acme", "payments_received")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme","contact_type":"customer"}""")
        standIn.server.add("invoices", """{"invoice_id":"902","invoice_number":"INV-00002","customer_id":"501","customer_name":"Acme","status":"sent","total":80,"balance":80,"date":"2026-12-01","line_items":[]}""")
        standIn.server.add("paymentmodes", """{"payment_mode_id":"1","name":"Cash","is_default":true}""")
        // The drawer's payments received list's + button opens the payment form.
        val form = standIn.newFromList(R.id.nav_payments_received)
        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            var fragment: CreatePaymentFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as? CreatePaymentFragment }; fragment?.binding }
            standIn.type(fragment!!.binding!!.customerAutocomplete.findViewById(R.id.auto_title), "acm", pick = "Acme")
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/customerpayments/editpage") && "contact_id=501" in it } })
            // The customer's open invoice is listed; the amount typed, leaving the field offers to apply it to the invoices.
            standIn.await { fragment!!.binding?.summaryView?.visibility?.takeIf { it == android.view.View.VISIBLE } }
            // Without accounting the payment is saved with no account: the form shows no Deposit to, neither name nor picker.
            scenario.onActivity { assertEquals(null, find(it.window.decorView, View::class.java) { v -> v.isShown && (v === fragment!!.binding!!.depositAccountSpinner || (v as? TextView)?.text?.toString() == it.getString(R.string.zb_record_payment_deposit_to)) }) }
            scenario.onActivity {
                fragment!!.binding!!.amountInput.requestFocus()
                fragment!!.binding!!.amountInput.setText("30")
                fragment!!.binding!!.referenceInput.requestFocus()
            }
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            scenario.onActivity { fragment!!.binding!!.toolbarLabelBinding.toolbar.menu.performIdentifierAction(0, 0) }
            val saved = standIn.await { standIn.server.records["customerpayments"]?.values?.firstOrNull() }!!
            assertEquals("501", saved.get("customer_id").asString)
            assertEquals(LocalDate.now().toString(), saved.get("date")?.asString)
            assertEquals(50.0, standIn.server.records["invoices"]!!["902"]!!.get("balance").asDouble, 0.001)
        }
        listedUnderOpeningTab(listOf("Acme", "Cash", "30.00"))
    }

    /** The payments list, on the tab it opens on, lists the payment recorded today with its customer, mode and amount ([shown]) and today's date. */
    private fun listedUnderOpeningTab(shown: List<String>) {
        var row = emptyList<String>()
        standIn.fromRow(R.id.nav_payments_received, shown[0]) { row = it }
        assertTrue("the payment's row: $row", row.containsAll(shown + SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())))
    }

    @Test
    fun aRetainerInvoicesPaymentIsRecordedForIt() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "retainer_invoice")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("retainerinvoices", """{"rendaro_id":"931","rendaro_number":"RET-1","customer_id":"501","customer_name":"Acme","status":"sent","total":40,"balance":40,"date":"2026-12-01","line_items":[]}""")
        val form = recordPaymentFrom(R.id.nav_retainer_invoices, "RET-1", all = true)
        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/customerpayments/editpage") && "rendaro_id=931" in it } })
            var fragment: CreatePaymentFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreatePaymentFragment }
            standIn.await { fragment!!.mPresenter.paymentDetails?.rendaRo }
            scenario.onActivity {
                fragment!!.binding!!.amountInput.setText("40")
                fragment!!.binding!!.toolbarLabelBinding.toolbar.menu.performIdentifierAction(0, 0)
            }
            assertEquals("931", standIn.await { standIn.server.records["customerpayments"]?.values?.firstOrNull() }!!.get("rendaro_id").asString)
        }
    }

    /** An Indian organisation's payment form shows the customer's PAN; its sheet saves a new one on the customer (445) and the form shows it. */
    @Test
    fun theCustomersPanIsEditedFromThePaymentForm() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        // An Indian organisation: the start stores its edition.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},"edition":"india"""") { it.getString("org_version", null) == "india" }
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme","pan_no":"AAAAA1111A"}""")
        standIn.server.add("invoices", """{"invoice_id":"901","invoice_number":"INV-00001","customer_id":"501","customer_name":"Acme","status":"sent","total":120.5,"balance":120.5,"date":"2026-12-01","line_items":[]}""")
        ActivityScenario.launch<CreateTransactionActivity>(recordPaymentFrom(R.id.nav_invoices, "INV-00001")).use { scenario ->
            var fragment: CreatePaymentFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreatePaymentFragment }
            val pan = standIn.await { var v: TextView? = null; scenario.onActivity { a -> v = a.findViewById<TextView>(R.id.pan_number)?.takeIf { it.isShown && it.text.toString() == "AAAAA1111A" } }; v }!!
            scenario.onActivity { pan.performClick() }
            val sheet = standIn.await { fragment!!.childFragmentManager.fragments.filterIsInstance<ui.sheet.PanNumberBottomSheet>().firstOrNull { it.binding != null } }!!
            scenario.onActivity { sheet.binding!!.panNumberEditText.setText("ABCDE1234F"); sheet.binding!!.titleBar.saveButton.performClick() }
            assertEquals("ABCDE1234F", standIn.await { standIn.server.records["contacts"]!!["501"]!!.get("pan_no")?.asString?.takeIf { it != "AAAAA1111A" } })
            assertEquals("ABCDE1234F", standIn.await { pan.text.toString().takeIf { it == "ABCDE1234F" } })
        }
    }

    /** The document's details (opened from its row in the list of drawer entry [list]) offer "record payment"; tapping it starts the payment form, whose intent is returned. */
    private fun recordPaymentFrom(list: Int, row: String, all: Boolean = false): Intent =
        ActivityScenario.launch<DetailsActivity>(standIn.fromRow(list, row, all)).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.record_payment)
            standIn.nextStarted()!!
        }
}
