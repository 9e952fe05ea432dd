package modules.subscription.details.unbilledcharges

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import modules.subscription.details.SubscriptionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** "Invoice now" of the unbilled charges tab (169): the charges become an invoice of the customer, and the screen reloads without the tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvoiceNowTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun ActivityScenario<DetailsActivity>.pager(): ViewPager2? {
        var p: ViewPager2? = null
        onActivity { a -> p = a.findViewById(R.id.view_pager) }
        return p
    }

    @Test
    fun theUnbilledChargesAreInvoiced() {
        standIn.signInWithOrganization()
        val chargeId = standIn.server.add("unbilledcharges", """{"sub_total":30.0,"total":30.0,"sub_total_formatted":"$30.00","total_formatted":"$30.00",
            "unbilled_charge_items":[{"unbilled_charge_item_id":"901","name":"Extra seats","quantity_formatted":"3","price_formatted":"$10.00","item_total":30.0,"item_total_formatted":"$30.00"}]}""")
            .get("unbilled_charge_id").asString
        val id = standIn.server.add("subscriptions", """{"customer_id":"701","customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-51",
            "unbilled_charge_id":"$chargeId","isUnBilledChargesApplicable":true}""").get("subscription_id").asString
        ActivityScenario.launch<DetailsActivity>(Intent(standIn.app, DetailsActivity::class.java).putExtra("entity", "subscription").putExtra("entity_id", id)).use {
            val pager = standIn.await { it.pager()?.takeIf { v -> (v.adapter?.itemCount ?: 0) == 4 } }!!
            it.onActivity { pager.setCurrentItem(1, false) }
            val button = standIn.await {
                var b: View? = null
                it.onActivity { a ->
                    b = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.childFragmentManager?.fragments
                        ?.filterIsInstance<SubscriptionUnbilledChargesFragment>()?.firstOrNull()?.view?.findViewById<View>(R.id.invoice_now_btn)?.takeIf { v -> v.visibility == View.VISIBLE }
                }
                b
            }!!
            it.onActivity { button.performClick() }
            val invoice = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
            assertEquals("701", invoice.get("customer_id").asString)
            assertEquals(30.0, invoice.get("total").asDouble, 0.001)
            assertEquals("Extra seats", invoice.getAsJsonArray("line_items")[0].asJsonObject.get("name").asString)
            // The screen reloads the subscription, which has nothing unbilled left: the tab is gone.
            assertNotNull(standIn.await { it.pager()?.takeIf { v -> (v.adapter?.itemCount ?: 0) == 3 } })
        }
        assert(standIn.server.requests.any { it.startsWith("POST /api/v3/subscriptions/$id/unbilledcharges/invoice") })
    }
}
