package app.navigation

import android.content.Intent
import android.view.Menu
import androidx.test.core.app.ActivityScenario
import app.databinding.PaymentDetailBinding
import com.google.android.material.navigation.NavigationView
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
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
import splitpayment.SplitPaymentFragment
import testing.DeviceFilter
import testing.StandInApp
import testing.loadOrganization
import testing.fromDrawer
import testing.addLineItem
import testing.pickCustomer
import testing.tapDetailsMenuItem
import testing.tapSave
import testing.texts

/** Recurring and retainer invoices, delivery challans and sales receipts: the drawer opens each list, whose create button opens the document's form. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class SalesDocumentsDrawerTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun signIn() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "recurring_invoice", "retainer_invoice", "delivery_challan", "sales_receipt")
        // The organisation has these documents on (sales receipts are off unless it says so); the start stores its preferences.
        // The app started once before: its drawer is built from what that start stored.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto",
            "preferences":{"is_recurring_invoice_enabled":true,"is_retainerinvoice_enabled":true,"is_deliverychallan_enabled":true,"is_sales_receipt_enabled":true}""") { it.getBoolean("is_sales_receipt_enabled", false) }
    }

    /** Home's drawer entry [navId]: its list of [entity] (shown once it has [rows] rows), and the screen [open] starts from it. */
    private fun fromList(navId: Int, entity: String, rows: Int = 0, open: (ListFragment) -> Unit): Intent =
        standIn.fromDrawer(navId) { scenario ->
            val list = standIn.await {
                var found: ListFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }
                found?.takeIf { it.arguments?.getString("entity") == entity && (it.binding?.recyclerView?.childCount ?: -1) >= rows }
            }
            assertNotNull(entity, list)
            scenario.onActivity { open(list!!) }
            val started = standIn.nextStarted() ?: error("$entity: no screen started")
            started.also { assertEquals(entity, it.getStringExtra("entity")) }
        }

    /** Home's drawer entry [navId]: its list of [entity], and the form its create button opens. */
    private fun formFromDrawer(navId: Int, entity: String): Intent = fromList(navId, entity) { it.binding!!.fabCreate.performClick() }

    /** Home's drawer entry [navId]: its list of [entity], and the details its first row opens. */
    private fun detailsFromDrawer(navId: Int, entity: String): Intent =
        fromList(navId, entity, 1) { it.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }

    /** The form's toolbar once it offers its actions. */
    private fun toolbarMenu(scenario: ActivityScenario<CreateTransactionActivity>): Pair<BaseTransactionsFragment, Menu>? = standIn.await {
        var found: Pair<BaseTransactionsFragment, Menu>? = null
        scenario.onActivity { a ->
            val form = a.supportFragmentManager.findFragmentById(R.id.creation_container) as? BaseTransactionsFragment
            found = form?.binding?.toolbarLabelBinding?.toolbar?.menu?.takeIf { it.size() > 0 }?.let { form to it }
        }
        found
    }

    @Test
    fun eachDocumentsListOpensFromTheDrawerAndItsFormOffersSave() {
        signIn()
        // The retainer invoices' entry and form: aRetainerInvoiceIsSavedFromItsToolbar.
        listOf(R.id.nav_recurring_invoices to "recurring_invoices",
            R.id.nav_delivery_challan to "delivery_challan", R.id.nav_sales_receipt to "sales_receipt").forEach { (navId, entity) ->
            ActivityScenario.launch<CreateTransactionActivity>(formFromDrawer(navId, entity)).use { assertNotNull(entity, toolbarMenu(it)) }
        }
    }

    @Test
    fun aRetainerInvoiceIsSavedFromItsToolbar() {
        signIn()
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        ActivityScenario.launch<CreateTransactionActivity>(formFromDrawer(R.id.nav_retainer_invoices, "retainer_invoices")).use { scenario ->
            val (form, menu) = toolbarMenu(scenario)!!
            standIn.pickCustomer(form)
            standIn.addLineItem(scenario, form, "Advance", "1", "300")
            scenario.onActivity { menu.performIdentifierAction(menu.getItem(0).itemId, 0) }
            val saved = standIn.await { standIn.server.records["retainerinvoices"]?.values?.firstOrNull() }!!
            assertEquals("501", saved.get("customer_id").asString)
            assertEquals("Advance", saved.getAsJsonArray("line_items")[0].asJsonObject.get("name").asString)
        }
        val id = standIn.server.records["retainerinvoices"]!!.values.first().get("rendaro_id").asString
        // Opened on its details and edited there, the form loads the saved retainer, and its save updates it.
        val edit = ActivityScenario.launch<DetailsActivity>(detailsFromDrawer(R.id.nav_retainer_invoices, "retainer_invoices").also { assertEquals(id, it.getStringExtra("entity_id")) }).use { details ->
            details.tapDetailsMenuItem(standIn, R.id.edit)
            standIn.nextStarted()!!
        }
        ActivityScenario.launch<CreateTransactionActivity>(edit).use { scenario ->
            val (form, _) = toolbarMenu(scenario)!!
            assertNotNull(standIn.server.requests.toString(), standIn.await { texts(form.amountFields!!.lineItem).firstOrNull { "Advance" in it } })
            standIn.tapSave(scenario, form)
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/retainerinvoices/$id") } })
            assertEquals(1, standIn.server.records["retainerinvoices"]!!.size)
        }
        // Cloned from its details, the form loads a copy of it, and saving stores a second retainer.
        val clone = ActivityScenario.launch<DetailsActivity>(detailsFromDrawer(R.id.nav_retainer_invoices, "retainer_invoices").also { assertEquals(id, it.getStringExtra("entity_id")) }).use { details ->
            details.tapDetailsMenuItem(standIn, R.id.clone) { it.mPresenter.details != null }
            standIn.nextStarted()!!
        }
        ActivityScenario.launch<CreateTransactionActivity>(clone).use { scenario ->
            val (form, _) = toolbarMenu(scenario)!!
            assertNotNull(standIn.server.requests.toString(), standIn.await { texts(form.amountFields!!.lineItem).firstOrNull { "Advance" in it } })
            standIn.tapSave(scenario, form)
            assertNotNull(standIn.await { standIn.server.records["retainerinvoices"]!!.takeIf { it.size == 2 } })
        }
    }

    @Test
    fun aNewSalesReceiptIsSavedWithThePaymentModePicked() {
        signIn()
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("paymentmodes", """{"payment_mode_id":"1","name":"Cash","is_default":true}""")
        standIn.server.add("paymentmodes", """{"payment_mode_id":"2","name":"Bank Transfer"}""")
        ActivityScenario.launch<CreateTransactionActivity>(formFromDrawer(R.id.nav_sales_receipt, "sales_receipt")).use { scenario ->
            val (form, _) = toolbarMenu(scenario)!!
            // The form offers the organisation's payment modes (no payment form was opened before), its default picked.
            val modes = form.contentBinding!!.paymentModeSpinner
            assertTrue(modes.isShown)
            assertEquals(listOf("Cash", "Bank Transfer"), (0 until modes.count).map { modes.getItemAtPosition(it).toString() })
            assertEquals(0, modes.selectedItemPosition)
            standIn.pickCustomer(form)
            standIn.addLineItem(scenario, form, "Consulting", "1", "40")
            scenario.onActivity { modes.setSelection(1) }
            standIn.tapSave(scenario, form)
            // The receipt is stored with the mode picked.
            val saved = standIn.await { standIn.server.records["salesreceipts"]?.values?.firstOrNull() }!!
            assertEquals("501", saved.get("customer_id").asString)
            assertEquals("Consulting", saved.getAsJsonArray("line_items")[0].asJsonObject.get("name").asString)
            assertEquals("Bank Transfer", saved.get("payment_mode")?.asString)
            // Numbered by the server (its sales receipts' numbering), its total worked out from its line.
            assertEquals(listOf("SR-00001", "40.0"), listOf("receipt_number", "total").map { saved.get(it)?.asString })
        }
    }

    @Test
    fun aSalesReceiptsSplitPaymentButtonOpensTheSplitSheet() {
        signIn()
        // A stored receipt of $300 opened for editing: the form takes its total and currency from the server.
        standIn.server.add("salesreceipts", """{"sales_receipt_id":"801","receipt_number":"SR-00001","currency_symbol":"$","total":300.0}""")
        // Its row opens its details, whose Edit opens the form.
        val receipt = ActivityScenario.launch<DetailsActivity>(detailsFromDrawer(R.id.nav_sales_receipt, "sales_receipt")).use { details ->
            details.tapDetailsMenuItem(standIn, R.id.edit)
            standIn.nextStarted()!!
        }
        assertEquals("801", receipt.getStringExtra("entity_id"))
        ActivityScenario.launch<CreateTransactionActivity>(receipt).use { scenario ->
            val (form, _) = toolbarMenu(scenario)!!
            val split = form.binding!!.itemDetails.addSplitPaymentTextButton
            assertTrue(split.isShown)
            scenario.onActivity { split.performClick() }
            // The sheet splits the receipt's total.
            val sheet = standIn.await { (form.childFragmentManager.findFragmentByTag("split_payment_sheet") as? SplitPaymentFragment)?.binding }!!
            assertEquals(": $300.0", sheet.totalTextValue.text.toString())
            // Two rows of 100 and 200 leave no balance; saving closes the sheet.
            scenario.onActivity {
                sheet.addSplitPaymentTextButton.performClick(); sheet.addSplitPaymentTextButton.performClick()
                listOf("100", "200").forEachIndexed { i, amount -> PaymentDetailBinding.bind(sheet.splitPaymentDetailsLayout.getChildAt(i)).amount.setText(amount) }
            }
            assertEquals(": $300.00" to ": $0.00", sheet.totalTextValue.text.toString() to sheet.balanceAmountValue.text.toString())
            scenario.onActivity { sheet.savePaymentSplit.performClick() }
            assertNotNull(standIn.await { true.takeIf { form.childFragmentManager.findFragmentByTag("split_payment_sheet") == null } })
            // The receipt keeps the two parts as its batch payments.
            assertEquals(listOf("100", "200"), form.presenter.details!!.batchPayments.map { it.amount })
        }
    }
}
