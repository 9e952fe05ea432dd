/*
 * Exercises the products list opened from the drawer: one product is seeded, and the list must
 * request it and show its name. The product is then renamed and deleted through the screens its
 * row opens. Each hop is driven by hand: the intent the previous screen started is read from
 * nextStarted() and launched with ActivityScenario. These launches are nested so the details stay
 * open under the edit form. After each round, the list's activity is cycled through STARTED back
 * to RESUMED, so it sees the change when it comes back.
 */
package com.zoho.invoice.modules.common.list

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import modules.product.create.CreateProductActivity
import modules.product.details.ProductDetailsFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.fromDrawer
import testing.tapMenuItem
import testing.tapRow
import testing.texts

/** The drawer's "product" key opens the products list in the main screen, filled from the server (630). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProductListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun productListShowsTheServersProducts() {
        standIn.signInWithOrganization("700", "Acme", "product")
        standIn.server.add("products", """{"name":"Cloud backup","description":"Nightly copies","status":"active"}""")

        // The drawer item used is nav_subscription_items, yet the fragment it opens must carry the
        // entity product.
        standIn.fromDrawer(R.id.nav_subscription_items) { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            assertEquals("product", list?.arguments?.getString("entity"))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/products") } })
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).firstOrNull { it.contains("Cloud backup") } } })

            // Renamed on its edit form (opened from its details, opened from its row): the list shows its one row under the new name.
            scenario.onActivity { list!!.tapRow("Cloud backup") }
            ActivityScenario.launch<DetailsActivity>(standIn.nextStarted()).use { details ->
                val bar = standIn.await { var b: Toolbar? = null; details.onActivity { a -> b = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ProductDetailsFragment)?.binding?.toolbarLayout?.toolbar?.takeIf { it.menu.findItem(R.id.edit_product)?.isVisible == true } }; b }!!
                details.onActivity { bar.menu.performIdentifierAction(R.id.edit_product, 0) }
                ActivityScenario.launch<CreateProductActivity>(standIn.nextStarted()).use { form ->
                    lateinit var edit: CreateProductActivity
                    form.onActivity { edit = it }
                    // The name is set through the form's binding, and tapMenuItem(0) then fires
                    // the form's first menu item, which the wait below expects to save and finish.
                    edit.binding.productNameEt.setText("Cloud vault")
                    edit.tapMenuItem(0)
                    // Finishing is the only sign of a completed save that the test waits for.
                    standIn.await { edit.isFinishing.takeIf { it } }
                }
            }
            // Stepping down to STARTED and back to RESUMED gives the list an onPause/onResume
            // pair, as when a screen on top of it closes.
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            val shown = standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Cloud vault" in it } } }!!
            // The old name must be absent, so a second row added beside the renamed one fails;
            // shown is printed on failure.
            assertFalse(shown.toString(), "Cloud backup" in shown)

            // Deleted from its details (menu Delete, confirmed): the list no longer shows it on the return.
            scenario.onActivity { list!!.tapRow("Cloud vault") }
            ActivityScenario.launch<DetailsActivity>(standIn.nextStarted()).use { details ->
                val bar = standIn.await { var b: Toolbar? = null; details.onActivity { a -> b = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ProductDetailsFragment)?.binding?.toolbarLayout?.toolbar?.takeIf { it.menu.findItem(R.id.edit_product)?.isVisible == true } }; b }!!
                details.onActivity { bar.menu.performIdentifierAction(R.id.delete, 0) }
                standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // The DELETE request must reach the server before the details screen is expected
                // to finish.
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/products/") } })
                // done stays null until finishing is true, so a false value never ends the wait.
                standIn.await { var done: Boolean? = null; details.onActivity { if (it.isFinishing) done = true }; done }
            }
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            // Here only an element exactly equal to Cloud vault keeps the wait going.
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Cloud vault" !in it } } })
        }
    }
}
