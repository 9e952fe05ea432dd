package modules.product.details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import modules.product.create.CreatePlanActivity
import modules.subscription.model.Plan
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testing.StandInApp
import testing.productDetails
import testing.tapMenuItem

/** A product's details screen, opened as the product list opens it, shows tabs of its plans, addons and coupons. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProductDetailsFragmentTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun tabsCountThePlansAddonsAndCouponsOfTheProduct() {
        standIn.signInWithOrganization("700", "Acme", "product")
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","product_id":"$productId"}""")
        standIn.server.add("plans", """{"plan_code":"silver","name":"Silver","product_id":"$productId"}""")
        // This plan belongs to another product id and must not be counted, which is why the plans
        // tab title says 2, not 3.
        standIn.server.add("plans", """{"plan_code":"other","name":"Other","product_id":"999"}""")
        standIn.server.add("addons", """{"addon_code":"storage","name":"Extra storage","product_id":"$productId"}""")
        standIn.server.add("coupons", """{"coupon_code":"SAVE10","name":"Save ten","product_id":"$productId"}""")

        val intent = standIn.productDetails("Cloud backup")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            val fragment = standIn.await {
                var shown: ProductDetailsFragment? = null
                scenario.onActivity { a ->
                    shown = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ProductDetailsFragment)
                        ?.takeIf { (it.binding?.tabs?.tabCount ?: 0) == 3 }
                }
                shown
            }!!
            // The product is loaded in one request that asks for its children with showchild=true.
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/products/$productId?") && it.contains("showchild=true") })
            val tabs = fragment.binding!!.tabs
            val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
            // Each title is products_qty_placeholder filled with a header and a count: plans 2
            // (gold, silver), addons 1 (storage), coupons 1 (SAVE10).
            assertEquals(
                listOf(
                    fragment.getString(R.string.products_qty_placeholder, fragment.getString(R.string.zsm_android_plans_header), 2),
                    fragment.getString(R.string.products_qty_placeholder, fragment.getString(R.string.zsm_android_addons_header), 1),
                    fragment.getString(R.string.products_qty_placeholder, fragment.getString(R.string.zsm_android_coupons_header), 1),
                ),
                titles
            )
            // The presenter keeps the plans in the order the server added them.
            assertEquals(listOf("Gold", "Silver"), fragment.presenter.productDetails!!.plans!!.map { it.name })
            // The loaded product's toolbar is shown; Mark as inactive keeps the screen and shows the product inactive.
            val toolbar = fragment.binding!!.toolbarLayout.toolbar
            assertTrue(toolbar.isShown)
            // performIdentifierAction runs the item's handler directly, without opening the
            // overflow menu.
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.mark_inactive, 0) }
            // After the status change, the toolbar offers mark_active in place of mark_inactive.
            assertNotNull(standIn.await { toolbar.menu.findItem(R.id.mark_active)?.takeIf { it.isVisible } })
            assertEquals("inactive", standIn.server.records["products"]!![productId]!!.get("status").asString)
            // Delete, confirmed: the product is deleted on the server.
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.delete, 0) }
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The delete request goes out after the confirmation, so the test waits for any DELETE
            // before checking its path.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE ") } })
            assertTrue(standIn.server.requests.any { it.startsWith("DELETE /api/v3/products/$productId") })
            assertNull(standIn.server.records["products"]!![productId])
        }
    }

    /** The texts a user sees on the screen (those of shown text views), once the pager has laid its pages out. */
    private fun shown(scenario: ActivityScenario<DetailsActivity>): List<String> {
        // Advancing the paused main looper by 50 ms lets pending layout and paging work run before
        // the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Only TextViews that are shown and laid out count, so texts on pages or views not on
        // screen are left out.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> if (view.isShown && view.width > 0) listOf(view.text.toString()) else emptyList()
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        var all = emptyList<String>()
        // Views are read on the main thread inside onActivity, and the list is copied out through
        // the captured var.
        scenario.onActivity { all = texts(it.window.decorView) }
        return all
    }

    @Test
    fun thePlansTabListsThePlansAndAPlanAddedShowsThere() {
        standIn.signInWithOrganization("700", "Acme", "product", "plans")
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","product_id":"$productId","status":"active"}""")

        val intent = standIn.productDetails("Cloud backup")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { shown(scenario).takeIf { "Gold" in it } })
            // Tapping the plan's row opens the plan's details with that plan.
            scenario.onActivity { a -> a.findViewById<RecyclerView>(R.id.list_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
            val opened = standIn.nextStarted()!!
            assertEquals(SubscriptionItemDetailsActivity::class.java.name, opened.component?.className)
            // The started intent carries the tapped Plan as the serializable extra detailsObj.
            assertEquals("Gold", (opened.getSerializableExtra("detailsObj") as Plan).name)
            // Deleted there (menu, Delete, confirmed): back on the product, the plans tab no longer lists it.
            ActivityScenario.launch<SubscriptionItemDetailsActivity>(opened).use { details ->
                lateinit var plan: SubscriptionItemDetailsActivity
                details.onActivity { plan = it }
                // Position 3 is Delete on the plan details menu.
                plan.tapMenuItem(3)
                standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                standIn.await { plan.isFinishing.takeIf { it } }
                // The plan screen's result code and intent are delivered to the product screen as
                // the result for the intent that opened the plan.
                scenario.onActivity { shadowOf(it).receiveResult(opened, shadowOf(plan).resultCode, shadowOf(plan).resultIntent) }
            }
            // The plans tab must both drop Gold and show the zb_no_plans empty text.
            assertNotNull(standIn.await { shown(scenario).takeIf { "Gold" !in it && standIn.app.getString(R.string.zb_no_plans) in it } })
            // Add plan, from the menu: the plan screen saves a plan and answers OK; the product is read again.
            val toolbar = standIn.await { var bar: Toolbar? = null; scenario.onActivity { a -> bar = (a.supportFragmentManager.findFragmentById(R.id.root_container) as ProductDetailsFragment).binding?.toolbarLayout?.toolbar?.takeIf { it.menu.findItem(R.id.add_plan)?.isVisible == true } }; bar }!!
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.add_plan, 0) }
            val request = standIn.nextStarted()!!
            assertEquals(CreatePlanActivity::class.java.name, request.component?.className)
            // A default income account is put on the server before the plan form launches.
            standIn.server.add("chartofaccounts", """{"account_name":"Sales","account_type":"income","is_default":true}""")
            ActivityScenario.launchActivityForResult<CreatePlanActivity>(request).use { form ->
                lateinit var plan: CreatePlanActivity
                form.onActivity { plan = it }
                // The form is ready only when the presenter has its lineItemEditPage and the
                // scroll view is visible.
                standIn.await { plan.binding4.scrollviewDetail.takeIf { plan.presenter.lineItemEditPage != null && it.visibility == View.VISIBLE } }
                plan.binding4.planName.setText("Silver")
                plan.binding4.planCode.setText("silver")
                // The price 30 is later shown as "30.00".
                plan.binding4.planPrice.setText("30")
                plan.tapMenuItem(0)
                val result = standIn.await { runCatching { form.result }.getOrNull() }!!
                scenario.onActivity { shadowOf(it).receiveResult(request, result.resultCode, result.resultData) }
            }
            // It is listed with its price, and its details (its row tapped) show the price and offer Edit.
            assertNotNull(standIn.await { shown(scenario).takeIf { "Silver" in it && "30.00" in it } })
            // With Gold deleted, Silver is the only plan, so row 0 opens it.
            scenario.onActivity { a -> a.findViewById<RecyclerView>(R.id.list_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
            ActivityScenario.launch<SubscriptionItemDetailsActivity>(standIn.nextStarted()).use { details ->
                details.onActivity { a ->
                    assertTrue(testing.texts(a.window.decorView).contains("30.00"))
                    // Position 1 is Edit, which starts the plan form again for this plan.
                    a.tapMenuItem(1)
                }
                // Repriced on the form that Edit opens, the details show the new price.
                val editing = standIn.nextStarted()!!
                assertEquals(CreatePlanActivity::class.java.name, editing.component?.className)
                ActivityScenario.launchActivityForResult<CreatePlanActivity>(editing).use { form ->
                    lateinit var plan: CreatePlanActivity
                    form.onActivity { plan = it }
                    standIn.await { plan.binding4.scrollviewDetail.takeIf { plan.presenter.lineItemEditPage != null && it.visibility == View.VISIBLE } }
                    plan.binding4.planPrice.setText("35")
                    plan.tapMenuItem(0)
                    val result = standIn.await { runCatching { form.result }.getOrNull() }!!
                    // This time the form's result goes to the plan details, which started the
                    // edit, not to the product.
                    details.onActivity { shadowOf(it).receiveResult(editing, result.resultCode, result.resultData) }
                }
                // The new price 35 is expected as "35.00" in the details.
                details.onActivity { a -> assertTrue(testing.texts(a.window.decorView).toString(), testing.texts(a.window.decorView).contains("35.00")) }
            }
        }
    }
}
