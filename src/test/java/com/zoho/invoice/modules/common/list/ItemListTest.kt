/*
 * Walks the items list from the drawer through edit, create and delete in a single Robolectric
 * test. Each change is made in a separately launched DetailsActivity or CreateTransactionActivity
 * and checked against the records on standIn's server. After each child screen, the main scenario
 * is moved to STARTED and then RESUMED to mimic returning, and the test waits until the list's
 * texts show the change. The seeded item's server-assigned id is kept so that the edit can be
 * shown to update that same record.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.google.android.material.navigation.NavigationView
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromDrawer
import testing.tapRow
import testing.texts

/** The home drawer's Items entry opens the items list in the main screen, filled from the server (1). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ItemListTest {
    /**
     * JUnit creates one instance, and so one standIn, for each test.
     */
    private val standIn = StandInApp()

    /**
     * Closes standIn after the test, even when the test fails.
     */
    @After
    fun stop() = standIn.close()

    @Test
    fun itemListShowsTheServersItems() {
        standIn.signInWithOrganization("700", "Acme", "item", "item_sales_info", "item_purchase_info", "account")
        // a1 and a2 are income accounts and a3 is cost of goods sold. The form is expected to
        // offer a1 and a2 for sales and to select a3 for purchases.
        listOf("a1" to "income", "a2" to "income", "a3" to "cost_of_goods_sold").forEach { (id, type) ->
            standIn.server.add("chartofaccounts", """{"account_id": "$id", "account_name": "Account $id", "account_type": "$type"}""")
        }
        // The item starts with sales account a2, purchase account a3, rate 250 and purchase_rate
        // 7, so the edit can be checked to change only what it touches.
        val walnutId = standIn.server.add("items", """{"name":"Walnut desk","sku":"WD-1","rate":250,"sales_rate_formatted":"$250.00","status":"active",
            "item_type":"sales_and_purchases","description":"Solid walnut","purchase_rate":7,"account_id":"a2","purchase_account_id":"a3"}""").get("item_id").asString

        standIn.fromDrawer(R.id.nav_items) { scenario ->
            var list: ListFragment? = null
            // Null until the container holds the items ListFragment, so await keeps polling.
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list?.takeIf { it.arguments?.getString("entity") == "items" } }
            assertEquals("items", list?.arguments?.getString("entity"))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/items") } })
            val shown = standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Walnut desk" in it } } }
            assertNotNull(shown)
            // The row also shows the SKU.
            assertTrue(shown!!.contains("WD-1"))

            // Renamed on its edit form (opened from its details, opened from its row) and saved under its id: the list shows the new name on the return.
            scenario.onActivity { list!!.tapRow("Walnut desk") }
            ActivityScenario.launch<DetailsActivity>(standIn.nextStarted()).use { details ->
                val bar = standIn.await { var b: Toolbar? = null; details.onActivity { a -> b = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ItemDetailsFragment)?.view?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { it.menu.findItem(R.id.edit)?.isVisible == true } }; b }!!
                var edit: Intent? = null
                // The edit form is started for a result; its intent is read from the shadow's
                // record of started activities.
                details.onActivity { a -> bar.menu.performIdentifierAction(R.id.edit, 0); edit = shadowOf(a).nextStartedActivityForResult?.intent }
                ActivityScenario.launchActivityForResult<CreateTransactionActivity>(edit!!).use { form ->
                    val name = standIn.await { var f: EditText? = null; form.onActivity { a -> f = a.findViewById<EditText>(R.id.item_name)?.takeIf { it.text.toString() == "Walnut desk" } }; f }!!
                    form.onActivity { a ->
                        // The account spinners offer the edit page's sales and purchase accounts, the item's chosen; the sales one is changed.
                        val sales = a.findViewById<android.widget.Spinner>(R.id.sales_account_spinner)
                        // The two entries a1 and a2 are followed by the selected item, which is
                        // expected to be a2, the item's own account.
                        assertEquals(listOf("Account a1", "Account a2", "Account a2"), (0 until sales.count).map { sales.getItemAtPosition(it) } + sales.selectedItem)
                        assertEquals("Account a3", a.findViewById<android.widget.Spinner>(R.id.purchase_account_spinner).selectedItem)
                        // Position 0 is Account a1, so the saved account_id must become a1.
                        sales.setSelection(0)
                        a.findViewById<EditText>(R.id.selling_price).setText("260")
                        // Triggers menu item 0 on that toolbar; the checks below expect this to
                        // save the form.
                        name.setText("Oak desk"); a.findViewById<Toolbar>(R.id.signature_binding).menu.performIdentifierAction(0, 0)
                    }
                    // runCatching turns an unready result into null, so await polls until a result
                    // code exists.
                    assertEquals(android.app.Activity.RESULT_OK, standIn.await { runCatching { form.result.resultCode }.getOrNull() })
                }
            }
            // Still a single record, so the save updated the item instead of adding one.
            assertEquals(1, standIn.server.records["items"]!!.size)
            val oak = standIn.server.records["items"]!!.getValue(walnutId)
            assertEquals("Oak desk", oak.get("name").asString)
            // The selling price of 260 is stored as rate.
            assertEquals(260.0, oak.get("rate").asDouble, 0.0)
            // Fields left alone on the form keep their seeded values.
            assertEquals("Solid walnut", oak.get("description").asString)
            assertEquals("sales_and_purchases", oak.get("item_type").asString)
            assertEquals(7.0, oak.get("purchase_rate").asDouble, 0.0)
            // The sales account moved to a1 and the purchase account stayed a3.
            assertEquals("a1" to "a3", oak.get("account_id").asString to oak.get("purchase_account_id").asString)
            // Mimics returning to the main screen, so the list reloads through its resume path.
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Oak desk" in it && "Walnut desk" !in it } } })

            // An item made from the list's + button is listed on the return.
            var create: Intent? = null
            // The + button's intent is taken from the activities recorded as started, not from
            // those started for a result.
            scenario.onActivity { a -> list!!.binding!!.fabCreate.performClick(); create = shadowOf(a).nextStartedActivity }
            ActivityScenario.launchActivityForResult<CreateTransactionActivity>(create!!).use { form ->
                standIn.await { var ready: Boolean? = null; form.onActivity { a -> if (a.findViewById<View>(R.id.scroll_view)?.visibility == View.VISIBLE) ready = true }; ready }
                form.onActivity { a ->
                    // The label rate is saved only where the organisation's settings have it (these don't): it isn't offered.
                    assertEquals(false, a.findViewById<EditText>(R.id.label_rate).isShown)
                    a.findViewById<EditText>(R.id.item_name).setText("Pine shelf")
                    // Clicked before the sales fields are filled.
                    a.findViewById<CheckBox>(R.id.sales_checkbox).performClick()
                    a.findViewById<EditText>(R.id.selling_price).setText("40")
                    a.findViewById<EditText>(R.id.sales_description).setText("Three boards")
                    a.findViewById<Toolbar>(R.id.signature_binding).menu.performIdentifierAction(0, 0)
                }
                assertEquals(android.app.Activity.RESULT_OK, standIn.await { runCatching { form.result.resultCode }.getOrNull() })
                // single fails if no record, or more than one, has this name.
                val stored = standIn.server.records["items"]!!.values.single { it.get("name").asString == "Pine shelf" }
                // The selling price of 40 is stored as rate, and the sales description is stored
                // as description.
                assertEquals(40.0, stored.get("rate").asDouble, 0.0)
                assertEquals("Three boards", stored.get("description").asString)
            }
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            // The new item must appear once the list reloads.
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Pine shelf" in it } } })

            // Deleted from its details' menu: the list no longer shows it on the return.
            scenario.onActivity { list!!.tapRow("Oak desk") }
            ActivityScenario.launch<DetailsActivity>(standIn.nextStarted()).use { details ->
                val bar = standIn.await { var b: Toolbar? = null; details.onActivity { a -> b = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ItemDetailsFragment)?.view?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { it.menu.findItem(R.id.delete)?.isVisible == true } }; b }!!
                details.onActivity { bar.menu.performIdentifierAction(R.id.delete, 0) }
                // A DELETE is expected straight after the menu action, with no confirmation step.
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/items/") } })
                // Waits for the details screen to finish before the main screen is resumed.
                standIn.await { var done: Boolean? = null; details.onActivity { if (it.isFinishing) done = true }; done }
            }
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            // The deleted item is gone and the created one stays.
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Pine shelf" in it && "Oak desk" !in it } } })
        }
    }
}
