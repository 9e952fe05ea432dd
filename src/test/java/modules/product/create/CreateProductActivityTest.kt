/*
 * Drives one Robolectric test through the product screens with a paused main looper, so work
 * posted by clicks runs only when the looper is idled or a StandInApp await polls for it. Each
 * screen is launched by hand from the intent the previous one started, taken with nextStarted. The
 * form's saved record is then read back from the StandInApp server's records. The edit form's
 * result is carried back to the details scenario by hand.
 */
package modules.product.create

import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.zsm.R
import modules.product.details.ProductDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromDrawer
import testing.tapMenuItem
import testing.texts
import testing.unlabelledInputs

/** A new product typed into the form that the products list's + button opens is saved on the server (active), and its details screen opens; edited from there, the details show the new name. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateProductActivityTest {
    /**
     * A new StandInApp is built for each test method, since JUnit makes a new instance per test,
     * and the After method closes it.
     */
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savedProductOpensItsDetails() {
        standIn.signInWithOrganization("700", "Acme", "product")

        // The value of the drawer block, the intent the + button started, becomes the create
        // form's intent.
        val create = standIn.fromDrawer(R.id.nav_subscription_items) { scenario ->
            val fragment = standIn.await { var f: ListFragment? = null; scenario.onActivity { f = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; f?.binding }!!
            // The click runs inside onActivity so it happens on the activity's main thread.
            scenario.onActivity { fragment.fabCreate.performClick() }
            standIn.nextStarted()!!
        }
        assertEquals(CreateProductActivity::class.java.name, create.component?.className)
        val next = ActivityScenario.launch<CreateProductActivity>(create).use { scenario ->
            // Each field says what it is, the prefix too once auto-numbering is ticked.
            scenario.onActivity { it.binding.autogenProductNumber.performClick() }
            // Idling lets the prefix field that ticking auto-numbering shows appear before the
            // labels are checked.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            scenario.onActivity {
                assertEquals(emptyList<String>(), unlabelledInputs(it.binding.root))
                // A second click toggles auto-numbering back off before the form is filled.
                it.binding.autogenProductNumber.performClick()
                it.binding.productNameEt.setText("Cloud backup")
                it.binding.productDescriptionEt.setText("Nightly copies")
                it.tapMenuItem(0)
            }
            // Saving starts the details screen; its intent is taken and launched below rather than
            // followed.
            standIn.nextStarted()!!
        }
        // single() fails the test if the save stored no product or more than one.
        val product = standIn.server.records["products"]!!.values.single()
        assertEquals("Cloud backup", product.get("name").asString)
        assertEquals("Nightly copies", product.get("description").asString)
        assertEquals("active", product.get("status").asString)
        assertEquals(DetailsActivity::class.java.name, next.component?.className)
        assertEquals("product", next.getStringExtra("entity"))
        assertEquals(product.get("product_id").asString, next.getStringExtra("entity_id"))

        ActivityScenario.launch<DetailsActivity>(next).use { details ->
            val bar = standIn.await { var b: Toolbar? = null; details.onActivity { a -> b = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ProductDetailsFragment)?.binding?.toolbarLayout?.toolbar?.takeIf { it.menu.findItem(R.id.edit_product)?.isVisible == true } }; b }!!
            details.onActivity { a -> assertEquals(true, "Cloud backup" in texts(a.window.decorView)) }
            // The new product is active: its menu offers its plans, addons and coupons to add, and marking it inactive.
            assertEquals(listOf("Edit", "New Plan", "New Addon", "Add Coupon", "Mark as Inactive", "Delete"),
                (0 until bar.menu.size()).map { bar.menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() })
            // Renamed on the form that Edit opens: back on the details, they show the new name.
            details.onActivity { bar.menu.performIdentifierAction(R.id.edit_product, 0) }
            val edit = standIn.nextStarted()!!
            // The form is launched for a result so that its finishing result can be read back.
            ActivityScenario.launchActivityForResult<CreateProductActivity>(edit).use { form ->
                form.onActivity {
                    assertEquals("Cloud backup", it.binding.productNameEt.text.toString())
                    it.binding.productNameEt.setText("Cloud vault")
                    it.tapMenuItem(0)
                }
                // Reading the result fails until the form finishes; runCatching turns that into
                // null so await tries again.
                val result = standIn.await { runCatching { form.result }.getOrNull() }!!
                // The two scenarios are separate, so the form's result is handed to the details
                // screen by hand.
                details.onActivity { shadowOf(it).receiveResult(edit, result.resultCode, result.resultData) }
            }
            // The details refresh after receiving the result, so this polls until the new name
            // appears among the window's texts.
            assertNotNull(standIn.await { var shown: List<String>? = null; details.onActivity { a -> shown = texts(a.window.decorView).takeIf { "Cloud vault" in it } }; shown })
        }
    }
}
