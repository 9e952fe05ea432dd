package modules.product.details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.productDetails
import testing.tapMenuItem

/** A plan opened from its product's plans tab is shown, marked inactive on the server, and deleted there. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionItemDetailsActivityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun planIsShownMarkedInactiveAndDeleted() {
        standIn.signInWithOrganization("700", "Acme", "product", "plans")
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","status":"active","product_id":"$productId"}""")
        // A unit-priced addon whose single bracket price 5 is expected as "5.00" in its details.
        standIn.server.add("addons", """{"addon_code":"storage","name":"Extra storage","status":"active","type":"one_time","pricing_scheme":"unit","price_brackets":[{"price":5}],"product_id":"$productId"}""")

        // Its row tapped on its product's plans tab.
        val product = standIn.productDetails("Cloud backup")
        // use returns the block's last value, so intent is the one nextStarted gives after the row
        // is tapped.
        val intent = ActivityScenario.launch<DetailsActivity>(product).use { scenario ->
            val row = standIn.await { var found: View? = null; scenario.onActivity { a -> found = a.findViewById<RecyclerView>(R.id.list_recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView }; found }!!
            scenario.onActivity { row.performClick() }
            standIn.nextStarted()!!
        }
        ActivityScenario.launch<SubscriptionItemDetailsActivity>(intent).use { scenario ->
            lateinit var activity: SubscriptionItemDetailsActivity
            scenario.onActivity { activity = it }
            // The name is read with no wait, so it must already be shown right after launch.
            assertEquals("Gold", activity.findViewById<TextView>(R.id.name_text).text.toString())
            val rows = activity.findViewById<LinearLayout>(R.id.details_container)
            // Every row in details_container holds a value_text; their values are collected in row
            // order.
            val values = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.value_text).text.toString() }
            // "gold" is the plan code that the details list among their values.
            assertTrue(values.contains("gold"))

            activity.tapMenuItem(2)
            // The wait ends when the presenter's plan reports status inactive.
            standIn.await { activity.mPstr.plan?.status?.takeIf { it == "inactive" } }
            assertEquals("inactive", standIn.server.records["plans"]!!["gold"]!!.get("status").asString)
            assertEquals("inactive", activity.findViewById<TextView>(R.id.status_text).text.toString())

            activity.tapMenuItem(3)
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            standIn.await { activity.isFinishing.takeIf { it } }
            assertNull(standIn.server.records["plans"]!!["gold"])
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_changes_made", false))
        }

        // An addon, its row tapped on the product's addons tab: shown with its price, marked inactive and deleted on the server.
        val addonIntent = ActivityScenario.launch<DetailsActivity>(product).use { scenario ->
            val tabs = standIn.await { var shown: com.google.android.material.tabs.TabLayout? = null; scenario.onActivity { a -> shown = a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount == 3 } }; shown }!!
            // Index 1 is the addons tab.
            scenario.onActivity { tabs.getTabAt(1)!!.select() }
            // The addon's name view counts only once it has text and is shown, that is, once the
            // addons page is on screen.
            val name = standIn.await { var shown: TextView? = null; scenario.onActivity { a -> shown = a.findViewById<TextView>(R.id.addon_row_name)?.takeIf { it.text.isNotEmpty() && it.isShown } }; shown }!!
            // Walking up from the name view to the direct child of the RecyclerView gives the
            // row's item view, which handles the click.
            scenario.onActivity { var row: View = name; while (row.parent !is RecyclerView) row = row.parent as View; row.performClick() }
            standIn.nextStarted()!!
        }
        ActivityScenario.launch<SubscriptionItemDetailsActivity>(addonIntent).use { scenario ->
            lateinit var activity: SubscriptionItemDetailsActivity
            scenario.onActivity { activity = it }
            assertEquals("Extra storage", activity.findViewById<TextView>(R.id.name_text).text.toString())
            val rows = activity.findViewById<LinearLayout>(R.id.details_container)
            val values = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.value_text).text.toString() }
            assertTrue(values.toString(), values.containsAll(listOf("storage", "5.00")))

            activity.tapMenuItem(2)
            standIn.await { activity.mPstr.addon?.status?.takeIf { it == "inactive" } }
            assertEquals("inactive", standIn.server.records["addons"]!!["storage"]!!.get("status").asString)
            assertEquals("inactive", activity.findViewById<TextView>(R.id.status_text).text.toString())

            activity.tapMenuItem(3)
            // isShowing is also required, so that the wait ends on the addon's own confirmation
            // dialog and not on the plan's earlier one.
            standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            standIn.await { activity.isFinishing.takeIf { it } }
            assertNull(standIn.server.records["addons"]!!["storage"])
        }
    }
}
