package modules.product.details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import java.time.Duration
import testing.StandInApp
import testing.productDetails
import testing.productTabRow
import testing.tapMenuItem
import testing.texts

/** A coupon opened from its product's coupons tab shows the server's coupon, is marked inactive there, and is deleted there (by a role that may delete coupons). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CouponDetailsActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own app and
     * server; stop closes them after each test.
     */
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The rows of the shown tab lists under [view]. */
    private fun rows(view: View): List<View> = when {
        // Only the tab list counts, and only while it is shown and laid out with a nonzero width.
        // This keeps rows of tabs that are not on screen out of the result. Only the children the
        // RecyclerView currently holds are returned.
        view is RecyclerView && view.id == R.id.list_recycler_view && view.isShown && view.width > 0 -> (0 until view.childCount).map { view.getChildAt(it) }
        // Any other container is searched recursively, so nesting depth does not matter; leaf
        // views that are not the list contribute nothing.
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun couponIsShownMarkedInactiveAndDeleted() {
        standIn.signInWithOrganization("700", "Acme", "product")
        // add returns the stored JSON, and the product_id the server assigned is read back so that
        // plans and coupons can point to this product.
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","product_id":"$productId"}""")
        // The coupon applies to the selected plan gold, which is why the details later list "Gold
        // (gold)", the plan's name followed by its code.
        standIn.server.add("coupons", """{"coupon_code":"SAVE10","name":"Save ten","status":"active","apply_to_plans":"select","plans":[{"plan_code":"gold"}],"apply_to_addons":"none","product_id":"$productId",
            "type":"one_time","discount_by":"percentage","discount_value":10.0,"expiry_at":"2027-01-31"}""")

        // The product's details, its coupons tab (the third), the coupon's row.
        val intent = standIn.productDetails("Cloud backup")
        // use closes the product screen when the block ends, so the coupon details are started by
        // the test from the recorded intent, not by the product screen.
        ActivityScenario.launch<DetailsActivity>(intent).use { product ->
            val tabs = standIn.await { var t: com.google.android.material.tabs.TabLayout? = null; product.onActivity { a -> t = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ProductDetailsFragment)?.binding?.tabs?.takeIf { it.tabCount == 3 } }; t }!!
            // Index 2 is the third tab, the coupons tab.
            product.onActivity { tabs.getTabAt(2)!!.select() }
            // Each try advances the paused main looper by 50 ms so that the tab switch and layout
            // run, then looks for the row whose texts include the coupon's name.
            val row = standIn.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); var r: View? = null; product.onActivity { a -> r = rows(a.window.decorView).firstOrNull { "Save ten" in texts(it) } }; r }!!
            // The row shows the coupon's type, discount and expiry as the server words them.
            assertTrue(texts(row).toString(), texts(row).containsAll(listOf("One Time", "10.00%")) && texts(row).any { it.endsWith(" 2027-01-31") } && texts(row).none { "null" in it })
            // The click starts the coupon details; nextStarted below picks up that intent.
            product.onActivity { row.performClick() }
        }
        ActivityScenario.launch<CouponDetailsActivity>(standIn.nextStarted()).use { scenario ->
            lateinit var activity: CouponDetailsActivity
            scenario.onActivity { activity = it }
            // Both conditions are needed: the presenter holds the loaded coupon and the details
            // layout has been made visible.
            standIn.await { activity.presenter.coupon?.takeIf { activity.binding.detailsLayout.visibility == View.VISIBLE } }
            assertEquals("Save ten", activity.binding.nameText.text.toString())
            assertTrue(texts(activity.binding.detailsContainer).containsAll(listOf("Valid Until", "2027-01-31", "One Time", "Gold (gold)")))

            // Renamed on the form that Edit opens: the details show the new name.
            standIn.await { runCatching { activity.tapMenuItem(1) }.getOrNull() }
            val edit = standIn.nextStarted()!!
            // The form is launched for a result so that form.result can be read once the form
            // finishes.
            ActivityScenario.launchActivityForResult<modules.product.create.CreateCouponActivity>(edit).use { form ->
                lateinit var coupon: modules.product.create.CreateCouponActivity
                form.onActivity { coupon = it }
                standIn.await { coupon.binding.scrollviewDetail.takeIf { it.visibility == View.VISIBLE } }
                assertEquals("Save ten", coupon.binding.couponName.text.toString())
                coupon.binding.couponName.setText("Save more")
                // Item 0 on the form saves it.
                coupon.tapMenuItem(0)
                // Any failure reading the result becomes null, so await keeps trying until the
                // form has finished with a result.
                val result = standIn.await { runCatching { form.result }.getOrNull() }!!
                // The form's result is handed to the details as the result for the edit intent;
                // the assertions below expect the details to show the renamed coupon after this.
                scenario.onActivity { shadowOf(it).receiveResult(edit, result.resultCode, result.resultData) }
            }
            // Server coupon records are keyed by coupon code, here SAVE10.
            assertEquals("Save more", standIn.server.records["coupons"]!!["SAVE10"]!!.get("name").asString)
            assertEquals("Save more", activity.binding.nameText.text.toString())
            assertTrue(texts(activity.binding.detailsContainer).containsAll(listOf("Valid Until", "2027-01-31", "One Time", "Gold (gold)")))

            // Item 2 marks the coupon inactive; the wait below ends when the presenter's copy has
            // status inactive.
            standIn.await { runCatching { activity.tapMenuItem(2) }.getOrNull() }
            standIn.await { activity.presenter.coupon?.status?.takeIf { it == "inactive" } }
            assertEquals("inactive", standIn.server.records["coupons"]!!["SAVE10"]!!.get("status").asString)

            // Item 3 is Delete, and its confirmation dialog is accepted with the positive button.
            standIn.await { runCatching { activity.tapMenuItem(3) }.getOrNull() }
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            standIn.await { activity.isFinishing.takeIf { it } }
            assertNull(standIn.server.records["coupons"]!!["SAVE10"])
            // On finishing after the delete, the details set RESULT_OK with is_changes_made true.
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_changes_made", false))
        }
    }

    @Test
    fun couponLimitedToFiveRedemptionsShowsItsLimitInItsDetailsAndItsEditForm() {
        standIn.signInWithOrganization("700", "Acme", "product")
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        // The server words the limit as a decimal.
        standIn.server.add("coupons", """{"coupon_code":"FIVE","name":"Five uses","status":"active","apply_to_plans":"all","apply_to_addons":"none","product_id":"$productId",
            "type":"one_time","discount_by":"percentage","discount_value":10.0,"max_redemption":"5.00"}""")
        // The user's role may view, add and edit coupons but not delete them; the start stores the role.
        standIn.server.add("organizations", """{"organization_id":"700","name":"Acme","features":["product"],"preferences":{"is_subscription_enabled":true}}""")
        // The coupon permission has can_view, can_create and can_edit, but no can_delete.
        standIn.server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true,"permission":{"products":{"can_view":true,"can_create":true},
            "plan":{"can_view":true,"can_create":true},"addon":{"can_view":true,"can_create":true},"coupon":{"can_view":true,"can_create":true,"can_edit":true}}}""")

        // The coupon's row on the product's coupons tab, its details.
        ActivityScenario.launch<CouponDetailsActivity>(standIn.productTabRow(standIn.productDetails("Cloud backup"), 2, "Five uses")).use { scenario ->
            lateinit var activity: CouponDetailsActivity
            scenario.onActivity { activity = it }
            standIn.await { activity.presenter.coupon?.takeIf { activity.binding.detailsLayout.visibility == View.VISIBLE } }
            assertEquals("Five uses", activity.binding.nameText.text.toString())
            // windowed(2) checks that the label "Maximum Redemptions" is immediately followed by
            // its value "5" in the details texts.
            assertTrue(texts(activity.binding.detailsContainer).toString(), texts(activity.binding.detailsContainer).windowed(2).contains(listOf("Maximum Redemptions", "5")))

            // Their Edit: the form holds the limit.
            standIn.await { runCatching { activity.tapMenuItem(1) }.getOrNull() }
            ActivityScenario.launch<modules.product.create.CreateCouponActivity>(standIn.nextStarted()!!).use { form ->
                lateinit var coupon: modules.product.create.CreateCouponActivity
                form.onActivity { coupon = it }
                standIn.await { coupon.binding.scrollviewDetail.takeIf { it.visibility == View.VISIBLE } }
                assertEquals("Five uses", coupon.binding.couponName.text.toString())
                assertEquals("5.00", coupon.binding.maxRedemption.text.toString())
            }
            // Its menu offers no Delete.
            assertTrue(runCatching { activity.tapMenuItem(3) }.isFailure)
        }
    }
}
