package app.creditnote

import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.DeviceFilter
import testing.StandInApp
import testing.newFromList
import testing.addLineItem
import testing.pickCustomer
import testing.fromRow

/** A credit note made from home: the credit notes list's create button opens the form, a row comes from the line item editor, and the toolbar's save stores it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class CreateCreditNoteTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun aCreditNoteWithItsLineItemIsSavedFromTheToolbar() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "credit_note", "item")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        // A new credit note is offered "save as draft" in its toolbar: it is stored a draft, even after a "Save as open" that failed (no customer yet).
        val saved = save(6, "Returned desk", failing = 4)
        assertEquals("501", saved.get("customer_id").asString)
        val line = saved.getAsJsonArray("line_items")[0].asJsonObject
        assertEquals("Returned desk", line.get("name").asString)
        assertEquals(2.0, line.get("quantity").asDouble, 0.001)
        assertEquals("draft", saved.get("status")?.asString)
        assertEquals("RMA-6", saved.get("reference_number")?.asString)
        // One saved with "Save as open" (its toolbar's overflow) is stored open.
        assertEquals("open", save(4, "Returned chair").get("status")?.asString)
        // Their rows in the credit notes list: number (the server's numbering), total, date, status and balance by its label.
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US))
        standIn.fromRow(R.id.nav_credit_notes, "CN-00001") { assertEquals(listOf("CN-00001", "150.00", "Date: ", today, "Draft", "Balance: ", "150.00"), it) }
        standIn.fromRow(R.id.nav_credit_notes, "CN-00002") { assertEquals(listOf("CN-00002", "150.00", "Date: ", today, "Open", "Balance: ", "150.00"), it) }
    }

    /** A new credit note for Acme with a line [name] (2 at 75), from the list's create button, saved with its toolbar's item [item] (after item [failing] tapped before the customer is picked); returns it as stored. */
    private fun save(item: Int, name: String, failing: Int? = null): com.google.gson.JsonObject {
        ActivityScenario.launch<CreateTransactionActivity>(standIn.newFromList(R.id.nav_credit_notes)).use { scenario ->
            var fragment: CreateCreditNoteFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as? CreateCreditNoteFragment }; fragment?.presenter?.details }
            failing?.let { first ->
                scenario.onActivity { assertEquals(true, fragment!!.binding!!.toolbarLabelBinding.toolbar.menu.performIdentifierAction(first, 0)) }
                assertEquals(standIn.app.getString(R.string.zohoinvoice_android_invoice_errormsg_customer), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            }
            standIn.pickCustomer(fragment!!)
            // "Add line item", picked in the add row's menu, opens the editor.
            standIn.addLineItem(scenario, fragment!!, name, "2", "75")
            // The reference is typed into the one reference field the form shows (the one its save reads).
            scenario.onActivity { val content = fragment!!.contentBinding!!
                assertEquals(listOf(true, false), listOf(content.referenceNumber, content.quantityInput).map { it.isShown })
                content.referenceNumber.setText("RMA-$item") }
            scenario.onActivity { assertEquals(true, fragment!!.binding!!.toolbarLabelBinding.toolbar.menu.performIdentifierAction(item, 0)) }
            return standIn.await { standIn.server.records["creditnotes"]?.values?.firstOrNull { it.getAsJsonArray("line_items")[0].asJsonObject.get("name").asString == name } }!!
        }
    }
}
