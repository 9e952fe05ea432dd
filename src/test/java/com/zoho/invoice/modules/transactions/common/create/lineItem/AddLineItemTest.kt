package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.widget.TextView
import android.view.View
import app.ui.amount.AssetPriceEditFragment
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.create.LineItemActivity
import app.creditnote.CreateCreditNoteFragment
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.DeviceFilter
import testing.StandInApp
import testing.tapDetailsMenuItem
import testing.fromRow

/** A stored credit note's row, its cost price changed in the line item editor, is saved with it. (A new invoice's row from the editor: CreateInvoiceTest.) */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class AddLineItemTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun aRowsCostPriceChangedInTheEditorIsSavedWithTheCreditNote() {
        // The organization has the invoice and credit note features; the contact seeded next
        // matches the credit note's customer_id, 501.
        standIn.signInWithOrganization("700", "Acme", "invoice", "credit_note")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        // The single line item starts with asset_price 400.0, so the final check on 450.0 can only
        // pass if the edited price was saved.
        standIn.server.add("creditnotes", """{"creditnote_id":"612","creditnote_number":"CN-00012","customer_id":"501","customer_name":"Acme","status":"draft","date":"2026-12-01","line_items":[{"line_item_id":"1","name":"Laptop","rate":500.0,"quantity":1,"asset_price":400.0}]}""")
        // The credit note's row opens its details, whose Edit opens its form.
        val form = ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_credit_notes, "CN-00012")).use { details ->
            details.tapDetailsMenuItem(standIn, R.id.edit)
            // Robolectric does not start the next activity, so the intent Edit started is taken
            // here and launched as its own scenario below.
            standIn.nextStarted()!!
        }
        ActivityScenario.launch<CreateTransactionActivity>(form).use { scenario ->
            var fragment: CreateCreditNoteFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreateCreditNoteFragment }
            // Waits until the form has drawn at least one line item row, because getChildAt(0)
            // below needs it.
            standIn.await { fragment!!.amountFields?.lineItem?.takeIf { it.childCount > 0 } }
            // Tapping the row opens the editor on it, which shows the row's cost price.
            scenario.onActivity { fragment!!.amountFields!!.lineItem.getChildAt(0).performClick() }
            // The editor intent is kept because receiveResult later needs it to match the result
            // to the request.
            val editor = standIn.nextStarted()!!
            // launchActivityForResult lets the test read the editor's result once its save
            // finishes it; the block yields that result.
            val row = ActivityScenario.launchActivityForResult<LineItemActivity>(editor).use { lineItem ->
                var costPrice: TextView? = null
                var editorFragment: AddLineItemFragment? = null
                lineItem.onActivity {
                    costPrice = it.findViewById(R.id.asset_price_text)
                    // The cost price sheet lives in this fragment's child fragment manager, so the
                    // fragment is captured here along with the row.
                    editorFragment = it.supportFragmentManager.fragments.filterIsInstance<AddLineItemFragment>().first()
                }
                assertEquals(View.VISIBLE, costPrice!!.visibility)
                lineItem.onActivity { costPrice!!.performClick() }
                val sheet = standIn.await { editorFragment!!.childFragmentManager.findFragmentByTag("asset_price_fragment") as? AssetPriceEditFragment }!!
                // The sheet's binding is awaited on its own because the fragment can be found
                // before its view exists.
                val form = standIn.await { sheet.binding }!!
                lineItem.onActivity { form.inputText.setText("450") }
                lineItem.onActivity { form.headerBinding.saveButton.performClick() }
                // Matching by suffix lets any currency text ahead of 450.0 pass; the lambda yields
                // null until the sheet's value reaches the row.
                assertEquals(true, standIn.await { costPrice!!.text.toString().takeIf { it.endsWith("450.0") } }?.isNotEmpty())
                lineItem.onActivity { it.findViewById<View>(R.id.save_button).performClick() }
                // runCatching turns any failure to read the result before the editor has finished
                // into null, so await keeps polling.
                standIn.await { runCatching { lineItem.result }.getOrNull() }!!
            }
            // Hands the editor's result to the form's activity as a reply to the original editor
            // intent, which is how the changed row reaches the form.
            scenario.onActivity { shadowOf(it).receiveResult(editor, row.resultCode, row.resultData) }
            // A draft credit note is offered "save as draft" in its toolbar.
            scenario.onActivity { assertEquals(true, fragment!!.binding!!.toolbarLabelBinding.toolbar.menu.performIdentifierAction(6, 0)) }

            // Saving the stored credit note updates it in place with a PUT on its id, 612.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/creditnotes/612") } })
            val saved = standIn.server.records["creditnotes"]!!["612"]!!
            // The 0.001 tolerance allows for the price passing through text and JSON on its way to
            // the server.
            assertEquals(450.0, saved.getAsJsonArray("line_items")[0].asJsonObject.get("asset_price").asDouble, 0.001)
        }
    }
}
