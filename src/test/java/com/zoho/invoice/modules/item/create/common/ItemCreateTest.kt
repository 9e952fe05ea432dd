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
import testing.loadOrganization
import testing.newFromList
import testing.fromRow
import testing.onScreen
import testing.pickShown
import testing.scrollTo
import testing.tapMenuItem
import testing.touch
import testing.unlabelledInputs

/** The item form's fields under the organisation's settings (the sales ones under the sales info feature, the SKU under its setting), and opening stock per warehouse (an item made and edited from the items list: ItemListTest). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ItemCreateTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun withoutSalesInfoTheFormOffersNoSalesPriceOrDescription() {
        standIn.signInWithOrganization("700", "Acme", "item")

        // The drawer's items list's + button opens the item form.
        val intent = standIn.newFromList(R.id.nav_items)
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<android.view.View>(R.id.scroll_view)?.visibility == android.view.View.VISIBLE) ready = true }; ready }
            // The save keeps them only with the organisation's item_sales_info feature.
            scenario.onActivity { a -> assertEquals(listOf(false, false), listOf(R.id.selling_price, R.id.sales_description).map { a.findViewById<EditText>(it).isShown }) }
            // Each input the form shows says what it is.
            scenario.onActivity { a -> assertEquals(emptyList<String>(), unlabelledInputs(a.findViewById(R.id.scroll_view))) }
            // The save reads the SKU, alias name, HSN/SAC and SAT codes, advanced inventory fields and tax code only under the
            // organisation's settings (none here): none is offered. Save heads the page.
            scenario.onActivity { a -> assertEquals(emptyList<String>(), listOf(R.id.sku, R.id.alias_name, R.id.hsn_or_sac, R.id.sat_item_key_code, R.id.unit_key_code,
                R.id.manufacturer, R.id.upc, R.id.isbn, R.id.tax_code).filter { a.findViewById<android.view.View>(it).isShown }.map { a.resources.getResourceEntryName(it) }) }
            scenario.onActivity { a -> fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
                assertEquals(top(a.findViewById(R.id.creation_container)), top(a.findViewById<Toolbar>(R.id.signature_binding).takeIf { it.menu.findItem(0)?.isVisible == true }!!)) }
        }
    }

    @Test
    fun openingStockIsKeptPerWarehouseRow() {
        standIn.signInWithOrganization("700", "Acme", "item", "warehouses")
        // The organization has warehouses on: the start stores its preferences.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "preferences":{"is_warehouse_enabled":true,"is_sku_enabled":true}""") { it.getBoolean("is_warehouse_enabled", false) }
        val itemId = standIn.server.add("items", """{"name": "Steel bolt", "sku": "SB-1", "item_type": "inventory", "warehouses": [
            {"warehouse_id": "w1", "warehouse_name": "Main", "initial_stock": "5"}, {"warehouse_id": "w2", "warehouse_name": "Annex", "initial_stock": "2"},
            {"warehouse_id": "w3", "warehouse_name": "Depot", "initial_stock": "1"}]}""").get("item_id").asString

        // The item's row in the drawer's items list opens its details, whose menu's Edit opens the item's form.
        val intent = ActivityScenario.launch<com.zoho.invoice.modules.common.details.DetailsActivity>(standIn.fromRow(R.id.nav_items, "Steel bolt")).use { details ->
            standIn.await { runCatching { details.onActivity { it.tapMenuItem(R.id.edit) } }.getOrNull() }
            standIn.nextStarted()!!
        }
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            // One row per warehouse with stock, showing its warehouse.
            val rows = standIn.await { var shown: android.widget.LinearLayout? = null; scenario.onActivity { a -> shown = a.findViewById<android.widget.LinearLayout>(R.id.row_container).takeIf { it.childCount == 3 } }; shown }!!
            scenario.onActivity {
                // The toolbar says the item is edited.
                assertEquals("Edit Item", it.findViewById<android.widget.TextView>(R.id.label).text.toString())
                assertEquals(listOf("Main", "Annex", "Depot"), (0 until 3).map { rows.getChildAt(it).findViewById<Spinner>(R.id.spinner).selectedItem })
                assertEquals(emptyList<String>(), unlabelledInputs(rows))
                // The third row is removed and the first one's stock changed; the second keeps its stock.
                rows.getChildAt(2).findViewById<android.view.View>(R.id.icon).performClick()
                rows.getChildAt(0).findViewById<EditText>(R.id.opening_stock_value).setText("8")
                // With the organisation's SKU on, the form shows the item's SKU and the save keeps it.
                it.findViewById<EditText>(R.id.sku).apply { assertEquals(true to "SB-1", isShown to text.toString()) }.setText("SB-2")
                it.findViewById<CheckBox>(R.id.track_inventory_checkbox).isChecked = true
                it.findViewById<Toolbar>(R.id.signature_binding).menu.performIdentifierAction(0, 0)
            }
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
            val warehouses = standIn.server.records["items"]!!.getValue(itemId).getAsJsonArray("warehouses")
            assertEquals(listOf("w1" to "8", "w2" to "2"), warehouses.map { it.asJsonObject.let { w -> w.get("warehouse_id").asString to w.get("initial_stock").asString } })
            assertEquals("SB-2", standIn.server.records["items"]!!.getValue(itemId).get("sku").asString)
        }
    }

    /** Opens a new item's form from the drawer's items list, names the item, runs [fill] on it and saves it; gives the item the server stored. */
    private fun saveNewItem(fill: (CreateTransactionActivity) -> Unit): com.google.gson.JsonObject {
        val intent = standIn.newFromList(R.id.nav_items)
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            lateinit var activity: CreateTransactionActivity
            standIn.await { scenario.onActivity { activity = it }; activity.findViewById<android.view.View>(R.id.scroll_view)?.takeIf { it.visibility == android.view.View.VISIBLE } }
            activity.findViewById<EditText>(R.id.item_name).setText("Locker")
            fill(activity)
            activity.tapMenuItem(0)
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
        return standIn.server.records["items"]!!.values.single()
    }

    /** Opens the item's form again from its row's details (Edit), runs [check] on it and saves it as it shows; gives the item the server stored. */
    private fun saveEditedItem(check: (CreateTransactionActivity) -> Unit): com.google.gson.JsonObject {
        val intent = ActivityScenario.launch<com.zoho.invoice.modules.common.details.DetailsActivity>(standIn.fromRow(R.id.nav_items, "Locker")).use { details ->
            standIn.await { runCatching { details.onActivity { it.tapMenuItem(R.id.edit) } }.getOrNull() }
            standIn.nextStarted()!!
        }
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            lateinit var activity: CreateTransactionActivity
            standIn.await { scenario.onActivity { activity = it }; activity.findViewById<android.view.View>(R.id.scroll_view)?.takeIf { it.visibility == android.view.View.VISIBLE } }
            check(activity)
            activity.tapMenuItem(0)
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
        return standIn.server.records["items"]!!.values.single()
    }

    @Test
    fun aCodeScannedIntoTheSkuIsSavedWithTheItem() {
        standIn.signInWithOrganization("700", "Acme", "item")
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "preferences":{"is_sku_enabled":true}""") { it.getBoolean("is_sku_enabled", false) }
        // The scanner's first-use steps done (BarcodeSearchTest takes them): its terms accepted, the camera allowed.
        standIn.app.getSharedPreferences("ServicePrefs", 0).edit().putBoolean("is_google_ml_terms_accepted", true).commit()
        org.robolectric.Shadows.shadowOf(standIn.app).grantPermissions(android.Manifest.permission.CAMERA)

        val item = saveNewItem { activity ->
            // The SKU's scan button, touched where drawn, opens the camera screen, which answers with the code it read.
            val scan = activity.findViewById<android.view.View>(R.id.sku_scan)
            check(scrollTo(activity.findViewById(R.id.scroll_view), scan))
            touch(scan)
            val camera = standIn.await { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult() }!!
            assertEquals(com.zoho.invoice.common.barcodeScan.BarcodeScanActivity::class.java.name, camera.intent.component?.className)
            org.robolectric.Shadows.shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, android.content.Intent().putExtra("barcode_result", "4006381333931"))
            val sku = activity.findViewById<EditText>(R.id.sku)
            assertEquals(true to "4006381333931", onScreen(sku) to sku.text.toString())
        }
        assertEquals("4006381333931", item.get("sku").asString)
    }

    @Test
    fun aUsSalesTaxOrganisationsItemIsSavedTaxExempt() {
        standIn.signInWithOrganization("700", "Acme", "item")
        // A US organisation registered for sales tax, with an item tax exemption and a customer one.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "edition":"us","is_registered_for_sales_tax":true""") { it.getString("org_version", null) == "us" }
        standIn.server.add("settings/taxexemptions", """{"tax_exemption_code":"RESALE","description":"Resale","type":"item"}""")
        standIn.server.add("settings/taxexemptions", """{"tax_exemption_code":"CHARITY","description":"Charity","type":"customer"}""")

        val item = saveNewItem { activity ->
            // The toolbar says what the form is for.
            val title = activity.findViewById<android.widget.TextView>(R.id.label)
            assertEquals(true to "Add Item", onScreen(title) to title.text.toString())
            // The exemption reason shows only while Tax exempt, touched where it is drawn, is ticked (not at first, nor with Taxable).
            val scroll = activity.findViewById<android.view.View>(R.id.scroll_view)
            val reason = activity.findViewById<android.widget.AutoCompleteTextView>(R.id.customer_input)
            val atFirst = reason.isShown
            val shown = listOf(R.id.type_radio, R.id.other_radio, R.id.type_radio, R.id.other_radio).map { activity.findViewById<android.view.View>(it) }
                .map { radio -> check(scrollTo(scroll, radio)); touch(radio); standIn.await { reason.isShown } }
            assertEquals(listOf(false, false, true, false, true), listOf(atFirst) + shown)
            // Its reason, typed, offers the items' exemptions, and the one touched is kept.
            scrollTo(scroll, reason)
            touch(reason)
            assertEquals(listOf("RESALE"), (0 until reason.adapter.count).map { reason.adapter.getItem(it) })
            // Typed, the field filters its exemptions; Robolectric counts the form's window as not shown, where the field
            // skips opening its drop-down after filtering, so the drop-down is opened as the filtering does on a device.
            reason.setText("RE")
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            if (!reason.isPopupShowing) reason.showDropDown()
            pickShown("RESALE")
            assertEquals("RESALE", reason.text.toString())
        }
        assertEquals(mapOf("is_taxable" to "false", "tax_exemption_code" to "\"RESALE\""), item.entrySet().filter { "tax" in it.key }.associate { it.key to it.value.toString() })
        // Opened again to edit, the form shows Tax exempt ticked with its reason, and saved as it shows, keeps them.
        val edited = saveEditedItem { activity ->
            val exempt = activity.findViewById<android.widget.RadioButton>(R.id.other_radio)
            scrollTo(activity.findViewById(R.id.scroll_view), exempt)
            assertEquals(true to "RESALE", exempt.isChecked to activity.findViewById<android.widget.AutoCompleteTextView>(R.id.customer_input).text.toString())
        }
        assertEquals(mapOf("is_taxable" to "false", "tax_exemption_code" to "\"RESALE\""), edited.entrySet().filter { "tax" in it.key }.associate { it.key to it.value.toString() })
    }

    @Test
    fun anAvalaraOrganisationsItemIsSavedWithItsTaxCode() {
        standIn.signInWithOrganization("700", "Acme", "item")
        // A US organisation registered for sales tax and taxing through Avalara, whose edit pages give its Avalara tax codes.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "edition":"us","is_registered_for_sales_tax":true,"is_avalara_tax_settings":true""") { it.getBoolean("is_avalara_enabled", false) }
        standIn.server.add("settings/avatax_tax_codes", """{"tax_code_id":"9001","tax_code":"SW054000","description":"Software as a service"}""")
        standIn.server.add("settings/avatax_tax_codes", """{"tax_code_id":"9002","tax_code":"DC010500","description":"Digital goods"}""")

        // The tax code, typed, offers the organisation's codes (no Taxable / Tax exempt), and the one touched is kept.
        val item = saveNewItem { activity ->
            assertEquals(false, activity.findViewById<android.view.View>(R.id.other_radio).isShown)
            val code = activity.findViewById<android.widget.AutoCompleteTextView>(R.id.tax_code)
            scrollTo(activity.findViewById(R.id.scroll_view), code)
            touch(code)
            assertEquals(listOf("SW054000", "DC010500"), (0 until code.adapter.count).map { code.adapter.getItem(it) })
            code.setText("DC")
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            if (!code.isPopupShowing) code.showDropDown()
            pickShown("DC010500")
            assertEquals("DC010500", code.text.toString())
        }
        assertEquals(mapOf("avatax_tax_code" to "\"DC010500\""), item.entrySet().filter { "tax" in it.key }.associate { it.key to it.value.toString() })
        // Opened again to edit, the form shows its tax code, and saved as it shows, keeps it.
        val edited = saveEditedItem { activity ->
            val code = activity.findViewById<android.widget.AutoCompleteTextView>(R.id.tax_code)
            scrollTo(activity.findViewById(R.id.scroll_view), code)
            assertEquals("DC010500", code.text.toString())
        }
        assertEquals(mapOf("avatax_tax_code" to "\"DC010500\""), edited.entrySet().filter { "tax" in it.key }.associate { it.key to it.value.toString() })
    }
}
