package com.zoho.invoice.modules.common.list

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromDrawer
import testing.tapDetailsMenuItem
import testing.texts

/** The drawer's "invoices" key opens the invoices list in the main screen, filled from the server (4); a row opens its invoice, and the invoice deleted there leaves the list, whose other rows stay. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvoiceListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun invoiceListShowsTheServersInvoices() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Cedar Books"}""")
        standIn.server.add("invoices", """{"invoice_number":"INV-00001","customer_id":"501","status":"sent","total":120.5,"balance":120.5,"date":"2026-12-01"}""")
        standIn.server.add("invoices", """{"invoice_number":"INV-00002","customer_name":"Birch Farms","status":"sent","total":80,"balance":80,"date":"2026-12-02"}""")

        standIn.fromDrawer(R.id.nav_invoices) { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            assertEquals("invoices", list?.arguments?.getString("entity"))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices") } })
            val shown = standIn.await { list!!.view?.let { v -> texts(v).takeIf { "INV-00001" in it } } }
            assertNotNull(shown)
            // Its row shows its customer (the stored contact it names), number, date, status and balance.
            val rows = list!!.binding!!.recyclerView
            assertEquals(listOf("Cedar Books", "INV-00001", "01 Dec 2026", "Sent", "120.50"), (0 until rows.childCount).map { texts(rows.getChildAt(it)) }.first { "INV-00001" in it })
            // The row opens the invoice's details (which fetch it: 4 with its id); deleted there, back on the list it is gone and the others stay.
            scenario.onActivity { (0 until rows.childCount).map { rows.getChildAt(it) }.first { "INV-00001" in texts(it) }.performClick() }
            val details = standIn.nextStarted()!!
            ActivityScenario.launch<com.zoho.invoice.modules.common.details.DetailsActivity>(details).use { screen ->
                var activity: android.app.Activity? = null
                screen.onActivity { activity = it }
                screen.tapDetailsMenuItem(standIn, R.id.delete) { it.mPresenter.details != null }
                standIn.await { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }!!
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/invoices/" + details.getStringExtra("entity_id")) } })
                // Deleted, the details screen closes.
                assertNotNull(standIn.await { activity!!.isFinishing.takeIf { it } })
            }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            // The list reads its rows again from the device's store (a query off the main thread).
            Thread.sleep(500)
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "INV-00002" in it && "INV-00001" !in it } } })
        }
    }
}
