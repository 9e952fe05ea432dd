package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import testing.StandInApp
import testing.fromDrawer
import testing.legible
import testing.onScreen
import testing.texts
import testing.touch

/**
 * Long-pressed invoice rows are selected and marked (their texts readable on the mark); the bulk action bar offers its
 * actions for them (none once the last is tapped off), and "Export PDF" asks the server for one PDF of the selected
 * invoices and writes it to the device.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ListMultiSelectTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun selectedInvoicesAreDownloadedAsOnePdf() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        val first = standIn.server.add("invoices", """{"invoice_number":"INV-00001","customer_name":"Cedar Books","status":"sent","total":120.5,"balance":120.5,"date":"2026-12-01"}""").get("invoice_id").asString
        val second = standIn.server.add("invoices", """{"invoice_number":"INV-00002","customer_name":"Birch Farms","status":"sent","total":80,"balance":80,"date":"2026-12-02"}""").get("invoice_id").asString

        standIn.fromDrawer(R.id.nav_invoices) { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            val rows = standIn.await { list!!.binding?.recyclerView?.takeIf { it.childCount >= 2 } }!!

            // A finger held on each row where it is drawn: the first one opens the selection bar, the second row still shows
            // above it and is picked too.
            touch(rows.getChildAt(0), long = true)
            val secondRow = standIn.await { rows.getChildAt(1)?.takeIf(::onScreen) }
            assertNotNull("the second row is hidden under the selection bar (list ${rows.height} px high)", secondRow)
            // The selected row is marked: drawn, its background differs from the unselected row's.
            fun corner(v: View) = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }.getPixel(v.width - 1, v.height - 1)
            val unmarked = corner(secondRow!!)
            assertNotNull("the selected row is drawn as the unselected one", standIn.await { rows.getChildAt(0).takeIf { corner(it) != unmarked } })
            // The only selected row tapped off: no bulk action is left drawn; a long press selects it again.
            touch(rows.getChildAt(0))
            val actions = list!!.binding!!.insetLayout
            assertNotNull("bulk actions drawn with nothing selected: ${texts(actions)}", standIn.await { actions.takeIf { (0 until it.childCount).none { i -> onScreen(it.getChildAt(i)) } } })
            touch(standIn.await { rows.getChildAt(0)?.takeIf(::onScreen) }!!, long = true)
            touch(secondRow, long = true)
            // Both rows are marked, and each text they show reads on the mark.
            val marked = standIn.await { (0..1).map { rows.getChildAt(it) as ViewGroup }.takeIf { both -> both.all { corner(it) != unmarked } } }
            assertNotNull("the two selected rows are not marked", marked)
            assertEquals(emptyList<String>(), marked!!.flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView }.filter { it.text.isNotEmpty() && !legible(it) }.map { it.text.toString() } })
            val download = standIn.app.getString(R.string.zohoinvoice_android_invoice_menu_exportpdf)
            val bar = standIn.await { list!!.binding?.insetLayout?.takeIf { download in texts(it) } }!!
            assertEquals(View.VISIBLE, list!!.binding!!.bottomBar.root.visibility)
            val export = standIn.await { bar.getChildAt(texts(bar).indexOf(download))?.takeIf(::onScreen) }
            assertNotNull("Export PDF is not drawn whole: ${bar.getChildAt(texts(bar).indexOf(download)).let { "${it.width}x${it.height}" }}", export)

            // The export asks the server for one PDF of both invoices and keeps it in the device's shared storage (MediaStore,
            // Android 10 on) as invoices.pdf.
            touch(export!!)
            val request = standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/pdf") } }
            assertEquals("GET /api/v3/invoices/pdf?organization_id=700&accept=pdf&invoice_ids=$first,$second&copies=1", request)
            val saved = standIn.await { shadowOf(standIn.app.contentResolver).insertStatements.firstOrNull { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) == "invoices.pdf" } }
            assertNotNull(saved)
        }
    }

    /**
     * With invoice approval on (as the start stores it from the organisation's preferences), the bar offers
     * "submit for approval" under the All tab: the draft is submitted, and the invoice that isn't a draft is listed
     * in the bulk error sheet with the server's reason.
     */
    @Test
    fun submittingForApprovalListsTheInvoicesThatFailed() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto","features":["invoice"],
            "preferences":{"is_sales_approval_enabled":true},"approval_preference":{"invoice":{"approval_type":"default"}}}""")
        val draft = standIn.server.add("invoices", """{"invoice_number":"INV-00001","customer_name":"Cedar Books","status":"draft","total":120.5,"balance":120.5,"date":"2026-12-01"}""").get("invoice_id").asString
        standIn.server.add("invoices", """{"invoice_number":"INV-00002","customer_name":"Birch Farms","status":"sent","total":80,"balance":80,"date":"2026-12-02"}""")

        standIn.fromDrawer(R.id.nav_invoices) { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            // The start has stored the organisation's approval preferences.
            val prefs = standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE)
            assertNotNull(standIn.await { prefs.getString("invoice_approval_type", null)?.takeIf { prefs.getBoolean("is_sales_approval_enabled", false) } })
            // The All tab, where drafts and sent invoices are listed together.
            standIn.await { list!!.binding?.recyclerView?.takeIf { it.adapter != null } }!!
            scenario.onActivity { list!!.binding!!.filterTabs.tab2Label.performClick() }
            val rows = standIn.await { list!!.binding?.recyclerView?.takeIf { it.childCount >= 2 && "INV-00001" in texts(it) && "INV-00002" in texts(it) } }!!
            scenario.onActivity {
                rows.getChildAt(0).performLongClick()
                rows.getChildAt(1).performLongClick()
            }
            val submit = standIn.app.getString(R.string.submit_for_approval)
            val bar = standIn.await { list!!.binding?.insetLayout?.takeIf { submit in texts(it) } }
            assertNotNull(list!!.binding?.insetLayout?.let { texts(it) }.toString(), bar)
            scenario.onActivity { bar!!.getChildAt(texts(bar).indexOf(submit)).performClick() }

            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/invoices/submit") } })
            val sheet = standIn.await {
                var found: androidx.fragment.app.Fragment? = null
                scenario.onActivity { found = it.supportFragmentManager.findFragmentByTag("bulk_update_error_summary_bottom_sheet") }
                found
            }
            assertNotNull(sheet)
            val rowsShown = androidx.core.os.BundleCompat.getParcelableArrayList(sheet!!.requireArguments(), "bulk_update_error_rows", com.zoho.modules.invoice.BulkUpdateErrorRow::class.java)!!
            assertEquals(listOf("INV-00002"), rowsShown.map { it.invoiceNumber })
            assertEquals("pending_approval", standIn.server.records["invoices"]!![draft]!!.get("status").asString)
        }
    }
}
