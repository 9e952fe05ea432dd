package modules.subscription.actions.cancel

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.zsm.R
import modules.subscription.details.SubscriptionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.openSubscription

/**
 * Cancelling from the details screen: the menu's Cancel, "on next renewal" picked, loads the churn settings (268) and the
 * subscription (634), the cancel screen opens with both, and "at term end" with a reason cancels the subscription on the server (635).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CancelSubscriptionTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun cancelAtTermEndWithReasonCancelsTheSubscription() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        val id = standIn.server.add("subscriptions", """{"customer_id":"11","customer_name":"Acme Traders","plan_code":"gold","amount":30,"status":"live","next_billing_at":"2026-12-31",
            "coupon":{"coupon_code":"SAVE5","discount_value":5}}""")
            .get("subscription_id").asString
        // The menu's Cancel offers "immediately" or "on next renewal"; the latter opens the cancel screen.
        val intent = standIn.openSubscription("Acme Traders") { scenario ->
            val toolbar = standIn.await {
                var found: Toolbar? = null
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.view?.findViewById<Toolbar>(R.id.toolbar) }
                found?.takeIf { it.menu.findItem(R.id.cancel_subscription)?.isVisible == true }
            }!!
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.cancel_subscription, 0) }
            val options = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            scenario.onActivity { options.listView.performItemClick(null, 1, 1L) }
            standIn.nextStarted()!!
        }
        assertEquals("$intent ${intent.extras?.keySet()}", CancelSubscriptionActivity::class.java.name, intent.component?.className)
        ActivityScenario.launchActivityForResult<CancelSubscriptionActivity>(intent).use { scenario ->
            // The term's end, as the server computes it for the subscription it stores (its next billing).
            scenario.onActivity { assertTrue(it.findViewById<TextView>(R.id.title_text).text.endsWith("2026-12-31")) }
            scenario.onActivity { it.findViewById<android.view.View>(R.id.save_button).performClick() }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.reason_cancellation)!!.setText("Too costly")
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/subscriptions/$id/cancel") } })
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
        // At the term's end: the subscription runs to the term's end, non-renewing, as the other-details tab reads it.
        assertEquals("non_renewing", standIn.server.records["subscriptions"]!![id]!!.get("status").asString)

        // Cancelled now, from the details' menu (the list's All tab: it opens on the live ones): "immediately", Yes, a reason, OK;
        // the other-details tab shows the day.
        standIn.openSubscription("Acme Traders", all = true) { scenario ->
            val toolbar = standIn.await {
                var found: Toolbar? = null
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.view?.findViewById<Toolbar>(R.id.toolbar) }
                found?.takeIf { it.menu.findItem(R.id.cancel_subscription)?.isVisible == true }
            }!!
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.cancel_subscription, 0) }
            val options = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.listView != null } }!!
            scenario.onActivity { options.listView.performItemClick(null, 0, 0L) }
            val confirm = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it !== options } }!!
            scenario.onActivity { confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
            val reason = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<EditText>(R.id.reason_cancellation)?.isShown == true } }!!
            scenario.onActivity {
                reason.findViewById<EditText>(R.id.reason_cancellation)!!.setText("Moved away")
                reason.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            assertNotNull(standIn.await { standIn.server.records["subscriptions"]!![id]!!.get("status").asString.takeIf { it == "cancelled" } })
            val pager = standIn.await {
                var pager: androidx.viewpager2.widget.ViewPager2? = null
                scenario.onActivity { a -> pager = a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)?.takeIf { p -> (p.adapter?.itemCount ?: 0) >= 3 } }
                pager
            }!!
            scenario.onActivity { pager.setCurrentItem(pager.adapter!!.itemCount - 1, false) }
            // The tab shows the day once the screen has reloaded the cancelled subscription (before, the term's end it was to cancel on).
            var value: String? = null
            val day = standIn.await {
                scenario.onActivity { a ->
                    val rows = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.childFragmentManager?.fragments
                        ?.filterIsInstance<app.dialogs3.SubscriptionOtherDetailsFragment>()?.firstOrNull()?.binding?.subscriptionDetailsContainer
                    value = (0 until (rows?.childCount ?: 0)).map { rows!!.getChildAt(it) }
                        .firstOrNull { it.findViewById<TextView>(R.id.label)?.text?.toString() == "Cancellation Date" }?.findViewById<TextView>(R.id.value)?.text?.toString()
                }
                value?.takeIf { it == java.time.LocalDate.now().toString() }
            }
            assertEquals(java.time.LocalDate.now().toString(), day ?: value)
        }
    }
}
