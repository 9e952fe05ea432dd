package app.challan

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.fromRow
import testing.newFromList
import testing.addLineItem
import testing.pickCustomer
import testing.tapDetailsMenuItem
import testing.tapSave
import testing.pickShown
import testing.scrollTo
import testing.touch
import testing.inputLabels

/** A new delivery challan: the form offers the challan types of its edit page (picked on the form), and saving stores the challan, a draft, with the type chosen; its details open it and mark it delivered. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class CreateDeliveryChallanTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun aNewChallanIsStoredAsADraftWithTheChosenTypeThenMarkedOpenAndDelivered() {
        standIn.signInWithOrganization("700", "Acme", "delivery_challan")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("settings/challantypes", """{"challan_type":"job_work","challan_type_formatted":"Job Work"}""")
        standIn.server.add("settings/challantypes", """{"challan_type":"supply_on_approval","challan_type_formatted":"Supply on Approval"}""")
        val intent = standIn.newFromList(R.id.nav_delivery_challan)
        ActivityScenario.launch<CreateTransactionActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.contains("/api/v3/deliverychallans/editpage") } })
            var fragment: CreateDeliveryChallanFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreateDeliveryChallanFragment }
            // The type spinner: the prompt, then the edit page's two types.
            val spinner = standIn.await { fragment!!.subjectBinding?.spinner?.takeIf { (it.adapter?.count ?: 0) == 3 } }!!
            // A challan has no project: no project picker is drawn, before the customer or after.
            assertFalse(fragment!!.subjectBinding!!.projectSpinner.isShown)
            standIn.pickCustomer(fragment!!)
            standIn.addLineItem(scenario, fragment!!, "Steel rods", "5", "40")
            // The organisation has no locations: the type picker is drawn on the form, and touched there its type is picked.
            assertTrue(scrollTo(fragment!!.binding!!.detailsLayout, spinner))
            touch(spinner)
            pickShown("Supply on Approval")
            assertEquals(listOf("spinner" to "Supply on Approval"), inputLabels(fragment!!.subjectBinding!!.root).filter { it.first.endsWith("spinner") })
            // The info button drawn beside the picker, touched, says what the type is for.
            assertNotNull("the info button shows its icon", fragment!!.subjectBinding!!.actionButton.drawable)
            touch(fragment!!.subjectBinding!!.actionButton)
            val info = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            assertEquals(standIn.app.getString(R.string.zb_delivery_challan_type_info), info.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
            info.dismiss()
            standIn.tapSave(scenario, fragment!!)

            val saved = standIn.await { standIn.server.records["deliverychallans"]?.values?.firstOrNull() }!!
            assertEquals("501", saved.get("customer_id").asString)
            assertEquals("supply_on_approval", saved.get("challan_type").asString)
            assertEquals("Steel rods", saved.getAsJsonArray("line_items")[0].asJsonObject.get("name").asString)
            // A new challan is a draft: the list's opening tab (drafts) lists it with its status.
            assertEquals("draft", saved.get("status")?.asString)
        }
        var row = emptyList<String>()
        val details = standIn.fromRow(R.id.nav_delivery_challan, "DC-00001") { row = it }
        assertTrue("the challan's row: $row", "Draft" in row)
        // The draft's details offer Mark as open (not Mark as sent: a challan is never sent); open, it is marked delivered.
        val id = standIn.server.records["deliverychallans"]!!.keys.single()
        fun status() = standIn.server.records["deliverychallans"]!![id]!!.get("status").asString
        ActivityScenario.launch<DetailsActivity>(details).use { scenario ->
            var markAsSent: Boolean? = null
            val sent = standIn.server.requests.size
            scenario.tapDetailsMenuItem(standIn, R.id.convert_to_open) { markAsSent = it.binding?.toolbarContainer?.toolbar?.menu?.findItem(R.id.mark_as_sent)?.isVisible; true }
            assertEquals(false, markAsSent)
            assertEquals(listOf("POST /api/v3/deliverychallans/$id/status/open?organization_id=700"), standIn.await { standIn.server.requests.drop(sent).filter { it.startsWith("POST") }.takeIf { it.isNotEmpty() } })
            assertNotNull(standIn.server.requests.toString(), standIn.await { status().takeIf { it == "open" } })
            scenario.tapDetailsMenuItem(standIn, R.id.mark_as_delivered) { it.mPresenter.details?.transactionStatus == "open" && "${it.binding?.statusText?.text}" == "Open" }
            assertNotNull(standIn.server.requests.toString(), standIn.await { status().takeIf { it == "delivered" } })
        }
    }

    @Test
    fun anOpenChallanIsMarkedDeliveredRevertedToOpenAndMarkedReturnedFromItsDetailsMenu() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "delivery_challan")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("deliverychallans", """{"deliverychallan_id":"961","deliverychallan_number":"DC-00001","customer_id":"501","customer_name":"Acme","status":"open","total":200.0,"date":"2026-12-01","line_items":[{"line_item_id":"1","name":"Steel rods","rate":40.0,"quantity":5}]}""")
        fun status() = standIn.server.records["deliverychallans"]!!["961"]!!.get("status").asString
        fun confirm() = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val intent = standIn.fromRow(R.id.nav_delivery_challan, "DC-00001", all = true)
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.mark_as_delivered)
            assertNotNull(standIn.server.requests.toString(), standIn.await { status().takeIf { it == "delivered" } })
            // Delivered, the menu offers Revert to open (asked first) where it offered Mark as delivered.
            scenario.tapDetailsMenuItem(standIn, R.id.revert_to_open) { it.mPresenter.details?.transactionStatus == "delivered" }
            scenario.onActivity { confirm() }
            assertNotNull(standIn.server.requests.toString(), standIn.await { status().takeIf { it == "open" } })
            // Open again, it offers an invoice made from it (the invoice form, on the challan) ...
            scenario.tapDetailsMenuItem(standIn, R.id.create_invoice) { it.mPresenter.details?.transactionStatus == "open" }
            val form = standIn.nextStarted()!!
            assertEquals("invoices", form.getStringExtra("entity"))
            ActivityScenario.launch<CreateTransactionActivity>(form).use {
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/editpage/fromdeliverychallan") && "deliverychallan_id=961" in it } })
            }
            // ... and Mark as returned (asked first).
            scenario.tapDetailsMenuItem(standIn, R.id.mark_as_returned) { it.mPresenter.details?.transactionStatus == "open" }
            scenario.onActivity { confirm() }
            assertNotNull(standIn.server.requests.toString(), standIn.await { status().takeIf { it == "returned" } })
        }
    }
}
