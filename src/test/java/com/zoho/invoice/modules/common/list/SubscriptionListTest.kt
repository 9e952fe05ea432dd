/*
 * Covers the subscriptions list opened from the drawer, in two tests. The first seeds one live
 * subscription and checks the list's request, the exact text order of its row and the intent its
 * tap starts. It then deletes the subscription from DetailsActivity while the list is held at
 * STARTED, and expects the row gone after resume. The second seeds a live and a cancelled
 * subscription, expects only the live one at first, and touches the All filter tab. That touch
 * must send a request filtered by SubscriptionStatus.All.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import modules.subscription.details.SubscriptionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.fromDrawer
import testing.onScreen
import testing.texts
import testing.textsNotApart
import testing.touch

/** The drawer's "subscription" key opens the subscriptions list in the main screen, filled from the server (627); a row deleted on its details leaves it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun subscriptionListShowsTheServersSubscriptions() {
        standIn.signInWithOrganization("700", "Acme", "subscription")
        // The JSON sets no subscription_id, so the id read from add's returned record is later
        // compared with the entity_id the tapped row sends.
        val id = standIn.server.add("subscriptions", """{"customer_id":"11","customer_name":"Acme Traders","plan_name":"Gold","plan_code":"gold","amount":30,"status":"live","subscription_number":"SUB-00042",
            "amount_formatted":"${'$'}30.00","next_billing_at":"2027-01-01","pause_date":"2027-01-15"}""").get("subscription_id").asString

        standIn.fromDrawer(R.id.nav_subscriptions) { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            assertEquals("subscription", list?.arguments?.getString("entity"))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/subscriptions") } })
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).firstOrNull { it.contains("Acme Traders") } } })
            // Tapping the row opens the subscription's details.
            val rows = standIn.await { list!!.binding?.recyclerView?.takeIf { it.childCount >= 1 } }!!
            // The row reads its texts apart (customer, amount, pause date, status, and the next renewal under its label), each with room.
            val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
            // Worked order: the customer name, $30.00 from amount_formatted, pause_date 2027-01-15
            // as sent, status live, then the label, and next_billing_at 2027-01-01 shown as 01 Jan
            // 2027. The pause date keeps the server's form while the renewal date is reformatted.
            assertEquals(listOf("Acme Traders", "${'$'}30.00", "2027-01-15", "live", "Next renewal on", "01 Jan 2027"), texts(row))
            assertEquals(emptyList<String>(), textsNotApart(row))
            scenario.onActivity { rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
            val opened = standIn.nextStarted()!!
            assertEquals("subscription", opened.getStringExtra("entity"))
            assertEquals(id, opened.getStringExtra("entity_id"))

            // Deleted on its details while the list waits behind them: back on the list, its row is gone.
            scenario.moveToState(Lifecycle.State.STARTED)
            ActivityScenario.launch<DetailsActivity>(opened).use { details ->
                val toolbar = standIn.await {
                    var found: Toolbar? = null
                    // The toolbar is found by R.id.toolbar inside the details fragment's view, and
                    // counts only once delete is visible on it.
                    details.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.view?.findViewById(R.id.toolbar) }
                    found?.takeIf { it.menu.findItem(R.id.delete)?.isVisible == true }
                }!!
                details.onActivity { toolbar.menu.performIdentifierAction(R.id.delete, 0) }
                // AlertDialog.BUTTON_POSITIVE is the same constant as
                // DialogInterface.BUTTON_POSITIVE used in the other lists' tests.
                standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                assertNotNull(standIn.await { var done = false; details.onActivity { a -> done = a.isFinishing }; done.takeIf { it } })
            }
            scenario.moveToState(Lifecycle.State.RESUMED)
            // Any text containing the customer's name keeps the wait going.
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { t -> t.none { it.contains("Acme Traders") } } } })
        }
    }

    /** The list opens on the live subscriptions; its filter tabs show beside the sort button, and a touch on All lists every one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun allTabListsEverySubscription() {
        standIn.signInWithOrganization("700", "Acme", "subscription")
        standIn.server.add("subscriptions", """{"customer_id":"11","customer_name":"Acme Traders","plan_name":"Gold","plan_code":"gold","amount":30,"status":"live","subscription_number":"SUB-00042"}""")
        standIn.server.add("subscriptions", """{"customer_id":"12","customer_name":"Birch Farms","plan_name":"Gold","plan_code":"gold","amount":30,"status":"cancelled","subscription_number":"SUB-00043"}""")

        standIn.fromDrawer(R.id.nav_subscriptions) { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            // The list opens on live subscriptions, so only Acme Traders is expected here, and the
            // cancelled Birch Farms must be absent.
            val rows = standIn.await { list!!.binding?.recyclerView?.takeIf { "Acme Traders" in texts(it) } }!!
            assertEquals(false, "Birch Farms" in texts(rows))
            // all is non-null only when tab2Label reads All and onScreen reports it drawn, and the
            // failure message prints the tab strip's size and texts.
            val all = standIn.await { list!!.binding?.filterTabs?.tab2Label?.takeIf { it.text == "All" && onScreen(it) } }
            val tabs = list!!.binding!!.filterTabs
            assertNotNull("no All tab drawn: ${tabs.tabScrollView.width}x${tabs.tabScrollView.height} ${texts(tabs.root)}", all)
            touch(all!!)
            // The same recycler view, kept from before the touch, must now show both customers.
            assertNotNull(standIn.await { texts(rows).takeIf { "Acme Traders" in it && "Birch Farms" in it } })
            // Worked request: the last subscriptions GET carries filter_by=SubscriptionStatus.All,
            // sorts by created_at descending, and asks for page 1 of 200.
            assertEquals("GET /api/v3/subscriptions?organization_id=700&formatneeded=true&filter_by=SubscriptionStatus.All&sort_column=created_at&sort_order=descending&page=1&per_page=200", standIn.server.requests.last { it.startsWith("GET /api/v3/subscriptions") })
        }
    }
}
