/*
 * Checks that the payments-received report, run for this month, lists each payment with its
 * customer, reference and paid invoice number, plus a total. It seeds a contact, an invoice, one
 * payment today applied to that invoice and one payment two years old. It then checks the extras
 * the reports list passes to the screen. Next it selects the range, taps Run and waits for rows.
 * Finally it checks the request's filter and each shown field.
 */
package modules.reports.paymentReceived

import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.openReport

/** Payments received, opened from the reports list: this month's customer payments with the invoices they paid (181). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentsReceivedReportTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun thisMonthsPaymentsAreListedWithTheirInvoicesAndTotal() {
        standIn.signInWithOrganization()
        val today = LocalDate.now()
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme Traders"}""")
        standIn.server.add("invoices", """{"invoice_id":"901","invoice_number":"INV-0007","customer_id":"501","total":120}""")
        // The payment's invoices entry points at invoice 901, so the row can show that invoice's
        // number INV-0007.
        standIn.server.add("customerpayments", """{"customer_id":"501","date":"$today","amount":120,"reference_number":"CHQ-1","invoices":[{"invoice_id":"901","amount_applied":120}]}""")
        // This payment is two years old and has no invoices, so this month's filter must leave it
        // out.
        standIn.server.add("customerpayments", """{"customer_id":"501","date":"${today.minusYears(2)}","amount":30}""")

        // Opened from the reports list, with the report periods the server gave: two dates a period, this month the third.
        val intent = standIn.openReport("payments_received", PaymentReceivedReportActivity::class.java)!!
        assertEquals("payment_received", intent.getStringExtra("entity"))
        val month = java.time.YearMonth.now()
        (intent.getSerializableExtra("dateTemplates") as ArrayList<*>).let { assertEquals(20, it.size); assertEquals(listOf(month.atDay(1).toString(), month.atEndOfMonth().toString()), it.subList(4, 6)) }
        ActivityScenario.launch<PaymentReceivedReportActivity>(intent).use { scenario ->
            scenario.onActivity { screen ->
                // "This Month", then Run.
                screen.findViewById<Spinner>(R.id.range).setSelection(2)
                screen.findViewById<View>(R.id.run_report).performClick()
            }
            // await yields null until the report root has children. The `!!` then fails the test
            // if no row ever appears.
            val rows = standIn.await {
                var found: LinearLayout? = null
                scenario.onActivity { found = it.findViewById<LinearLayout>(R.id.reports_root).takeIf { root -> root.childCount > 0 } }
                found
            }!!
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any {
                it.startsWith("GET /api/v3/reports/paymentsreceived") && "filter_by=PaymentDate.ThisMonth" in it
            })
            // Only today's payment is in range, so exactly one row is drawn.
            assertEquals(1, rows.childCount)
            val row = rows.getChildAt(0)
            fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
            // R.id.refernece is the id as the layout names it.
            assertEquals(listOf("Acme Traders", "120.00", "CHQ-1", "INV-0007"), listOf(text(R.id.name), text(R.id.amount), text(R.id.refernece), text(R.id.inv_num)))
            // The total equals the single in-range payment, 120.
            scenario.onActivity { assertEquals("120.00", it.findViewById<TextView>(R.id.total_amount).text.toString()) }
        }
    }
}
