package com.zoho.invoice.modules.common.create

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import app.listeners2.CreateTransactionFragment
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.DeviceFilter
import testing.dialogsOver
import testing.awaitFinished
import org.robolectric.shadows.ShadowToast
import testing.StandInApp
import testing.fromRow
import testing.newFromList
import testing.addLineItem
import testing.newLineItem
import testing.type
import app.databinding.LineItemEditorBinding
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import testing.pickCustomer
import java.time.Duration
import testing.tapSave
import testing.tapDetailsMenuItem

/** A new invoice: the create screen loads the edit page, the customer is picked in its field, rows come from the line item editor (opened for a new row; one typed, one whose item is picked from the organization's items, which fills in its rate), and saving sends the customer, the line items (name, quantity, rate) and the adjustment to the server (which numbers it and works out its total; the form closes with a toast, and the invoices list shows it); a line item removed from the form is not sent; a header added through the add row's menu is sent with its name; a subtotal dragged above an item sums the items above it and is sent there; left unsaved, the screen asks first. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class CreateInvoiceTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savingANewInvoiceStoresItOnTheServer() {
        val app = standIn.app
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")

        ActivityScenario.launch<CreateTransactionActivity>(standIn.newFromList(R.id.nav_invoices)).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.contains("/api/v3/invoices/editpage") } })
            var fragment: CreateTransactionFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreateTransactionFragment }
            assertEquals("Due date", fragment!!.dateLayoutBinding!!.dateLabel.text.toString())
            // Loaded, the form shows no dialog over it; tapping its date opens the date's picker.
            standIn.await { fragment!!.presenter.hasLoaded.takeIf { it } }
            assertEquals(listOf<List<String>>(), dialogsOver(fragment!!.activity))
            scenario.onActivity { fragment!!.dateBinding!!.dateInput.performClick() }
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            assertTrue(picker.isShowing)
            scenario.onActivity { picker.cancel() }
            // Part of the name typed in the customer field, the server's suggestion picked: the customer's details load.
            standIn.pickCustomer(fragment!!)
            // "Add line item", picked in the add row's menu, opens the editor for a new row of this invoice.
            val editor = standIn.addLineItem(scenario, fragment!!, "Consulting", "2", "150")
            assertEquals(LineItemActivity::class.java.name, editor.component?.className)
            assertEquals(true, editor.getBooleanExtra("add_new_line_item", false))
            // A second row's item picked from the organization's items as its name is typed: the item's rate and description fill in.
            val laptop = standIn.server.add("items", """{"name":"Laptop","rate":500.0,"description":"14 inch"}""").get("item_id").asString
            val second = standIn.newLineItem(scenario, fragment!!)
            val row = ActivityScenario.launchActivityForResult<LineItemActivity>(second).use { lineItem ->
                var form: LineItemEditorBinding? = null
                lineItem.onActivity { form = it.supportFragmentManager.fragments.filterIsInstance<AddLineItemFragment>().first().binding }
                standIn.type(form!!.itemName, "lap", "Laptop")
                assertEquals("500.0", standIn.await { form!!.rateInput.text.toString().takeIf { it.isNotEmpty() } })
                assertEquals("14 inch", form!!.descriptionInput.text.toString())
                lineItem.onActivity { form!!.quantityInput.setText("1"); form!!.saveButton.performClick() }
                standIn.await { runCatching { lineItem.result }.getOrNull() }!!
            }
            scenario.onActivity { shadowOf(it).receiveResult(second, row.resultCode, row.resultData) }
            // A rounding off typed as the adjustment: a negative one shows red.
            scenario.onActivity { fragment!!.amountFields!!.adjustment.setText("-0.5") }
            assertEquals(app.getColor(R.color.red_label), fragment!!.amountFields!!.adjustment.currentTextColor)
            var form: android.app.Activity? = null
            scenario.onActivity { form = it }
            standIn.tapSave(scenario, fragment!!)

            val saved = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
            // Saved, the form closes with the server's message in a toast, no dialog over it.
            scenario.awaitFinished(standIn)
            assertEquals(listOf<List<String>>(), dialogsOver(form))
            assertEquals("The invoice has been created.", standIn.await { ShadowToast.getTextOfLatestToast() })
            assertEquals("501", saved.get("customer_id").asString)
            // The server numbered it (the organisation's invoice numbering) and worked out its figures from the lines: 2 x 150 + 500, less 0.50.
            assertEquals(listOf("INV-00001", "800.0", "799.5", "799.5"), listOf("invoice_number", "sub_total", "total", "balance").map { saved.get(it)?.asString })
            val line = saved.getAsJsonArray("line_items")[0].asJsonObject
            assertEquals("Consulting", line.get("name").asString)
            assertEquals(2.0, line.get("quantity").asDouble, 0.001)
            assertEquals(150.0, line.get("rate").asDouble, 0.001)
            val picked = saved.getAsJsonArray("line_items")[1].asJsonObject
            assertEquals(listOf(laptop, "Laptop", "14 inch", "1", "500"), listOf("item_id", "name", "description", "quantity", "rate").map { picked.get(it)?.asString })
            assertEquals(-0.5, saved.get("adjustment").asDouble, 0.0)
        }
        // Saved as a draft: its row in the invoices list's All tab shows its customer, number, date, status and balance; its details offer
        // Mark as sent and no Void.
        val id = standIn.server.records["invoices"]!!.values.first().get("invoice_id").asString
        val date = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US))
        val row = standIn.fromRow(R.id.nav_invoices, "INV-00001", all = true) { assertEquals(listOf("Acme", "INV-00001", date, "Draft", "799.50"), it) }
        ActivityScenario.launch<DetailsActivity>(row).use { details ->
            details.tapDetailsMenuItem(standIn, R.id.mark_as_sent) { it.binding?.toolbarContainer?.toolbar?.menu?.findItem(R.id.void_transaction)?.isVisible != true }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/invoices/$id/status/sent") } })
        }
        // Marked as sent, its row shows its new status.
        standIn.fromRow(R.id.nav_invoices, "Sent", all = true) { assertEquals(listOf("Acme", "INV-00001", date, "Sent", "799.50"), it) }
    }

    @Test
    fun leavingANewInvoiceUnsavedAsksFirstAndStoresNothing() {
        val app = standIn.app
        standIn.signInWithOrganization("700", "Acme", "invoice")
        ActivityScenario.launch<CreateTransactionActivity>(standIn.newFromList(R.id.nav_invoices)).use { scenario ->
            var fragment: CreateTransactionFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreateTransactionFragment }
            standIn.await { fragment!!.presenter.hasLoaded.takeIf { it } }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            val dialog = standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            assertEquals(app.getString(R.string.zb_create_transaction_discard), ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            var finishing = false
            scenario.onActivity { finishing = it.isFinishing }
            assertTrue(finishing)
            assertNull(standIn.server.records["invoices"]?.values?.firstOrNull())
        }
    }

    @Test
    fun aLineItemRemovedFromTheFormIsNotSaved() {
        val app = standIn.app
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        ActivityScenario.launch<CreateTransactionActivity>(standIn.newFromList(R.id.nav_invoices)).use { scenario ->
            var fragment: CreateTransactionFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreateTransactionFragment }
            standIn.pickCustomer(fragment!!)
            standIn.addLineItem(scenario, fragment!!, "Consulting", "2", "150")
            standIn.addLineItem(scenario, fragment!!, "Travel", "1", "40")
            val fields = fragment!!.amountFields!!
            // "Remove" turns the rows' drag handles into remove icons, and itself into "Reorder".
            scenario.onActivity { fields.lineItemToggle.performClick() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            assertEquals(app.getString(R.string.zb_reorder), fields.lineItemToggle.text.toString())
            val remove = fields.lineItem.getChildAt(0).findViewById<View>(R.id.remove_line_item)
            assertEquals(View.VISIBLE, remove.visibility)
            scenario.onActivity { remove.performClick() }
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(1, standIn.await { fields.lineItem.childCount.takeIf { it == 1 } })
            standIn.tapSave(scenario, fragment!!)

            val saved = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
            assertEquals(listOf("Travel"), saved.getAsJsonArray("line_items").map { it.asJsonObject.get("name").asString })
        }
    }

    @Test
    fun aHeaderAddedThroughTheAddMenuIsSaved() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        ActivityScenario.launch<CreateTransactionActivity>(standIn.newFromList(R.id.nav_invoices)).use { scenario ->
            var fragment: CreateTransactionFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreateTransactionFragment }
            standIn.pickCustomer(fragment!!)
            standIn.addLineItem(scenario, fragment!!, "Consulting", "2", "150")
            val fields = fragment!!.amountFields!!
            // The add row's menu: "Add header" puts a header row under the items, named in place.
            scenario.onActivity { fields.addLineItemLayout.performClick() }
            val menu = shadowOf(standIn.app).latestPopupWindow.contentView as ListView
            scenario.onActivity { menu.performItemClick(null, 1, 1) }
            val header = standIn.await { fields.lineItem.getChildAt(1)?.findViewById<EditText>(R.id.header_name) }!!
            scenario.onActivity { header.setText("Phase 1"); header.onEditorAction(EditorInfo.IME_ACTION_DONE) }
            standIn.tapSave(scenario, fragment!!)

            val saved = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
            val line = saved.getAsJsonArray("line_items")[1].asJsonObject
            assertEquals("Phase 1", line.get("name").asString)
            assertEquals("header", line.get("line_item_type").asString)
        }
    }

    @Test
    fun aSubtotalDraggedAboveAnItemSumsOnlyTheItemsAboveIt() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        ActivityScenario.launch<CreateTransactionActivity>(standIn.newFromList(R.id.nav_invoices)).use { scenario ->
            var fragment: CreateTransactionFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreateTransactionFragment }
            standIn.pickCustomer(fragment!!)
            standIn.addLineItem(scenario, fragment!!, "Consulting", "2", "150")
            standIn.addLineItem(scenario, fragment!!, "Travel", "1", "40")
            val fields = fragment!!.amountFields!!
            // The add menu's "Add subtotal" puts a subtotal of both items under them.
            scenario.onActivity { fields.addLineItemLayout.performClick() }
            val menu = shadowOf(standIn.app).latestPopupWindow.contentView as ListView
            scenario.onActivity { menu.performItemClick(null, 2, 2) }
            val subtotal = standIn.await { fields.lineItem.getChildAt(2) }!!
            assertEquals(standIn.app.getString(R.string.zb_create_transaction_subtotal_row, "340.00"), subtotal.findViewById<TextView>(R.id.line_item_text).text.toString())
            // Its handle dragged up past the Travel row: the subtotal now sums Consulting only.
            val handle = subtotal.findViewById<View>(R.id.draggable_view)
            scenario.onActivity {
                for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 1000f, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f)) handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
            }
            assertEquals(1, fields.lineItem.indexOfChild(subtotal))
            assertEquals(standIn.app.getString(R.string.zb_create_transaction_subtotal_row, "300.00"), subtotal.findViewById<TextView>(R.id.line_item_text).text.toString())
            standIn.tapSave(scenario, fragment!!)

            val saved = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
            assertEquals("subtotal", saved.getAsJsonArray("line_items")[1].asJsonObject.get("line_item_type").asString)
        }
    }
}
