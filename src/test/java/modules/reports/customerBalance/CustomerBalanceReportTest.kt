package modules.reports.customerBalance

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.zsm.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.openReport

/** The customer balance summary, opened from the reports list: the app's service fetches it (179) and the total shows. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomerBalanceReportTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theCustomersOpenBalanceIsTotalled() {
        standIn.signInWithOrganization()
        val today = LocalDate.now()
        standIn.server.add("invoices", """{"customer_id":"501","date":"${today.minusDays(3)}","balance":70}""")
        standIn.server.add("invoices", """{"customer_id":"502","date":"${today.minusDays(40)}","balance":30.5}""")
        standIn.server.add("invoices", """{"customer_id":"502","date":"${today.plusDays(2)}","balance":500}""")

        val intent = standIn.openReport("customer_balance", CustomerBalanceReportActivity::class.java)!!
        assertEquals("customer_balance", intent.getStringExtra("entity"))
        ActivityScenario.launch<CustomerBalanceReportActivity>(intent).use { scenario ->
            // The screen asks the app's service for the report (entity 179). It runs here on the main thread: Robolectric's
            // ResultReceiver answers on the sending thread, not on the receiver's handler.
            val request = standIn.await { generateSequence { shadowOf(standIn.app).nextStartedService }.firstOrNull { it.getIntExtra("entity", 0) == 179 } }!!
            // The system finds the service through the manifest.
            assertEquals(ZInvoiceService::class.java.name, standIn.app.packageManager.resolveService(request, 0)?.serviceInfo?.name)
            val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
            android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, request)
            val total = standIn.await {
                var shown: String? = null
                scenario.onActivity { shown = it.findViewById<TextView>(R.id.total_amount).text.toString().takeIf { text -> text.isNotEmpty() } }
                shown
            }
            assertEquals(standIn.server.requests.toString(), "100.50", total)
        }
    }
}
