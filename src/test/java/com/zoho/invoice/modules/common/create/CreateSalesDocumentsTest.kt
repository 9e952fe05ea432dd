package com.zoho.invoice.modules.common.create

import androidx.test.core.app.ActivityScenario
import app.estimate.create.EstimateCreateFragment
import app.listeners2.CreateTransactionFragment
import app.recurring.RecurringInvoiceFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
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
import org.robolectric.shadows.ShadowDialog
import testing.DeviceFilter
import testing.StandInApp
import testing.newFromList
import testing.fromRow
import testing.addLineItem
import testing.pickCustomer
import testing.tapSave
import testing.loadOrganization
import testing.onScreen
import testing.scrollTo
import testing.touch
import testing.pickShown
import testing.inputLabels
import testing.unlabelledInputs
import testing.newSubscription
import testing.type

/** New quotes and recurring invoices: the create screen loads the module's edit page, the customer is picked in its field, a row is added in the line item editor, and saving stores the document on the server. (Credit notes: CreateCreditNoteTest, from the list's create button; retainer invoices: SalesDocumentsDrawerTest, from the drawer.) */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class CreateSalesDocumentsTest {
    private val standIn = StandInApp()
    /** The stored fields of a recurring invoice that say when and how often it recurs. */
    private val recurrenceFields = listOf("recurrence_name", "start_date", "repeat_every", "recurrence_frequency", "end_date", "status")

    @After
    fun stop() = standIn.close()

    /**
     * The form that the + button of drawer entry [nav]'s list (the module [feature]) opens, filled and saved with its toolbar's item [item]; returns it as stored.
     * With [preferences], the organisation (those its preferences) is on the server and a start loads its meta first (which names an estimate a quote).
     */
    private fun <F : BaseTransactionsFragment> create(nav: Int, feature: String, path: String, screen: Class<F>, item: Int = 0, preferences: String? = null, fill: (F) -> Unit = {}): com.google.gson.JsonObject {
        standIn.signInWithOrganization("700", "Acme", "invoice", feature)
        // With sales approval on (as the start stores the organisation's preferences), the form offers "Save and approve" (item 3).
        (if (item == 3) """"is_estimate_enabled":true,"is_sales_approval_enabled":true""" else preferences)?.let { standIn.loadOrganization(
            """"currency_code":"USD","is_default_org":true,"org_action":"goto","preferences":{$it}""") { p -> p.getString("title_estimate_singular", null) != null } }
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        ActivityScenario.launch<CreateTransactionActivity>(standIn.newFromList(nav)).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.contains("/api/v3/$path/editpage") } })
            var fragment: F? = null
            scenario.onActivity { fragment = screen.cast(it.supportFragmentManager.findFragmentById(R.id.creation_container)) }
            // The customer is picked in the form's customer field; a row comes from the line item editor.
            standIn.pickCustomer(fragment!!)
            standIn.addLineItem(scenario, fragment!!, "Consulting", "2", "150")
            fill(fragment!!)
            if (item == 0) standIn.tapSave(scenario, fragment!!)
            // "Save and send" (toolbar item 1): the save request asks the server to send the document; "Save and approve" (3).
            else standIn.await { fragment!!.binding?.toolbarLabelBinding?.toolbar?.menu?.takeIf { it.findItem(item) != null } }!!.let { menu -> scenario.onActivity { check(menu.performIdentifierAction(item, 0)) } }
            if (item == 1) standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/$path?") && "send=true" in it } }.let { assertNotNull(standIn.server.requests.toString(), it) }

            val saved = standIn.await { standIn.server.records[path]?.values?.firstOrNull() }!!
            assertEquals("501", saved.get("customer_id").asString)
            assertEquals("Consulting", saved.getAsJsonArray("line_items")[0].asJsonObject.get("name").asString)
            return saved
        }
    }

    @Test
    fun savingAndSendingANewQuoteAsksTheServerToSendIt() { create(R.id.nav_estimates, "estimate", "estimates", EstimateCreateFragment::class.java, item = 1) }

    @Test
    fun aNewQuoteShowsEachControlNamedAndIsDatedToday() {
        val today = java.time.LocalDate.now()
        val saved = create(R.id.nav_estimates, "estimate", "estimates", EstimateCreateFragment::class.java) { form ->
            // Each control the form shows says what it is (no blank box or picker), and the quote date shows today's.
            assertEquals(emptyList<String>(), unlabelledInputs(form.binding!!.root))
            val date = form.dateBinding!!.dateInput
            assertEquals(listOf(today.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")), "true"), listOf(date.text.toString(), "${onScreen(date)}"))
        }
        // Saved without picking a date, it is stored dated today.
        assertEquals(today.toString(), saved.get("date")?.asString)
    }

    @Test
    fun aNewQuoteShowsItsNextNumberAndTheTotalsOfItsRows() {
        // The organisation numbers its quotes on from QT-0042.
        standIn.server.add("settings/estimates", """{"prefix_string":"QT-","next_number":"0042","auto_generate":true}""")
        val saved = create(R.id.nav_estimates, "estimate", "estimates", EstimateCreateFragment::class.java) { form ->
            // Scrolled to, each is drawn whole: the number the numbering gives next, and the sub-total and total of the row added (2 x 150).
            val shown = listOf(form.lazyBinding!!.transactionNumber, form.amountFields!!.subTotalText, form.amountFields!!.totalText)
            assertEquals(listOf("QT-0042", "Subtotal 300.00", "Total 300.00"), shown.map { assertTrue(scrollTo(form.binding!!.detailsLayout, it)); it.text.toString() })
        }
        assertEquals("QT-0042", saved.get("estimate_number")?.asString)
    }

    @Test
    fun aNewQuotesFormNamesItAsTheOrganisationsMetaDoes() {
        // The start loaded the organisation's meta, which names an estimate a quote: the title, the number's label and the date's say so.
        create(R.id.nav_estimates, "estimate", "estimates", EstimateCreateFragment::class.java, preferences = """"is_estimate_enabled":true""") { form ->
            val title = form.binding!!.toolbarLabelBinding!!.label
            assertEquals(listOf("New Quote", "true"), listOf(title.text.toString(), "${onScreen(title)}"))
            val labels = listOf(form.lazyBinding!!.transactionNumberText, form.dateBinding!!.dateLabel)
            assertEquals(listOf("Quote#", "Quote Date *"), labels.map { assertTrue(scrollTo(form.binding!!.detailsLayout, it)); it.text.toString() })
        }
    }

    @Test
    fun aNewInvoiceShowsItsNextNumberUnderItsLabels() {
        // The organisation numbers its invoices on from INV-0007.
        standIn.server.add("settings/invoices", """{"prefix_string":"INV-","next_number":"0007","auto_generate":true}""")
        val saved = create(R.id.nav_invoices, "invoice", "invoices", CreateTransactionFragment::class.java) { form ->
            val title = form.binding!!.toolbarLabelBinding!!.label
            assertEquals(listOf("New invoice", "true"), listOf(title.text.toString(), "${onScreen(title)}"))
            // Scrolled to, each is drawn whole: the number's label and the number the numbering gives next, the date's label.
            val shown = listOf(form.lazyBinding!!.transactionNumberText, form.lazyBinding!!.transactionNumber, form.dateBinding!!.dateLabel)
            assertEquals(listOf("Invoice number", "INV-0007", "Invoice date *"), shown.map { assertTrue(scrollTo(form.binding!!.detailsLayout, it)); it.text.toString() })
        }
        assertEquals("INV-0007", saved.get("invoice_number")?.asString)
    }

    @Test
    fun savingAndApprovingANewQuoteStoresItApproved() {
        assertEquals("approved", create(R.id.nav_estimates, "estimate", "estimates", EstimateCreateFragment::class.java, item = 3).get("status")?.asString)
    }

    @Test
    fun savingANewRecurringInvoiceStoresItOnTheServer() {
        val saved = create(R.id.nav_recurring_invoices, "recurring_invoice", "recurringinvoices", RecurringInvoiceFragment::class.java) {
            it.lazyBinding!!.transactionNumber.setText("Monthly retainer")
        }
        // Saved as the form opens, it repeats each week from today; a new recurring invoice is active.
        assertEquals(listOf("Monthly retainer", java.time.LocalDate.now().toString(), "1", "weeks", null, "active"), recurrenceFields.map { saved.get(it)?.asString })
        // The list's opening tab (active ones) lists it with its status.
        var row = emptyList<String>()
        standIn.fromRow(R.id.nav_recurring_invoices, "Monthly retainer") { row = it }
        assertTrue("the recurring invoice's row: $row", "Active" in row)
    }

    @Test
    fun aRecurringInvoiceWithAPickedCustomPeriodStoresIt() {
        val saved = create(R.id.nav_recurring_invoices, "recurring_invoice", "recurringinvoices", RecurringInvoiceFragment::class.java) { form ->
            form.lazyBinding!!.transactionNumber.setText("Quarterly audit")
            // Custom, picked where the frequency is drawn, shows the period's field and unit picker, each named; 3 months are picked.
            val recurrence = form._recurrenceBinding!!
            assertTrue(scrollTo(form.binding!!.detailsLayout, recurrence.frequencySpinner))
            touch(recurrence.frequencySpinner)
            pickShown("Custom")
            assertTrue(scrollTo(form.binding!!.detailsLayout, recurrence.periodSpinner))
            assertEquals(listOf("period_value" to "Repeat every", "period_spinner" to "Period"), inputLabels(recurrence.customerPeriodLayout))
            touch(recurrence.periodValue)
            recurrence.periodValue.setText("3")
            touch(recurrence.periodSpinner)
            pickShown("Month(s)")
        }
        assertEquals(listOf("Quarterly audit", java.time.LocalDate.now().toString(), "3", "months", null, "active"), recurrenceFields.map { saved.get(it)?.asString })
    }

    @Test
    fun aStoredSalespersonPickedInItsRowIsSavedWithTheQuote() {
        val dana = standIn.server.add("salespersons", """{"salesperson_name":"Dana Reyes","salesperson_email":"dana@acme.test"}""").get("salesperson_id").asString
        standIn.server.add("contacts", """{"contact_name":"Birch Ltd","contact_type":"customer","contact_persons":[{"contact_person_id":"601","email":"ops@birch.test","is_primary_contact":true}]}""")
        // The organisation's salespersons come to the device with the subscription form's page (its customer picked, Next), once each however often it opens.
        standIn.signInWithOrganization("700", "Acme", "invoice", "estimate", "subscription")
        repeat(2) { ActivityScenario.launch<modules.subscription.create.AddSubscriptionActivity>(standIn.newSubscription()).use { scenario ->
            lateinit var screen: modules.subscription.create.AddSubscriptionActivity
            scenario.onActivity { screen = it }
            val customerStep = standIn.await { screen.fragment as? app.subscription.ui.SelectCustomerFragment }!!
            standIn.type(customerStep.customerAutocomplete!!, "bir", pick = "Birch Ltd")
            assertNotNull(standIn.await { customerStep.binding!!.emailContactsLayout.takeIf { it.childCount > 0 } })
            touch(screen.findViewById<android.view.View>(R.id.next))
            assertNotNull(standIn.await { screen.fragment as? app.subscription.ui.SelectPlanFragment })
        } }
        val saved = create(R.id.nav_estimates, "estimate", "estimates", EstimateCreateFragment::class.java) { form ->
            // The salesperson row, touched where drawn, offers the stored salesperson; touched in the picker, the name shows in the row.
            val row = form.footerBinding!!.initSelection
            assertTrue(scrollTo(form.binding!!.detailsLayout, row))
            touch(row)
            val picker = standIn.await { form.parentFragmentManager.fragments.filterIsInstance<CommonSpinnerBottomSheetHandler>().firstOrNull { it.binding?.recyclerView?.childCount ?: 0 > 0 } }!!
            val rows = picker.binding!!.recyclerView
            val offered = (0 until rows.childCount).map { rows.getChildAt(it) }
            fun text(v: android.view.View): String = if (v is android.view.ViewGroup) (0 until v.childCount).joinToString(" ") { text(v.getChildAt(it)) }.trim() else (v as? android.widget.TextView)?.text?.toString().orEmpty()
            assertEquals(listOf("Dana Reyes"), offered.map { text(it) })
            touch(offered[0])
            assertEquals("Dana Reyes", standIn.await { row.text.toString().takeIf { it == "Dana Reyes" } })
        }
        assertEquals(listOf(dana, "Dana Reyes"), listOf(saved.get("salesperson_id")?.asString, saved.get("salesperson_name")?.asString))
    }

    @Test
    fun aSalespersonAddedFromTheRowsPickerShowsThereAndIsSavedWithTheQuote() {
        val saved = create(R.id.nav_estimates, "estimate", "estimates", EstimateCreateFragment::class.java) { form ->
            // The form draws one salesperson row (its label and the choice), which a touch where it is drawn opens.
            fun named(v: android.view.View): List<String> = if (!v.isShown) emptyList() else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { named(v.getChildAt(it)) }
                else listOfNotNull((v as? android.widget.TextView)?.let { it.text.ifEmpty { it.hint ?: "" }.toString() }?.takeIf { it.contains("salesperson", true) })
            assertEquals(listOf("Salespersons", "Select a salesperson"), named(form.binding!!.root))
            val row = form.footerBinding!!.initSelection
            assertTrue(scrollTo(form.binding!!.detailsLayout, row))
            touch(row)
            val picker = standIn.await { form.parentFragmentManager.fragments.filterIsInstance<CommonSpinnerBottomSheetHandler>().firstOrNull { it.binding?.addButton?.let(::onScreen) == true } }!!
            touch(picker.binding!!.addButton)
            // In the new-salesperson form the name is typed and Save touched: the name shows in the row.
            val sheet = standIn.await { ShadowDialog.getLatestDialog() as? BottomSheetDialog }!!
            assertEquals(listOf("Name", "Email"), listOf(R.id.name_edit_text, R.id.email_edit_text).map { sheet.findViewById<android.widget.EditText>(it)!!.hint.toString() })
            val name = sheet.findViewById<android.widget.EditText>(R.id.name_edit_text)!!
            touch(name); name.setText("Dana Reyes")
            touch(sheet.findViewById<android.view.View>(R.id.save_button)!!)
            assertEquals("Dana Reyes", standIn.await { row.text.toString().takeIf { it == "Dana Reyes" } })
        }
        // The quote is sent with the new salesperson, whom the device keeps with the organisation's salespersons.
        val dana = standIn.server.records["salespersons"]!!.values.single()
        assertEquals(listOf(dana.get("salesperson_id").asString, "Dana Reyes"), listOf(saved.get("salesperson_id")?.asString, saved.get("salesperson_name")?.asString))
        val stored = database.DatabaseAccessor(standIn.app).getDataList("sales_persons") as List<com.zoho.invoice.model.settings.misc.SalesPerson>
        assertEquals(listOf(dana.get("salesperson_id").asString to "Dana Reyes"), stored.map { it.salesperson_id to it.salesperson_name })
    }
}
