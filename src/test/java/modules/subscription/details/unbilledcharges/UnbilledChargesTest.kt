package modules.subscription.details.unbilledcharges

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import java.time.Duration
import modules.subscription.details.SubscriptionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.openSubscription
import testing.texts

/**
 * The subscription details screen's unbilled charges tab: the stored charge's items (168), one waived with a reason (171), and
 * "Invoice now" (169) on the rest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UnbilledChargesTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun ActivityScenario<DetailsActivity>.tab(): View? {
        var tab: View? = null
        onActivity { a ->
            val details = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()
            // Null until the pager has created the tab's fragment and its view.
            tab = details?.childFragmentManager?.fragments?.filterIsInstance<SubscriptionUnbilledChargesFragment>()?.firstOrNull()?.view
        }
        return tab
    }

    /**
     * Each try moves the paused looper's clock forward, then yields the tab's texts only once
     * check passes.
     */
    private fun ActivityScenario<DetailsActivity>.shown(check: (List<String>) -> Boolean): List<String>? = standIn.await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        tab()?.let { texts(it) }?.takeIf(check)
    }

    @Test
    fun theTabShowsTheUnbilledChargesWaivesOneAndInvoicesTheRest() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        // Two items, 10 and 20, make the 30 total.
        val chargeId = standIn.server.add("unbilledcharges", """{"sub_total":30.0,"total":30.0,"sub_total_formatted":"$30.00","total_formatted":"$30.00",
            "unbilled_charge_items":[
              {"unbilled_charge_item_id":"901","name":"Setup fee","quantity_formatted":"1","price_formatted":"$10.00","item_total":10.0,"item_total_formatted":"$10.00"},
              {"unbilled_charge_item_id":"902","name":"Extra seats","quantity_formatted":"2","price_formatted":"$10.00","item_total":20.0,"item_total_formatted":"$20.00"}]}""")
            .get("unbilled_charge_id").asString
        // The subscription points to the charge by its id and marks unbilled charges as
        // applicable.
        val id = standIn.server.add("subscriptions", """{"customer_id":"701","customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-21",
            "unbilled_charge_id":"$chargeId","isUnBilledChargesApplicable":true}""").get("subscription_id").asString
        standIn.openSubscription("Acme Traders") {
            val pager = standIn.await {
                var p: ViewPager2? = null
                // More than three pages means the unbilled charges tab is in the pager.
                it.onActivity { a -> p = a.findViewById<ViewPager2>(R.id.view_pager)?.takeIf { v -> (v.adapter?.itemCount ?: 0) > 3 } }
                p
            }!!
            // false skips the smooth scroll, so page 1 shows at once.
            it.onActivity { pager.setCurrentItem(1, false) }
            // Both items and the 30 total must be shown.
            assertNotNull(it.shown { s -> s.containsAll(listOf("Setup fee", "Extra seats", "$30.00")) })

            // Each row is tagged with its item's id.
            val row = it.tab()!!.findViewWithTag<View>("901")
            it.onActivity { row.performClick() }
            val dialog = standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            it.onActivity {
                dialog.findViewById<EditText>(R.id.reason)!!.setText("Charged twice")
                // The reason is set before the save, so the waive request goes out with it.
                dialog.findViewById<View>(R.id.save)!!.performClick()
            }
            // The charge keeps the other item, and the tab reloads it.
            assertNotNull(it.shown { s -> "Setup fee" !in s && s.containsAll(listOf("Extra seats", "$20.00")) })
            // After the waive, the stored charge keeps only the second item.
            val items = standIn.server.records["unbilledcharges"]!![chargeId]!!.getAsJsonArray("unbilled_charge_items")
            assertEquals(listOf("902"), items.map { i -> i.asJsonObject.get("unbilled_charge_item_id").asString })
            // The waive is a POST to the charge's path followed by the item's id.
            assert(standIn.server.requests.any { r -> r.startsWith("POST /api/v3/unbilledcharges/$chargeId/901") })

            // "Invoice now" (169): what is left becomes an invoice of the customer, and the screen reloads without the tab.
            val button = standIn.await { it.tab()?.findViewById<View>(R.id.invoice_now_btn)?.takeIf { v -> v.visibility == View.VISIBLE } }!!
            // Clicked once the button is visible in the reloaded tab.
            it.onActivity { button.performClick() }
            // The first invoice the server stores is the one made from the charge.
            val invoice = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
            assertEquals("701", invoice.get("customer_id").asString)
            // The invoice is for 20: the 30 charge minus the waived 10 item.
            assertEquals(20.0, invoice.get("total").asDouble, 0.001)
            assertEquals("Extra seats", invoice.getAsJsonArray("line_items")[0].asJsonObject.get("name").asString)
            // The page count falls back to three once the tab is gone after the reload.
            assertNotNull(standIn.await { pager.takeIf { v -> (v.adapter?.itemCount ?: 0) == 3 } })
        }
        // Checked after the screen closed: invoicing uses the subscription's unbilled charges
        // invoice path.
        assert(standIn.server.requests.any { it.startsWith("POST /api/v3/subscriptions/$id/unbilledcharges/invoice") })
    }
}
