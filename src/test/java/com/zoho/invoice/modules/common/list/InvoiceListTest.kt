package com.zoho.invoice.modules.common.list

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.texts

/** The drawer's "invoices" key opens the invoices list in the main screen, filled from the server (4); a row opens its invoice, and back from it the list still holds its rows. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvoiceListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun invoiceListShowsTheServersInvoices() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices", """{"invoice_number":"INV-00001","customer_name":"Cedar Books","status":"sent","total":120.5,"balance":120.5,"balance_formatted":"$120.50","date":"2026-12-01"}""")

        val intent = Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "invoices")
        ActivityScenario.launch<MainNavigationActivity>(intent).use { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            assertEquals("invoices", list?.arguments?.getString("entity"))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices") } })
            val shown = standIn.await { list!!.view?.let { v -> texts(v).takeIf { "INV-00001" in it } } }
            assertNotNull(shown)
            assertTrue(shown!!.contains("$120.50"))
            // The row opens the invoice's details, which fetch it (4 with its id); back on the list, its rows are still there.
            scenario.onActivity { list!!.binding!!.recyclerView.getChildAt(0).performClick() }
            val details = standIn.nextStarted()!!
            ActivityScenario.launch<com.zoho.invoice.modules.common.details.DetailsActivity>(details).use {
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/" + details.getStringExtra("entity_id")) } })
                standIn.await { var f: com.zoho.invoice.modules.transactions.common.details.DetailsFragment? = null
                    it.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<com.zoho.invoice.modules.transactions.common.details.DetailsFragment>().firstOrNull() }; f?.mPresenter?.details }
            }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            // The list reads its rows again from the device's store (a query off the main thread).
            Thread.sleep(500)
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "INV-00001" in it } } })
        }
    }
}
