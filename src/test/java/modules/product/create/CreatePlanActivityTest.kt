package modules.product.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import modules.product.details.SubscriptionItemDetailsActivity
import modules.subscription.model.Plan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowEnvironment
import testing.StandInApp
import testing.loadOrganization
import testing.onScreen
import testing.pickShown
import testing.productDetails
import testing.productTabRow
import testing.tapProductMenu
import testing.tapMenuItem
import testing.scrollTo
import testing.touch
import testing.unlabelledInputs
import java.io.File

/** A plan added from a product's details is saved on the server under that product and goes back to the caller; edited, it is saved over the stored one. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreatePlanActivityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savedPlanBelongsToItsProduct() {
        standIn.signInWithOrganization("700", "Acme", "product")
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        val accountId = standIn.server.add("chartofaccounts", """{"account_name":"Sales","account_type":"income","is_default":true}""").get("account_id").asString

        // The product's details (its row in the drawer's products list), Add plan in their menu.
        val product = standIn.productDetails("Cloud backup")
        val intent = ActivityScenario.launch<DetailsActivity>(product).use { standIn.tapProductMenu(it, R.id.add_plan) }
        assertEquals(CreatePlanActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<CreatePlanActivity>(intent).use { scenario ->
            lateinit var activity: CreatePlanActivity
            scenario.onActivity { activity = it }
            standIn.await { activity.binding4.scrollviewDetail.takeIf { activity.presenter.lineItemEditPage != null && it.visibility == View.VISIBLE } }
            // The toolbar heads the page.
            fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
            assertEquals(top(activity.binding4.rootView), top(activity.binding4.toolbar.toolbar))
            activity.binding4.planName.setText("Gold")
            activity.binding4.planCode.setText("gold")
            activity.binding4.planPrice.setText("30")
            activity.binding4.intervalSpinner.setSelection(2)
            // Two store features typed, each closed with Done: each shows as a chip.
            activity.binding4.widgetCb.isChecked = true
            // Each field says what it is, the feature field too.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(emptyList<String>(), unlabelledInputs(activity.binding4.rootView))
            for (feature in listOf("Fast", "Cheap")) {
                activity.binding4.featureDescription.setText(feature)
                activity.binding4.featureDescription.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
            }
            assertEquals(2, activity.binding4.featuresChipGroup.childCount)
            activity.tapMenuItem(0)

            standIn.await { activity.isFinishing.takeIf { it } }
            assertTrue(activity.isFinishing)
            val plan = standIn.server.records["plans"]!!.values.single()
            assertEquals("Gold", plan.get("name").asString)
            assertEquals("gold", plan.get("plan_code").asString)
            assertEquals(30.0, plan.get("recurring_price").asDouble, 0.0)
            // Billed every year: the unit the server and the edit screen know.
            assertEquals("years", plan.get("interval_unit").asString)
            assertEquals(productId, plan.get("product_id").asString)
            assertEquals(accountId, plan.get("account_id").asString)
            assertEquals("Fast|Cheap", plan.get("store_markup_description").asString)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("gold", (shadowOf(activity).resultIntent.getSerializableExtra("detailsObj") as Plan).code)
        }

        // Edited from the plan's details (its row on the product's plans tab), their Edit, once the organisation's plans have a file field.
        standIn.server.records["plans"]!!["gold"]!!.add("custom_fields", com.google.gson.JsonParser.parseString(
            """[{"customfield_id":"4601","label":"Datasheet","data_type":"attachment","is_active":true}]"""))
        val picked = File(standIn.app.cacheDir, "gold-sheet.pdf").apply { writeText("%PDF-1.4 gold sheet") }
        val edit = ActivityScenario.launch<SubscriptionItemDetailsActivity>(standIn.productTabRow(product, 0, "Gold")).use { details ->
            details.onActivity { it.tapMenuItem(1) }
            standIn.nextStarted()!!
        }
        ActivityScenario.launch<CreatePlanActivity>(edit).use { scenario ->
            lateinit var activity: CreatePlanActivity
            scenario.onActivity { activity = it }
            standIn.await { activity.binding4.scrollviewDetail.takeIf { activity.presenter.lineItemEditPage != null && it.visibility == View.VISIBLE } }
            assertEquals("Gold", activity.binding4.planName.text.toString())
            activity.binding4.planName.setText("Gold plus")
            activity.binding4.planPrice.setText("35")
            // The plan's file field: tapped (storage and camera allowed, no camera on the device), it opens the file
            // picker; the picked file is uploaded to the field and the field shows its name.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            shadowOf(standIn.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            val fileField = (activity.customFieldsBinding!!.customFieldsLayout.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
            fileField.performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/customfields/4601/adddocument") } })
            standIn.await { fileField.text.toString().takeIf { it == "gold-sheet.pdf" } }
            activity.tapMenuItem(0)

            standIn.await { activity.isFinishing.takeIf { it } }
            assertTrue(activity.isFinishing)
            assertTrue(standIn.server.requests.any { it.startsWith("PUT /api/v3/plans/gold") })
            val plan = standIn.server.records["plans"]!!["gold"]!!
            assertEquals("Gold plus", plan.get("name").asString)
            assertEquals(35.0, plan.get("recurring_price").asDouble, 0.0)
            // Saved with the field naming the uploaded document.
            val documentId = plan.getAsJsonArray("custom_fields")[0].asJsonObject.get("value").asString
            assertEquals("%PDF-1.4 gold sheet", standIn.server.files[documentId])
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
    }

    @Test
    fun aUsSalesTaxOrganisationsPlanIsSavedTaxExempt() {
        standIn.signInWithOrganization("700", "Acme", "product")
        // A US organisation registered for sales tax, with an item tax exemption and a customer one.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "edition":"us","is_registered_for_sales_tax":true,"preferences":{"is_subscription_enabled":true}""") { it.getString("org_version", null) == "us" }
        standIn.server.add("settings/taxexemptions", """{"tax_exemption_code":"RESALE","description":"Resale","type":"item"}""")
        standIn.server.add("settings/taxexemptions", """{"tax_exemption_code":"CHARITY","description":"Charity","type":"customer"}""")
        standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""")
        standIn.server.add("chartofaccounts", """{"account_name":"Sales","account_type":"income","is_default":true}""")

        // The product's Add plan opens the form; Tax exempt, touched where it is drawn, asks for its reason, picked among the items' exemptions.
        val intent = ActivityScenario.launch<DetailsActivity>(standIn.productDetails("Cloud backup")).use { standIn.tapProductMenu(it, R.id.add_plan) }
        ActivityScenario.launch<CreatePlanActivity>(intent).use { scenario ->
            lateinit var activity: CreatePlanActivity
            scenario.onActivity { activity = it }
            standIn.await { activity.binding4.scrollviewDetail.takeIf { activity.presenter.lineItemEditPage != null && it.visibility == View.VISIBLE } }
            activity.binding4.planName.setText("Gold")
            activity.binding4.planCode.setText("gold")
            activity.binding4.planPrice.setText("30")
            val tax = activity.binding4.taxPreferencesLayout
            scrollTo(activity.binding4.scrollviewDetail, tax.taxExempt)
            assertFalse(tax.taxExemptAtv.isShown)
            touch(tax.taxExempt)
            scrollTo(activity.binding4.scrollviewDetail, tax.taxExemptAtv)
            touch(tax.taxExemptAtv)
            pickShown("RESALE")
            assertEquals("RESALE", tax.taxExemptAtv.text.toString())
            activity.tapMenuItem(0)

            standIn.await { activity.isFinishing.takeIf { it } }
            // Stored not taxable, with the exemption picked.
            val plan = standIn.server.records["plans"]!!["gold"]!!
            assertEquals(mapOf("is_taxable" to "false", "tax_exemption_code" to "\"RESALE\""), plan.entrySet().filter { "tax" in it.key }.associate { it.key to it.value.toString() })
        }
    }

    @Test
    fun anAvalaraOrganisationsPlanIsSavedWithItsTaxCode() {
        standIn.signInWithOrganization("700", "Acme", "product")
        // A US organisation taxing through Avalara, whose edit pages give its Avalara tax codes.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "edition":"us","is_registered_for_sales_tax":true,"is_avalara_tax_settings":true,"preferences":{"is_subscription_enabled":true}""") { it.getBoolean("is_avalara_enabled", false) }
        standIn.server.add("settings/avatax_tax_codes", """{"tax_code_id":"9001","tax_code":"SW054000","description":"Software as a service"}""")
        standIn.server.add("settings/avatax_tax_codes", """{"tax_code_id":"9002","tax_code":"DC010500","description":"Digital goods"}""")
        standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""")
        standIn.server.add("chartofaccounts", """{"account_name":"Sales","account_type":"income","is_default":true}""")

        // On the form's first opening the tax code, touched where it is drawn and typed, offers the organisation's codes; the one touched is kept.
        val intent = ActivityScenario.launch<DetailsActivity>(standIn.productDetails("Cloud backup")).use { standIn.tapProductMenu(it, R.id.add_plan) }
        ActivityScenario.launch<CreatePlanActivity>(intent).use { scenario ->
            lateinit var activity: CreatePlanActivity
            scenario.onActivity { activity = it }
            standIn.await { activity.binding4.scrollviewDetail.takeIf { activity.presenter.lineItemEditPage != null && it.visibility == View.VISIBLE } }
            activity.binding4.planName.setText("Gold")
            activity.binding4.planCode.setText("gold")
            activity.binding4.planPrice.setText("30")
            val code = activity.binding4.taxPreferencesLayout.taxCodeAtv
            scrollTo(activity.binding4.scrollviewDetail, code)
            touch(code)
            assertEquals(listOf("SW054000", "DC010500"), (0 until (code.adapter?.count ?: 0)).map { code.adapter.getItem(it) })
            // Typed, the field filters its codes; Robolectric counts the form's window as not shown, where the field skips
            // opening its drop-down after filtering, so the drop-down is opened as the filtering does on a device.
            code.setText("DC")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (!code.isPopupShowing) code.showDropDown()
            pickShown("DC010500")
            activity.tapMenuItem(0)

            standIn.await { activity.isFinishing.takeIf { it } }
            // Stored with the code picked (and no tax, which the save sends with an Avalara code).
            val plan = standIn.server.records["plans"]!!["gold"]!!
            assertEquals(mapOf("avatax_tax_code" to "\"DC010500\"", "tax_id" to "\"\""), plan.entrySet().filter { "tax" in it.key }.associate { it.key to it.value.toString() })
        }
    }
}
