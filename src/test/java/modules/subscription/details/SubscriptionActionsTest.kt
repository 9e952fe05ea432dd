package modules.subscription.details

import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The actions of a subscription's details screen (its toolbar menu) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionActionsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The subscription stored from [json] (its customer Acme Traders), its details opened from its row in the drawer's list. */
    private fun open(json: String, all: Boolean = false, block: (String, ActivityScenario<DetailsActivity>) -> Unit): String {
        // Sign-in comes first, so the organization exists before the subscription record is added.
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        // The id comes from the server's answer to the add, not from the JSON the test passes in.
        val id = standIn.server.add("subscriptions", json).get("subscription_id").asString
        // The block gets the id while the screen is open, and the same id is returned for checks
        // after it closes.
        standIn.openSubscription("Acme Traders", all) { block(id, it) }
        return id
    }

    /**
     * Null once the record is gone; the delete test relies on that.
     */
    private fun stored(id: String) = standIn.server.records["subscriptions"]!![id]

    /** Taps the menu item once the loaded subscription shows it. */
    private fun ActivityScenario<DetailsActivity>.tap(item: Int) {
        // Set inside the awaited block and read after it, because onActivity gives its result back
        // only through this variable.
        var toolbar: Toolbar? = null
        assertNotNull(standIn.await {
            onActivity { a ->
                val fragment = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()
                // findItem can return a hidden item, so the item must also be visible; until then
                // the block yields null and the wait goes on.
                toolbar = fragment?.view?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { it.menu.findItem(item)?.isVisible == true }
            }
            toolbar
        })
        // Reuses the toolbar found during the wait, so the item tapped is the one that was
        // checked.
        onActivity { toolbar!!.menu.performIdentifierAction(item, 0) }
    }

    private fun confirm() {
        // Waits only until an AlertDialog exists, then clicks its positive button; it does not
        // check that the dialog is showing.
        standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun reactivatingACancelledSubscriptionMakesItLive() {
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"cancelled","subscription_number":"SUB-1"}""", all = true) { id, it ->
            it.tap(R.id.reactivate)
            // Reactivation is checked by its request alone, with no confirm dialog in between.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { r -> r.startsWith("POST /api/v3/subscriptions/$id/reactivate") } })
            // Reloaded: a live subscription can be cancelled again.
            it.tap(R.id.cancel_subscription)
        }
        // Read after the screen closed: the server's record has turned live.
        assertEquals("live", stored(id)!!.get("status").asString)
    }

    @Test
    fun deletingTheSubscriptionClosesTheScreen() {
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-2"}""") { id, it ->
            it.tap(R.id.delete)
            confirm()
            // The confirm dialog must send the DELETE to the subscription's path.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { r -> r.startsWith("DELETE /api/v3/subscriptions/$id") } })
            // done.takeIf yields null while the activity is not finishing, so the wait lasts until
            // the screen closes itself.
            assertNotNull(standIn.await { var done = false; it.onActivity { a -> done = a.isFinishing }; done.takeIf { d -> d } })
        }
        // stored gives null because the server no longer holds the record.
        assertEquals(null, stored(id))
    }

    @Test
    fun meteredBillingIsTurnedOn() {
        // The flag starts false, so the menu item turns it on.
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-3","is_metered_billing":false}""") { id, it ->
            it.tap(R.id.metered_billing)
            // Waits for the server's record to turn true, which also shows the tap's request
            // arrived.
            assertNotNull(standIn.await { stored(id)!!.get("is_metered_billing").asBoolean.takeIf { on -> on } })
            // Reloaded: the menu offers to turn it off.
            assertNotNull(standIn.await {
                var title: String? = null
                it.onActivity { a -> title = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().first()
                    .requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.metered_billing)?.title?.toString() }
                // Compared with the string resource, so the check follows the app's text for
                // turning the flag off.
                title?.takeIf { t -> t == standIn.app.getString(R.string.zsm_disable_metered_billing) }
            })
        }
    }

    @Test
    fun aCouponIsAppliedAndRemoved() {
        // Stored before the screen opens, so the coupon list requested for the subscription can
        // offer it.
        standIn.server.add("coupons", """{"coupon_id":"SAVE10","coupon_code":"SAVE10","name":"Ten off","status":"active"}""")
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-4"}""") { id, it ->
            // What the start left showing at home stays out of the checks below.
            val atStart = ShadowDialog.getShownDialogs().filter { d -> d.isShowing }.toSet()
            it.tap(R.id.apply_coupon)
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { r -> r.startsWith("GET /api/v3/subscriptions/$id/coupons") } })
            // The coupon dialog is told apart from other dialogs by its spinner.
            val dialog = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { d -> d.findViewById<Spinner>(R.id.spinner) != null } }!!
            // The selected position decides which coupon the positive button applies.
            dialog.findViewById<Spinner>(R.id.spinner)!!.setSelection(1)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Waits for the server's record to get a coupon object before reading its code.
            assertNotNull(standIn.await { stored(id)!!.get("coupon") })
            assertEquals("SAVE10", stored(id)!!.getAsJsonObject("coupon").get("coupon_code").asString)
            // Applied and reloaded: no progress is left over the screen.
            assertNotNull(ShadowDialog.getShownDialogs().filter { d -> d.isShowing && d !in atStart }.map { d -> d.javaClass.name + testing.texts(d.window!!.decorView) }.toString(),
                standIn.await { ShadowDialog.getShownDialogs().none { d -> d.isShowing && d !in atStart }.takeIf { none -> none } })

            // The reloaded subscription now has a coupon, so the menu offers its removal.
            it.tap(R.id.remove_coupon)
            confirm()
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { r -> r.startsWith("DELETE /api/v3/subscriptions/$id/coupon") } })
            // Dialogs showing from the start are left out, so only what this flow opened counts.
            val gone = standIn.await { ShadowDialog.getShownDialogs().none { d -> d.isShowing && d !in atStart }.takeIf { none -> none } }
            assertNotNull(ShadowDialog.getShownDialogs().filter { d -> d.isShowing && d !in atStart }.map { d -> d.javaClass.name + testing.texts(d.window!!.decorView) }.toString(), gone)
        }
        // Removal deleted the coupon field from the stored record.
        assertFalse(stored(id)!!.has("coupon"))
        // Loads are matched with or without a query; two or more means the first open plus at
        // least one reload after an action.
        assertTrue(standIn.server.requests.count { it.startsWith("GET /api/v3/subscriptions/$id?") || it == "GET /api/v3/subscriptions/$id" } >= 2)
    }
}
