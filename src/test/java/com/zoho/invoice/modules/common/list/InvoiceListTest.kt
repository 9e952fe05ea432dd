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

/** The drawer's "invoices" key opens the invoices list in the main screen, filled from the server (4). */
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
        }
    }
}
