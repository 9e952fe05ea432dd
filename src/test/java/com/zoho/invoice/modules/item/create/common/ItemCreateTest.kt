package com.zoho.invoice.modules.item.create.common

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** An item made on the create screen that ModuleNavigator opens for "items" is stored by the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ItemCreateTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savingTheFormCreatesTheItem() {
        standIn.signInWithOrganization("700", "Acme", "item_sales_info")

        val intent = android.content.Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "items")
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            // The form is ready once its edit page (101) has loaded the new item.
            standIn.await { standIn.server.requests.firstOrNull { it.contains("items/editpage") } }
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<android.view.View>(R.id.scroll_view)?.visibility == android.view.View.VISIBLE) ready = true }; ready }
            scenario.onActivity { a ->
                // The label rate is saved only where the organisation's settings have it (these don't): it isn't offered.
                assertEquals(false, a.findViewById<EditText>(R.id.label_rate).isShown)
                a.findViewById<EditText>(R.id.item_name).setText("Steel bolt")
                a.findViewById<CheckBox>(R.id.sales_checkbox).isChecked = true
                a.findViewById<EditText>(R.id.selling_price).setText("12.5")
                a.findViewById<EditText>(R.id.sales_description).setText("M8 bolt")
                a.findViewById<Toolbar>(R.id.signature_binding).menu.performIdentifierAction(0, 0)
            }
            val stored = standIn.await { standIn.server.records["items"]?.values?.firstOrNull() }!!
            assertEquals("Steel bolt", stored.get("name").asString)
            assertEquals(12.5, stored.get("rate").asDouble, 0.0)
            assertEquals("M8 bolt", stored.get("description").asString)
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
    }

    @Test
    fun editingAnItemSavesItUnderItsId() {
        standIn.signInWithOrganization("700", "Acme", "item_sales_info", "item_purchase_info", "account")
        listOf("a1" to "income", "a2" to "income", "a3" to "cost_of_goods_sold").forEach { (id, type) ->
            standIn.server.add("chartofaccounts", """{"account_id": "$id", "account_name": "Account $id", "account_type": "$type"}""")
        }
        val itemId = standIn.server.add("items", """{"name": "Steel bolt", "item_type": "sales_and_purchases", "rate": 12.5, "description": "M8 bolt", "purchase_rate": 7,
            "account_id": "a2", "purchase_account_id": "a3"}""").get("item_id").asString

        // As the item details' edit action opens the form.
        val intent = android.content.Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "items")
            .putExtra("item_details", com.zoho.invoice.model.items.ItemDetails().apply { item_id = itemId })
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            val name = standIn.await { var shown: String? = null; scenario.onActivity { a -> shown = a.findViewById<EditText>(R.id.item_name).text.toString().ifEmpty { null } }; shown }
            assertEquals("Steel bolt", name)
            scenario.onActivity { a ->
                // The account spinners offer the edit page's sales and purchase accounts, the item's chosen; the sales one is changed.
                val sales = a.findViewById<Spinner>(R.id.sales_account_spinner)
                assertEquals(listOf("Account a1", "Account a2", "Account a2"), (0 until sales.count).map { sales.getItemAtPosition(it) } + sales.selectedItem)
                assertEquals("Account a3", a.findViewById<Spinner>(R.id.purchase_account_spinner).selectedItem)
                sales.setSelection(0)
                a.findViewById<EditText>(R.id.selling_price).setText("14")
                a.findViewById<Toolbar>(R.id.signature_binding).menu.performIdentifierAction(0, 0)
            }
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
            val stored = standIn.server.records["items"]!!.getValue(itemId)
            assertEquals(1, standIn.server.records["items"]!!.size)
            assertEquals(14.0, stored.get("rate").asDouble, 0.0)
            assertEquals("M8 bolt", stored.get("description").asString)
            assertEquals("sales_and_purchases", stored.get("item_type").asString)
            assertEquals(7.0, stored.get("purchase_rate").asDouble, 0.0)
            assertEquals("a1" to "a3", stored.get("account_id").asString to stored.get("purchase_account_id").asString)
        }
    }

    @Test
    fun withoutSalesInfoTheFormOffersNoSalesPriceOrDescription() {
        standIn.signInWithOrganization("700", "Acme")

        val intent = android.content.Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "items")
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<android.view.View>(R.id.scroll_view)?.visibility == android.view.View.VISIBLE) ready = true }; ready }
            // The save keeps them only with the organisation's item_sales_info feature.
            scenario.onActivity { a -> assertEquals(listOf(false, false), listOf(R.id.selling_price, R.id.sales_description).map { a.findViewById<EditText>(it).isShown }) }
        }
    }

    @Test
    fun openingStockIsKeptPerWarehouseRow() {
        standIn.signInWithOrganization("700", "Acme", "warehouses")
        standIn.app.getSharedPreferences("ServicePrefs", 0).edit().putBoolean("is_warehouse_enabled", true).commit()
        val itemId = standIn.server.add("items", """{"name": "Steel bolt", "item_type": "inventory", "warehouses": [
            {"warehouse_id": "w1", "warehouse_name": "Main", "initial_stock": "5"}, {"warehouse_id": "w2", "warehouse_name": "Annex", "initial_stock": "2"},
            {"warehouse_id": "w3", "warehouse_name": "Depot", "initial_stock": "1"}]}""").get("item_id").asString

        val intent = android.content.Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "items")
            .putExtra("item_details", com.zoho.invoice.model.items.ItemDetails().apply { item_id = itemId })
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            // One row per warehouse with stock, showing its warehouse.
            val rows = standIn.await { var shown: android.widget.LinearLayout? = null; scenario.onActivity { a -> shown = a.findViewById<android.widget.LinearLayout>(R.id.row_container).takeIf { it.childCount == 3 } }; shown }!!
            scenario.onActivity {
                assertEquals(listOf("Main", "Annex", "Depot"), (0 until 3).map { rows.getChildAt(it).findViewById<Spinner>(R.id.spinner).selectedItem })
                // The third row is removed and the first one's stock changed; the second keeps its stock.
                rows.getChildAt(2).findViewById<android.view.View>(R.id.icon).performClick()
                rows.getChildAt(0).findViewById<EditText>(R.id.opening_stock_value).setText("8")
                it.findViewById<CheckBox>(R.id.track_inventory_checkbox).isChecked = true
                it.findViewById<Toolbar>(R.id.signature_binding).menu.performIdentifierAction(0, 0)
            }
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
            val warehouses = standIn.server.records["items"]!!.getValue(itemId).getAsJsonArray("warehouses")
            assertEquals(listOf("w1" to "8", "w2" to "2"), warehouses.map { it.asJsonObject.let { w -> w.get("warehouse_id").asString to w.get("initial_stock").asString } })
        }
    }
}
