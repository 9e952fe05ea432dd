package modules.product.details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import modules.subscription.model.Coupon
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

/** A coupon opened from its product shows the server's coupon, is marked inactive there, and is deleted there. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CouponDetailsActivityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun couponIsShownMarkedInactiveAndDeleted() {
        standIn.signInWithOrganization("700", "Acme")
        standIn.server.add("coupons", """{"coupon_code":"SAVE10","name":"Save ten","status":"active","apply_to_plans":"none","apply_to_addons":"none"}""")

        // As ModuleNavigator.openDetailsModule("coupons") starts it with the coupon of the product's tab.
        val picked = Coupon().apply { coupon_code = "SAVE10" }
        val intent = Intent(standIn.app, CouponDetailsActivity::class.java).putExtra("entity", "coupons").putExtra("detailsObj", picked)
        ActivityScenario.launch<CouponDetailsActivity>(intent).use { scenario ->
            lateinit var activity: CouponDetailsActivity
            scenario.onActivity { activity = it }
            standIn.await { activity.presenter.coupon?.takeIf { activity.binding.detailsLayout.visibility == View.VISIBLE } }
            assertEquals("Save ten", activity.binding.nameText.text.toString())

            activity.onOptionsItemSelected(RoboMenuItem(2))
            standIn.await { activity.presenter.coupon?.status?.takeIf { it == "inactive" } }
            assertEquals("inactive", standIn.server.records["coupons"]!!["SAVE10"]!!.get("status").asString)

            activity.onOptionsItemSelected(RoboMenuItem(3))
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            standIn.await { activity.isFinishing.takeIf { it } }
            assertNull(standIn.server.records["coupons"]!!["SAVE10"])
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_changes_made", false))
        }
    }
}
