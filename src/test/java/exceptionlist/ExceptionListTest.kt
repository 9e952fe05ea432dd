package exceptionlist

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.list.exception.ExceptionListActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** The exception list (ModuleNavigator.showExceptionList's screen) lists the module's records that the opener's filter picks. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExceptionListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theRecordsOfTheFilterAreListed() {
        standIn.signInWithOrganization("10234", "Acme", "customer")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Bolt Supplies","status":"taxmissing"}""")
        standIn.server.add("contacts", """{"contact_id":"502","contact_name":"Acme Retail","status":"active"}""")
        val intent = Intent(standIn.app, ExceptionListActivity::class.java)
            .putExtra("entity", "customers").putExtra("exception_list", true).putExtra("filter_criteria", "Status.TaxMissing")
        ActivityScenario.launch<ExceptionListActivity>(intent).use { scenario ->
            val count = standIn.await {
                var rows: Int? = null
                scenario.onActivity { a -> rows = a.findViewById<RecyclerView>(R.id.exception_list_recycler)?.adapter?.itemCount?.takeIf { it > 0 } }
                rows
            }
            var shown = ""
            scenario.onActivity { a -> shown = "empty=" + a.findViewById<android.view.View>(R.id.exception_list_empty_layout)?.visibility +
                " rows=" + a.contentResolver.query(com.zoho.invoice.provider.ProviderContracts.Customers.CONTENT_URI, null, null, null, null)?.use { c -> c.count } }
            assertEquals("requests=${standIn.server.requests} $shown", 1, count)
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/contacts?") && it.contains("filter_by=Status.TaxMissing") })
        }
    }
}
