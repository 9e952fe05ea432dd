package modules.product.create

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import modules.product.details.SubscriptionItemDetailsActivity
import modules.subscription.model.Addon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.loadOrganization
import testing.productDetails
import testing.productTabRow
import testing.tapProductMenu
import testing.tapMenuItem
import testing.unlabelledInputs

/** An addon added from a product's details is saved on the server under that product and goes back to the caller. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateAddonActivityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** Opens the addon form with [intent] and runs [use] on it once its edit page has been shown. */
    private fun addonForm(intent: android.content.Intent, use: (CreateAddonActivity) -> Unit) = ActivityScenario.launch<CreateAddonActivity>(intent).use { scenario ->
        lateinit var activity: CreateAddonActivity
        scenario.onActivity { activity = it }
        standIn.await { activity.binding.scrollviewDetail.takeIf { activity.presenter.lineItemEditPage != null && it.visibility == View.VISIBLE } }
        use(activity)
    }

    /** Fills the form's name, code, unit and price, saves it, and gives the addon the server stored. */
    private fun saveStorageAddon(activity: CreateAddonActivity): com.google.gson.JsonObject {
        activity.binding.addonNameEt.setText("Extra storage")
        activity.binding.addonCodeEt.setText("storage")
        activity.binding.addonUnitEt.setText("GB")
        activity.binding.addonUnitPriceEt.setText("5")
        activity.tapMenuItem(0)
        standIn.await { activity.isFinishing.takeIf { it } }
        return standIn.server.records["addons"]!!.values.single()
    }

    @Test
    fun savedAddonBelongsToItsProduct() {
        standIn.signInWithOrganization("700", "Acme", "product")
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","product_id":"$productId"}""")
        val accountId = standIn.server.add("chartofaccounts", """{"account_name":"Sales","account_type":"income","is_default":true}""").get("account_id").asString

        // The product's details (its row in the drawer's products list), Add addon in their menu.
        val product = standIn.productDetails("Cloud backup")
        val intent = ActivityScenario.launch<DetailsActivity>(product).use { standIn.tapProductMenu(it, R.id.add_addons) }
        assertEquals(CreateAddonActivity::class.java.name, intent.component?.className)
        addonForm(intent) { activity ->
            // The form's units, accounts and taxes come from the addons' edit page (172).
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/addons/editpage?") })
            // The toolbar heads the page, and each field says what it is.
            fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
            assertEquals(top(activity.binding.rootView), top(activity.binding.toolbar.toolbar))
            assertEquals(emptyList<String>(), unlabelledInputs(activity.binding.rootView))
            // A global organisation's addon has no Taxable / Tax exempt choice (its save stores none).
            assertFalse(activity.binding.taxPreferencesLayout.taxable.isShown)
            activity.binding.addonNameEt.setText("Extra storage")
            activity.binding.addonCodeEt.setText("storage")
            activity.binding.addonUnitEt.setText("GB")
            activity.binding.addonUnitPriceEt.setText("5")
            activity.binding.pricingIntervalSpinner.setSelection(2)
            activity.tapMenuItem(0)

            standIn.await { activity.isFinishing.takeIf { it } }
            assertTrue(activity.isFinishing)
            val addon = standIn.server.records["addons"]!!.values.single()
            assertEquals("Extra storage", addon.get("name").asString)
            assertEquals("storage", addon.get("addon_code").asString)
            // A yearly recurring addon priced per unit, in the server's words.
            assertEquals("recurring", addon.get("type").asString)
            assertEquals("yearly", addon.get("interval_unit").asString)
            assertEquals("unit", addon.get("pricing_scheme").asString)
            assertEquals(productId, addon.get("product_id").asString)
            assertEquals(5.0, addon.getAsJsonArray("price_brackets")[0].asJsonObject.get("price").asDouble, 0.0)
            assertEquals(accountId, addon.get("account_id").asString)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("storage", (shadowOf(activity).resultIntent.getSerializableExtra("detailsObj") as Addon).code)
        }

        // The product's addons tab shows the addon at the price of its one bracket.
        ActivityScenario.launch<DetailsActivity>(product).use { scenario ->
            val tabs = standIn.await { var shown: TabLayout? = null; scenario.onActivity { a -> shown = a.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount == 3 } }; shown }!!
            scenario.onActivity { tabs.getTabAt(1)!!.select() }
            val name = standIn.await { var shown: TextView? = null; scenario.onActivity { a -> shown = a.findViewById<TextView>(R.id.addon_row_name)?.takeIf { it.text.isNotEmpty() } }; shown }!!
            assertEquals("Extra storage", name.text.toString())
            assertEquals("5.00", (name.parent as View).findViewById<TextView>(R.id.addon_row_price).text.toString())
        }

        // The organisation now has a tax, which each edit page gives.
        standIn.server.add("settings/taxes", """{"tax_name":"VAT","tax_percentage":10,"tax_percentage_formatted":"10","tax_type":"tax"}""")

        // Edited from the addon's details (its row on the product's addons tab), their Edit: the form shows the stored
        // addon; applied to the product's plan ticked (not to all its plans) and repriced, it is saved over the stored one.
        var rows = emptyList<String>()
        fun edit(name: String) = ActivityScenario.launch<SubscriptionItemDetailsActivity>(standIn.productTabRow(product, 1, name)).use { details ->
            details.onActivity { a -> val list = a.findViewById<android.widget.LinearLayout>(R.id.details_container)
                rows = (0 until list.childCount).map { list.getChildAt(it).let { row -> "${row.findViewById<TextView>(R.id.label_text).text}: ${row.findViewById<TextView>(R.id.value_text).text}" } }
                a.tapMenuItem(1) }
            standIn.nextStarted()!!
        }
        val edit = edit("Extra storage")
        // The details read its billing interval.
        assertTrue(rows.toString(), "Bill Every: Yearly" in rows)
        addonForm(edit) { activity ->
            assertEquals("Extra storage", activity.binding.addonNameEt.text.toString())
            activity.binding.addonUnitPriceEt.setText("6")
            if (activity.binding.associateAllPlansSwitch.isChecked) activity.binding.associateAllPlansSwitch.performClick()
            val gold = activity.binding.associatedPlansLayout.getChildAt(0) as android.widget.CheckBox
            assertEquals("Gold (gold)", gold.text.toString())
            gold.isChecked = true
            activity.tapMenuItem(0)
            standIn.await { activity.isFinishing.takeIf { it } }
            val addon = standIn.server.records["addons"]!!["storage"]!!
            assertEquals(6.0, addon.getAsJsonArray("price_brackets")[0].asJsonObject.get("price").asDouble, 0.0)
            // The saved addon handed back shows its new price (the addon's details put it in their Price row).
            assertEquals("6.00", (shadowOf(activity).resultIntent.getSerializableExtra("detailsObj") as Addon).price_formatted)
            assertEquals("gold", addon.getAsJsonArray("plans")[0].asJsonObject.get("plan_code").asString)
        }

        // One time and tier-priced: two brackets added through the bracket dialog (the first then repriced on its row), saved with the type, scheme and brackets.
        addonForm(intent) { activity ->
            activity.binding.addonNameEt.setText("Seats")
            activity.binding.addonCodeEt.setText("seats")
            activity.binding.addonUnitEt.setText("seat")
            activity.binding.oneTimeRb.performClick()
            activity.binding.pricingSchemeSpinner.setSelection(2)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            fun bracket(start: String, end: String, price: String) {
                val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                dialog.findViewById<android.widget.EditText>(R.id.start_qty_et).setText(start)
                dialog.findViewById<android.widget.EditText>(R.id.end_qty_et).setText(end)
                dialog.findViewById<android.widget.EditText>(R.id.price_value_et).setText(price)
                dialog.findViewById<View>(R.id.save).performClick()
            }
            // A start quantity of 1.5 (not a whole number) keeps the dialog open with its quantity error and adds no bracket; retyped as 1, it is added.
            activity.binding.addPriceBracket.performClick(); bracket("1.5", "10", "3")
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertTrue(dialog.findViewById<View>(R.id.quantity_error).isShown)
            assertEquals(0, activity.binding.priceBracketsView.childCount)
            bracket("1", "10", "3")
            assertFalse(dialog.isShowing)
            activity.binding.addPriceBracket.performClick(); bracket("11", "", "2")
            activity.binding.priceBracketsView.getChildAt(0).findViewById<View>(R.id.root_view).performClick(); bracket("1", "10", "4")
            val rows = (0 until activity.binding.priceBracketsView.childCount).map { activity.binding.priceBracketsView.getChildAt(it).findViewById<TextView>(R.id.addon_name).text.toString() }
            assertEquals(listOf("1 - 10 units", "11 units and above"), rows)
            activity.tapMenuItem(0)
            standIn.await { activity.isFinishing.takeIf { it } }
            val addon = standIn.server.records["addons"]!!["seats"]!!
            assertEquals("one_time", addon.get("type").asString)
            assertEquals("tier", addon.get("pricing_scheme").asString)
            assertEquals(listOf(4.0, 2.0), addon.getAsJsonArray("price_brackets").map { it.asJsonObject.get("price").asDouble })
            assertEquals(listOf(1, 11), addon.getAsJsonArray("price_brackets").map { it.asJsonObject.get("start_quantity").asInt })
        }
        // Opened again for edit, the form shows its scheme and brackets.
        addonForm(edit("Seats")) { activity ->
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue(activity.binding.oneTimeRb.isChecked)
            assertEquals(2, activity.binding.pricingSchemeSpinner.selectedItemPosition)
            assertEquals(2, activity.binding.priceBracketsView.childCount)
            // Its third opening since the tax came (each answering the edit page), the form offers the tax once.
            val taxes = activity.binding.taxPreferencesLayout.taxSpinner.adapter
            assertEquals(listOf("Select a tax", "VAT [10%]"), (0 until taxes.count).map { taxes.getItem(it) })
        }
    }

    @Test
    fun aUsSalesTaxOrganisationsAddonIsSavedTaxExempt() {
        standIn.signInWithOrganization("700", "Acme", "product")
        // A US organisation registered for sales tax, with an item tax exemption and a customer one.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "edition":"us","is_registered_for_sales_tax":true,"preferences":{"is_subscription_enabled":true}""") { it.getString("org_version", null) == "us" }
        standIn.server.add("settings/taxexemptions", """{"tax_exemption_code":"RESALE","description":"Resale","type":"item"}""")
        standIn.server.add("settings/taxexemptions", """{"tax_exemption_code":"CHARITY","description":"Charity","type":"customer"}""")
        standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""")
        standIn.server.add("chartofaccounts", """{"account_name":"Sales","account_type":"income","is_default":true}""")

        // The product's Add addon opens the form, which offers Taxable / Tax exempt; Tax exempt asks for its reason among the items' exemptions.
        val intent = ActivityScenario.launch<DetailsActivity>(standIn.productDetails("Cloud backup")).use { standIn.tapProductMenu(it, R.id.add_addons) }
        addonForm(intent) { activity ->
            val tax = activity.binding.taxPreferencesLayout
            assertEquals(listOf(true, true, false), listOf(tax.taxable, tax.taxExempt, tax.taxExemptAtv).map { it.isShown })
            tax.taxExempt.performClick()
            assertTrue(tax.taxExemptAtv.isShown)
            assertEquals(listOf("RESALE"), (0 until tax.taxExemptAtv.adapter.count).map { tax.taxExemptAtv.adapter.getItem(it) })
            tax.taxExemptAtv.setText("RESALE")
            val addon = saveStorageAddon(activity)
            assertEquals(false to "RESALE", addon.get("is_taxable").asBoolean to addon.get("tax_exemption_code").asString)
        }
        // Opened again (its edit page answered again), the form offers each exemption once.
        addonForm(intent) { activity ->
            val tax = activity.binding.taxPreferencesLayout
            tax.taxExempt.performClick()
            assertEquals(listOf("RESALE"), (0 until tax.taxExemptAtv.adapter.count).map { tax.taxExemptAtv.adapter.getItem(it) })
        }
    }

    @Test
    fun anAvalaraOrganisationsAddonIsSavedWithItsTaxCode() {
        standIn.signInWithOrganization("700", "Acme", "product")
        // A US organisation taxing through Avalara, whose edit pages give its Avalara tax codes.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "edition":"us","is_avalara_tax_settings":true,"preferences":{"is_subscription_enabled":true}""") { it.getBoolean("is_avalara_enabled", false) }
        standIn.server.add("settings/avatax_tax_codes", """{"tax_code_id":"9001","tax_code":"SW054000","description":"Software as a service"}""")
        standIn.server.add("settings/avatax_tax_codes", """{"tax_code_id":"9002","tax_code":"DC010500","description":"Digital goods"}""")
        standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""")
        standIn.server.add("chartofaccounts", """{"account_name":"Sales","account_type":"income","is_default":true}""")

        // The form asks for the addon's tax code among the organisation's Avalara codes (no Taxable / Tax exempt).
        val intent = ActivityScenario.launch<DetailsActivity>(standIn.productDetails("Cloud backup")).use { standIn.tapProductMenu(it, R.id.add_addons) }
        addonForm(intent) { activity ->
            val tax = activity.binding.taxPreferencesLayout
            assertEquals(listOf(true, false), listOf(tax.taxCodeAtv, tax.taxable).map { it.isShown })
            assertEquals(listOf("SW054000", "DC010500"), (0 until tax.taxCodeAtv.adapter.count).map { tax.taxCodeAtv.adapter.getItem(it) })
            tax.taxCodeAtv.setText("DC010500")
            assertEquals("DC010500", saveStorageAddon(activity).get("avatax_tax_code").asString)
        }
        // Opened twice more (its edit page answered each time, with the same codes), the form offers each code once.
        addonForm(intent) { }
        addonForm(intent) { activity ->
            val codes = activity.binding.taxPreferencesLayout.taxCodeAtv.adapter
            assertEquals(listOf("SW054000", "DC010500"), (0 until codes.count).map { codes.getItem(it) })
        }
    }
}
