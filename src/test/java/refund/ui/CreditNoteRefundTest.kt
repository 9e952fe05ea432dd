package refund.ui

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A credit note's "Refund" (the create screen the details open with entity "refund") loads the refund form of the credit note and saves the refund on it (474). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreditNoteRefundTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun refundOfACreditNoteIsSavedOnIt() {
        standIn.signInWithOrganization("700")
        standIn.server.add("creditnotes", """{"creditnote_id":"611","creditnote_number":"CN-3","customer_name":"Acme","status":"open","total":80.0,"balance":80.0}""")

        val intent = Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "refund")
            .putExtra("parent_transaction_id", "611").putExtra("parent_transaction_number", "CN-3").putExtra("parent_module", "credit_notes").putExtra("transaction_id", "")
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/creditnotes/refunds?") && "creditnote_id=611" in it } })
            var fragment: CreateRefundFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<CreateRefundFragment>().firstOrNull() }; fragment?.mPresenter?.refundDetails }
            // The form opens on the credit note's balance.
            assertEquals(80.0, standIn.await { fragment!!.binding?.amount?.text?.toString()?.toDoubleOrNull() })
            scenario.onActivity {
                fragment!!.binding!!.amount.text = "30"
                fragment!!.binding!!.description.text = "Returned goods"
                fragment!!.binding!!.toolbar.root.menu.performIdentifierAction(0, 0)
            }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/creditnotes/611/refunds") } })
            val refund = standIn.server.records["creditnotes"]!!["611"]!!.getAsJsonArray("refunds")[0].asJsonObject
            assertEquals(30.0, refund.get("amount").asDouble, 0.0)
            assertEquals("Returned goods", refund.get("description").asString)
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
    }
}
