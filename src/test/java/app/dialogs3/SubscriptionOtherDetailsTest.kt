/*
 * Drives a subscription's details screen to its last pager page, checks the other-details tab's
 * rows, then edits two values through dialogs. Records added to standIn's server before the screen
 * opens are what it shows. Each edit waits first for the matching dialog, then for the server
 * record to change, and then for the tab's text to change. tab() and dialogWith() are re-run
 * inside waits, because the fragment and the dialog appear only as the paused looper advances.
 */
package app.dialogs3

import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.openSubscription

/** The other-details tab of a subscription's details screen: its rows, and the salesperson and reference number changed from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionOtherDetailsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /**
     * Goes from the activity's fragments to the first SubscriptionDetailsFragment, then through
     * its child fragment manager to the other-details fragment. It returns null while either is
     * not yet attached, so callers can retry it inside a wait.
     */
    private fun ActivityScenario<DetailsActivity>.tab(): SubscriptionOtherDetailsFragment? {
        var tab: SubscriptionOtherDetailsFragment? = null
        onActivity { a ->
            tab = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<SubscriptionOtherDetailsFragment>()?.firstOrNull()
        }
        return tab
    }

    /**
     * Returns the latest dialog only when it is a showing AlertDialog whose view with id is a T.
     * Reified T makes the is-check possible, so a wait for the Spinner picker is not satisfied by
     * the EditText entry dialog, or the other way round.
     */
    private inline fun <reified T> dialogWith(id: Int): AlertDialog? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<android.view.View>(id) is T }

    @Test
    fun theSalespersonAndReferenceNumberAreChanged() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        standIn.server.add("salespersons", """{"salesperson_id":"501","salesperson_name":"Dana Reyes"}""")
        standIn.server.add("salespersons", """{"salesperson_id":"502","salesperson_name":"Lee Park"}""")
        // The customer is stored as a contact: the server shows it with the subscription that names it.
        standIn.server.add("contacts", """{"contact_id":"801","contact_name":"Acme Traders","email":"ap@acme.test","billing_address":{"city":"Austin","country":"USA"}}""")
        // add returns the stored record with its generated subscription_id, which the later
        // lookups in the server's records use.
        val id = standIn.server.add("subscriptions", """{"customer_id":"801","customer_name":"Acme Traders","status":"live","subscription_number":"SUB-21",
            "plan":{"name":"Gold"},"reference_id":"PO-7","salesperson_id":"501","salesperson_name":"Dana Reyes",
            "custom_fields":[{"label":"Region","value":"South"}]}""").get("subscription_id").asString
        standIn.openSubscription("Acme Traders") { scenario ->
            val pager = standIn.await {
                var pager: ViewPager2? = null
                // A null result keeps the wait going until the adapter reports at least three
                // pages, and only then is the last one selected.
                scenario.onActivity { a -> pager = a.findViewById<ViewPager2>(R.id.view_pager)?.takeIf { p -> (p.adapter?.itemCount ?: 0) >= 3 } }
                pager
            }!!
            scenario.onActivity { pager.setCurrentItem(pager.adapter!!.itemCount - 1, false) }
            // Waiting for the salesperson row's text, and not just for the fragment, makes sure
            // the subscription is bound before the other rows are read.
            val tab = standIn.await { scenario.tab()?.takeIf { it.binding?.BottomSheets?.bodyText?.text?.toString() == "Dana Reyes" } }!!
            val binding = tab.binding!!
            assertEquals("PO-7", binding.attachmentPreview.bodyText.text.toString())
            assertEquals("SUB-21", (binding.subscriptionOptionsNested.getChildAt(0) as android.view.ViewGroup).let { row ->
                (row.getChildAt(1) as android.widget.TextView).text.toString() })
            // The activation date, as the server keeps it for the subscription it stores (live from today).
            val rows = binding.subscriptionDetailsContainer
            // The activation date row is found by its label among the container's children and
            // compared with today in yyyy-MM-dd form.
            assertEquals(java.time.LocalDate.now().toString(), (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.label)?.text?.toString() == "Subscription activation date" }
                ?.findViewById<android.widget.TextView>(R.id.value)?.text?.toString())
            assertEquals("Austin\nUSA", binding.addressText.text.toString())
            assertEquals("ap@acme.test", binding.addressTv.text.toString())
            assertEquals("South", ((binding.customFieldsLayout.getChildAt(0) as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString())

            // The salesperson: the organization's salespersons are offered, the chosen one is saved and shown.
            scenario.onActivity { binding.BottomSheets.iconView.performClick() }
            val picker = standIn.await { dialogWith<Spinner>(R.id.spinner) }!!
            scenario.onActivity {
                // Position 2 is expected to select salesperson 502, the second of the two added.
                picker.findViewById<Spinner>(R.id.spinner)!!.setSelection(2)
                picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            // takeIf yields null until the stored salesperson_id is 502, so the wait ends only
            // once the server record has changed.
            assertNotNull(standIn.await { standIn.server.records["subscriptions"]!![id]!!.get("salesperson_id").asString.takeIf { it == "502" } })
            assertNotNull(standIn.await { binding.BottomSheets.bodyText.text.toString().takeIf { it == "Lee Park" } })

            // The reference number.
            scenario.onActivity { binding.attachmentPreview.iconView.performClick() }
            val entry = standIn.await { dialogWith<EditText>(R.id.notes) }!!
            scenario.onActivity {
                entry.findViewById<EditText>(R.id.notes)!!.setText("PO-8")
                entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            assertNotNull(standIn.await { standIn.server.records["subscriptions"]!![id]!!.get("reference_id").asString.takeIf { it == "PO-8" } })
            assertNotNull(standIn.await { binding.attachmentPreview.bodyText.text.toString().takeIf { it == "PO-8" } })
        }
        // This is checked after the scenario closes: the salesperson change must have gone through
        // its own PUT endpoint under the subscription's id.
        assert(standIn.server.requests.any { it.startsWith("PUT /api/v3/subscriptions/$id/salesperson") })
    }
}
