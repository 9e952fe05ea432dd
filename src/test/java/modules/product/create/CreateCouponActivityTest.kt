package modules.product.create

import android.app.Activity
import android.view.View
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import modules.product.details.CouponDetailsActivity
import modules.subscription.model.Coupon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.productDetails
import testing.productTabRow
import testing.tapProductMenu
import testing.tapMenuItem
import testing.texts
import testing.unlabelledInputs

/** A coupon added from a product's details is saved on the server under that product and goes back to the caller; edited, it is saved over the stored one. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateCouponActivityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savedCouponBelongsToItsProduct() {
        standIn.signInWithOrganization("700", "Acme", "product")
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","product_id":"$productId"}""")

        // The product's details (its row in the drawer's products list), Add coupon in their menu.
        val product = standIn.productDetails("Cloud backup")
        val intent = ActivityScenario.launch<DetailsActivity>(product).use { standIn.tapProductMenu(it, R.id.add_coupons) }
        assertEquals(CreateCouponActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<CreateCouponActivity>(intent).use { scenario ->
            lateinit var activity: CreateCouponActivity
            scenario.onActivity { activity = it }
            standIn.await { activity.binding.scrollviewDetail.takeIf { activity.mPstr.coupon != null && it.visibility == View.VISIBLE } }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The plan and addon pickers name what they pick.
            assertEquals(listOf("No plans", "No addons"), texts(activity.binding.associatePlansSpinner) + texts(activity.binding.associateAddonsSpinner))
            activity.binding.couponName.setText("Save ten")
            activity.binding.couponCode.setText("SAVE10")
            activity.binding.discountValue.setText("10")
            activity.binding.discounTypeSpinner.setSelection(1)
            // Selected plans: the product's plans are offered to tick.
            activity.binding.associatePlansSpinner.setSelection(2)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val gold = activity.binding.selectedPlansLayout.getChildAt(0) as android.widget.CheckBox
            assertEquals("Gold (gold)", gold.text.toString())
            gold.isChecked = true
            // Limited to three redemptions: the count field shows once that choice is picked.
            activity.binding.redemptionTypeRg.check(com.zoho.zsm.R.id.limited_times)
            activity.binding.redemptionTypeValue.setText("3")
            // Each field says what it is, the plans to tick and the count too.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(emptyList<String>(), unlabelledInputs(activity.binding.root))
            activity.tapMenuItem(0)

            standIn.await { activity.isFinishing.takeIf { it } }
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/coupons/editpage?") && it.contains("product_id=$productId") })
            val coupon = standIn.server.records["coupons"]!!.values.single()
            assertEquals("Save ten", coupon.get("name").asString)
            assertEquals("SAVE10", coupon.get("coupon_code").asString)
            assertEquals(10.0, coupon.get("discount_value").asDouble, 0.0)
            // Ten percent off the plan ticked, no addon: the keys the details screen maps back.
            assertEquals("percentage", coupon.get("discount_by").asString)
            assertEquals("select", coupon.get("apply_to_plans").asString)
            assertEquals("gold", coupon.getAsJsonArray("plans")[0].asJsonObject.get("plan_code").asString)
            assertEquals("none", coupon.get("apply_to_addons").asString)
            assertEquals(productId, coupon.get("product_id").asString)
            assertEquals("duration", coupon.get("type").asString)
            assertEquals(3, coupon.get("duration").asInt)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("SAVE10", (shadowOf(activity).resultIntent.getSerializableExtra("detailsObj") as Coupon).coupon_code)
        }

        // Edited from the coupon's details (its row on the product's coupons tab), their Edit, with the coupon they loaded: saved over the stored one.
        val edit = ActivityScenario.launch<CouponDetailsActivity>(standIn.productTabRow(product, 2, "Save ten")).use { details ->
            lateinit var activity: CouponDetailsActivity
            details.onActivity { activity = it }
            standIn.await { activity.presenter.coupon?.takeIf { activity.binding.detailsLayout.visibility == View.VISIBLE } }
            standIn.await { runCatching { activity.tapMenuItem(1) }.getOrNull() }
            standIn.nextStarted()!!
        }
        ActivityScenario.launch<CreateCouponActivity>(edit).use { scenario ->
            lateinit var activity: CreateCouponActivity
            scenario.onActivity { activity = it }
            standIn.await { activity.binding.scrollviewDetail.takeIf { it.visibility == View.VISIBLE } }
            assertEquals("Save ten", activity.binding.couponName.text.toString())
            activity.binding.couponName.setText("Save more")
            activity.tapMenuItem(0)

            standIn.await { activity.isFinishing.takeIf { it } }
            assertTrue(standIn.server.requests.any { it.startsWith("PUT /api/v3/coupons/SAVE10") })
            val coupon = standIn.server.records["coupons"]!!["SAVE10"]!!
            assertEquals("Save more", coupon.get("name").asString)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
    }
}
