package modules.product.details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import modules.subscription.model.Plan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp

/** A plan opened from its product's plans tab is shown, marked inactive on the server, and deleted there. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionItemDetailsActivityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun planIsShownMarkedInactiveAndDeleted() {
        standIn.signInWithOrganization("700", "Acme")
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","status":"active","product_id":"55"}""")

        // As DetailsSubModuleFragment's plans tab opens it through ModuleNavigator.openDetailsModule("plans").
        val picked = Plan().apply { code = "gold"; name = "Gold"; status = "active"; product_id = "55" }
        val intent = Intent(standIn.app, SubscriptionItemDetailsActivity::class.java)
            .putExtra("entity", "plans").putExtra("detailsObj", picked).putExtra("product_id", "55")
        ActivityScenario.launch<SubscriptionItemDetailsActivity>(intent).use { scenario ->
            lateinit var activity: SubscriptionItemDetailsActivity
            scenario.onActivity { activity = it }
            assertEquals("Gold", activity.findViewById<TextView>(R.id.name_text).text.toString())
            val rows = activity.findViewById<LinearLayout>(R.id.details_container)
            val values = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.value_text).text.toString() }
            assertTrue(values.contains("gold"))

            activity.onOptionsItemSelected(RoboMenuItem(2))
            standIn.await { activity.mPstr.plan?.status?.takeIf { it == "inactive" } }
            assertEquals("inactive", standIn.server.records["plans"]!!["gold"]!!.get("status").asString)
            assertEquals("inactive", activity.findViewById<TextView>(R.id.status_text).text.toString())

            activity.onOptionsItemSelected(RoboMenuItem(3))
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            standIn.await { activity.isFinishing.takeIf { it } }
            assertNull(standIn.server.records["plans"]!!["gold"])
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_changes_made", false))
        }
    }
}
