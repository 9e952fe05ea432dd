/*
 * Checks the two PDF actions on an invoice's details screen under Robolectric with a paused main
 * looper. Each test signs into an organization, puts one invoice on standIn's server, opens
 * DetailsActivity from that invoice's list row and taps a menu item. It then waits for a recorded
 * GET of that invoice that carries accept=pdf. Viewing is judged by the ACTION_VIEW intent that
 * follows and the bytes behind its URI, and printing by the PrintManager log line and the lack of
 * any toast.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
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
import testing.fromRow
import testing.tapDetailsMenuItem

/** An invoice's PDF from its details screen: the server's PDF is fetched, saved and handed to a PDF viewer. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvoicePdfTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own standIn and no server
     * records carry over between tests.
     */
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun viewingThePdfSavesTheServersPdfAndOpensIt() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices", """{"invoice_id":"905","invoice_number":"INV-00005","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"date":"2026-12-01","line_items":[]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00005")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.preview_pdf)
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/905?") && "accept=pdf" in it } })
            // The !! fails the test if the tap started no activity.
            val viewer = standIn.nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, viewer.action)
            assertEquals("application/pdf", viewer.type)
            // The viewer is handed the file the server's PDF was saved to.
            val saved = standIn.app.contentResolver.openInputStream(viewer.data!!)!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
            // ISO_8859_1 maps every byte to one char, so the binary PDF reads without decoding
            // errors and its header and text can be matched as plain strings.
            assertTrue(saved.startsWith("%PDF-1.4"))
            // The invoice number inside the saved bytes ties the file to invoice 905 and not to
            // some other document.
            assertTrue(saved.contains("invoice.invoice_number: INV-00005"))
        }
    }

    @Test
    fun printingThePdfHandsTheServersPdfToThePrintManager() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices", """{"invoice_id":"906","invoice_number":"INV-00006","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"date":"2026-12-01","line_items":[]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00006")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.print_pdf)
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/906?") && "accept=pdf" in it } })
            // The saved PDF goes to the platform's print manager, which has no print service on this machine and says so.
            val printed = standIn.await { org.robolectric.shadows.ShadowLog.getLogsForTag("PrintManager").firstOrNull() }
            // The first argument is only the failure message: the last ten log entries, to show
            // what was logged instead.
            assertEquals(org.robolectric.shadows.ShadowLog.getLogs().takeLast(10).toString(), "Feature android.software.print not available", printed?.msg)
            assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        }
    }
}
