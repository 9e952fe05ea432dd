package modules.product.details

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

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
        standIn.server.add("plans", """{"plan_code":"other","name":"Other","product_id":"999"}""")
        standIn.server.add("addons", """{"addon_code":"storage","name":"Extra storage","product_id":"$productId"}""")
        standIn.server.add("coupons", """{"coupon_code":"SAVE10","name":"Save ten","product_id":"$productId"}""")

        val intent = Intent(standIn.app, DetailsActivity::class.java).putExtra("entity", "product").putExtra("entity_id", productId)
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            val fragment = standIn.await {
                var shown: ProductDetailsFragment? = null
                scenario.onActivity { a ->
                    shown = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ProductDetailsFragment)
                        ?.takeIf { (it.binding?.tabs?.tabCount ?: 0) == 3 }
                }
                shown
            }!!
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/products/$productId?") && it.contains("showchild=true") })
            val tabs = fragment.binding!!.tabs
            val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
            assertEquals(
                listOf(
                    fragment.getString(R.string.products_qty_placeholder, fragment.getString(R.string.zsm_android_plans_header), 2),
                    fragment.getString(R.string.products_qty_placeholder, fragment.getString(R.string.zsm_android_addons_header), 1),
                    fragment.getString(R.string.products_qty_placeholder, fragment.getString(R.string.zsm_android_coupons_header), 1),
                ),
                titles
            )
            assertEquals(listOf("Gold", "Silver"), fragment.presenter.productDetails!!.plans!!.map { it.name })
        }
    }
}
