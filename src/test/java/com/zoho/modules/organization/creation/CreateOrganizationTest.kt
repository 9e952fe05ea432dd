package com.zoho.modules.organization.creation

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerFragment
import app.addressdetails.AddressDetailsBottomSheet
import com.zoho.modules.organization.creation.address.AddAddressActivity
import java.time.Duration
import modules.organization.ui.CreateOrgActivity
import modules.subscription.create.AddSubscriptionActivity
import app.subscription.ui.SelectCustomerFragment
import app.subscription.ui.SelectPlanFragment
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.DeviceFilter
import testing.StandInApp
import testing.newSubscription
import testing.onScreen
import testing.newFromList
import testing.pickCustomer
import testing.addLineItem
import app.estimate.create.EstimateCreateFragment
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import testing.scrollTo
import testing.touch
import testing.sheetRow
import testing.type
import testing.homeIntent
import testing.productDetails
import testing.recordExpenseForm
import testing.signUp
import testing.tapProductMenu
import testing.tapMenuItem

/**
 * A new account has no organization: the creation form offers the sign-up meta (387) with the device's country
 * preselected; Continue creates the organization (POST organizations) and, once the finishing animation has played,
 * opens the business profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceFilter::class])
@LooperMode(LooperMode.Mode.PAUSED)
class CreateOrganizationTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun continueCreatesTheOrganizationAndOpensTheBusinessProfile() {
        standIn.app.getSharedPreferences("iam_local_account", Context.MODE_PRIVATE).edit().putString("zuid", "7001").commit()
        standIn.server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true}""")
        standIn.server.add("meta/countries", """{"country":"United States","version":"us","currency":"USD","time_zone":"America/New_York","fiscal_year_start_month":"april"}""")
        standIn.server.add("settings/currencies", """{"currency_code":"EUR","currency_name":"Euro"}""")
        standIn.server.add("settings/currencies", """{"currency_code":"USD","currency_name":"US Dollar"}""")
        standIn.server.add("meta/timezones", """{"id":"America/New_York","text":"(GMT-5:00) Eastern Time"}""")
        standIn.server.add("meta/states", """{"id":"NY","text":"New York","country":"United States"}""")
        standIn.server.add("meta/languages", """{"id":"en","text":"English"}""")
        standIn.server.add("meta/languages", """{"id":"fr","text":"French"}""")
        standIn.server.add("meta/industries", """{"id":"3","text":"Ceramics"}""")

        // Signed up at the start (the launcher's sign-in screen), no organization yet: organization creation opens.
        val launch = standIn.signUp()
        assertEquals(CreateOrgActivity::class.java.name, launch.component?.className)
        ActivityScenario.launch<CreateOrgActivity>(launch).use { scenario ->
            var form: CreateOrganizationFragment? = null
            val currency = standIn.await {
                scenario.onActivity { form = it.supportFragmentManager.fragments.filterIsInstance<CreateOrganizationFragment>().firstOrNull() }
                form?.getBaseCurrencyText()?.takeIf { it.isNotEmpty() }
            }
            assertEquals("requests ${standIn.server.requests}", "USD - US Dollar", currency)
            assertEquals("United States", form!!.binding!!.businessLocation.text.toString())
            assertEquals("(GMT-5:00) Eastern Time", form!!.getTimeZoneText())
            // Add address opens the address form for the picked country; the address saved there is sent on Continue.
            scenario.onActivity { form!!.binding!!.addAddress.performClick() }
            val addressForm = standIn.nextStarted()!!
            ActivityScenario.launchActivityForResult<AddAddressActivity>(addressForm).use { address ->
                val fields = standIn.await { var shown: app.databinding.AddressDetailsBinding? = null
                    address.onActivity { shown = (it.supportFragmentManager.findFragmentByTag("address_details") as? AddressDetailsBottomSheet)?._binding }; shown }!!
                address.onActivity { fields.street1Name.setText("12 Elm Street"); fields.cityName.setText("Albany"); fields.postalCode.setText("12207"); fields.saveAddress.performClick() }
                val saved = standIn.await { runCatching { address.result }.getOrNull() }!!
                scenario.onActivity { shadowOf(it).receiveResult(addressForm, saved.resultCode, saved.resultData) }
            }
            // The currency field the user sees shows the country's currency; another picked there is the one saved.
            var shownCurrency: android.widget.TextView? = null
            scenario.onActivity { shownCurrency = listOfNotNull(form!!.inRegionalPreferenceBinding(), form!!.regionalPreferenceBinding()).map { it.baseCurrency }.single { it.isShown } }
            assertEquals("USD - US Dollar", shownCurrency!!.text.toString())
            // The form scrolls: the currency field and Continue, below its fold, are reached by dragging it up and touched there.
            val scroll = form!!.binding!!.rootLayout.parent as android.view.View
            assertTrue(scrollTo(scroll, shownCurrency!!)); touch(shownCurrency!!)
            val currencies = standIn.await {
                var rows: androidx.recyclerview.widget.RecyclerView? = null
                scenario.onActivity { rows = it.supportFragmentManager.fragments.filterIsInstance<com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler>().firstOrNull()?.binding?.recyclerView?.takeIf { r -> r.childCount > 0 } }
                rows
            }!!
            scenario.onActivity { (0 until currencies.childCount).map { currencies.getChildAt(it) }.first { testing.texts(it).contains("EUR - Euro") }.performClick() }
            assertEquals("EUR - Euro", standIn.await { shownCurrency!!.text.toString().takeIf { it.startsWith("EUR") } })
            // The country's states fill the state picker; the state picked there is sent with the country.
            standIn.await { form!!.binding!!.stateSpinner.takeIf { it.isShown && it.isEnabled } }
            scenario.onActivity { form!!.binding!!.stateSpinner.performClick() }
            val stateRow = standIn.sheetRow(scenario, "New York")!!
            scenario.onActivity { stateRow.performClick() }
            assertEquals("New York", standIn.await { form!!.binding!!.stateSpinner.text.toString().takeIf { it.isNotEmpty() } })
            // The language and the industry picked on the form are sent too (the language by its code).
            fun pick(field: android.view.View, text: String) {
                scenario.onActivity { field.performClick() }
                val row = standIn.sheetRow(scenario, text)!!
                scenario.onActivity { row.performClick() }
            }
            pick(form!!.binding!!.languageLayout, "French")
            assertEquals("French", standIn.await { form!!.binding!!.languageSpinner.text.toString().takeIf { it == "French" } })
            pick(form!!.binding!!.industryTypeValue, "Ceramics")
            assertEquals("Ceramics", standIn.await { form!!.binding!!.industryTypeValue.text.toString().takeIf { it.isNotEmpty() } })

            // The form's more-actions menu: Contact support writes to support; Sign out asks first (answered No here).
            scenario.onActivity { form!!.binding!!.moreActions.performClick() }
            val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()!!
            assertEquals(listOf("Contact support", "Sign out"), (0 until menu.menu.size()).map { menu.menu.getItem(it).title.toString() })
            scenario.onActivity { shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(com.zoho.zsm.R.id.contact_support)) }
            assertEquals(Intent.ACTION_SENDTO, standIn.nextStarted()?.action)
            scenario.onActivity { shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1)) }
            val prompt = standIn.await { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }!!
            assertEquals(standIn.app.getString(com.zoho.zsm.R.string.logout_prompt), prompt.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
            scenario.onActivity { prompt.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick() }

            scenario.onActivity { form!!.binding!!.companyName.setText("Birch Works") }
            assertTrue(scrollTo(scroll, form!!.binding!!.continueButton)); touch(form!!.binding!!.continueButton)
            val created = standIn.await { standIn.server.records["organizations"]?.values?.firstOrNull() }
            assertEquals(listOf("POST /api/v3/organizations?"), standIn.server.requests.filter { it.startsWith("POST") })
            // Stored whole as sent, with what a server adds to a new organization: among it its currency's precision (2 for EUR).
            assertEquals(com.google.gson.JsonParser.parseString("""{"name":"Birch Works","email":"","phone":"","currency_code":"EUR","time_zone":"America/New_York",
                "fiscal_year_start_month":"april","country":"United States","address":{"street_address1":"12 Elm Street","street_address2":"","city":"Albany","zip":"12207",
                "country":"United States","state":""},"state_code":"NY","language_code":"fr","industry_type":"Ceramics","is_default_org":true,"date_format":"MM/dd/yyyy",
                "field_separator":"/","fax":"","website":"","time_zone_formatted":"America/New_York","price_precision":2}"""),
                created!!.deepCopy().apply { remove("organization_id"); remove("created_date") })

            // The finishing animation plays, then the business profile opens. (Robolectric's window never tells the
            // animation's drawable that it is shown, as a device's does, and the drawable waits for that to play.)
            standIn.await { form!!.binding?.lottieLayout?.visibility?.takeIf { it == android.view.View.VISIBLE } }
            scenario.onActivity { form!!.binding!!.lottie.drawable.setVisible(true, false) }
            val next = standIn.await {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                shadowOf(standIn.app).nextStartedActivity
            }
            assertEquals(modules.onboarding.details.businessProfile.BusinessProfileActivity::class.java.name, next?.component?.className)
            // The form stores the new organization off the main thread.
            val orgId = standIn.await { standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", null) }
            assertEquals(created.get("organization_id").asString, orgId)
        }

        // The server gives the new organization the features of its plan (products, expenses), with its subscriptions module on:
        // home's drawer leads to them.
        val organization = standIn.server.records["organizations"]!!.values.single()
        organization.add("features", com.google.gson.JsonArray().apply { add("product"); add("expense"); add("subscription"); add("estimate") })
        organization.add("preferences", com.google.gson.JsonObject().apply { addProperty("is_subscription_enabled", true); addProperty("is_estimate_enabled", true) })
        // A start from the launcher loads them; home's drawer, set up before the start's answers come, shows them from the next start on.
        ActivityScenario.launch<com.zoho.invoice.modules.mainNavigation.MainNavigationActivity>(standIn.homeIntent()).use {
            standIn.await { standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getStringSet("app_features", null)?.takeIf { "expense" in it } }
        } ?: error("The start stored none of the organization's features: ${standIn.server.requests}")
        // The new organization has the income account a server gives each new one: a plan saved there is booked to it.
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        val planForm = ActivityScenario.launch<com.zoho.invoice.modules.common.details.DetailsActivity>(standIn.productDetails("Cloud backup")).use { standIn.tapProductMenu(it, com.zoho.zsm.R.id.add_plan) }
        ActivityScenario.launch<modules.product.create.CreatePlanActivity>(planForm).use { scenario ->
            lateinit var plan: modules.product.create.CreatePlanActivity
            scenario.onActivity { plan = it }
            standIn.await { plan.binding4.scrollviewDetail.takeIf { plan.presenter.lineItemEditPage != null && it.visibility == android.view.View.VISIBLE } }
            plan.binding4.planName.setText("Gold"); plan.binding4.planCode.setText("gold"); plan.binding4.planPrice.setText("30")
            plan.tapMenuItem(0)
            standIn.await { plan.isFinishing.takeIf { it } }
        }
        val income = standIn.server.records["chartofaccounts"]!!.values.single { it.get("account_type").asString == "income" }
        assertEquals(income.get("account_id").asString, standIn.server.records["plans"]!!["gold"]!!.get("account_id").asString)
        // And the expense account a server gives it: the expense form (the drawer's expense list, its create button, "record
        // expense") offers it in its category pick-list.
        val expenseForm = standIn.recordExpenseForm()
        ActivityScenario.launch<ExpenseActivity>(expenseForm).let { scenario ->
            val form = standIn.await { var found: ExpenseFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.findFragmentById(com.zoho.zsm.R.id.expense_container) as? ExpenseFragment }; found?.binding }!!
            scenario.onActivity { form.category.getChildAt(0).performClick() }
            val offered = standIn.await { var shown: List<String>? = null
                scenario.onActivity { a -> val rows = a.supportFragmentManager.fragments.firstOrNull { it is ExpenseSpinnerFragment }?.view?.findViewById<RecyclerView>(com.zoho.zsm.R.id.spinner_recycler_view)
                    shown = rows?.let { r -> (0 until r.childCount).flatMap { testing.texts(r.getChildAt(it)) } }?.takeIf { it.isNotEmpty() } }
                shown }
            assertEquals("requests ${standIn.server.requests}", true, offered?.contains("Office Supplies"))
        }
        // Its currency, picked on the form, is its base currency: a new subscription's plan step (the drawer's Subscriptions, New)
        // offers an addon of the plan at its price, 4.75, and lists it with the currency's symbol.
        standIn.server.add("contacts", """{"contact_name":"Acme Traders","contact_type":"customer","contact_persons":[{"contact_person_id":"501","email":"ann@acme.test","is_primary_contact":true}]}""")
        standIn.server.add("addons", """{"addon_code":"storage","name":"Storage","unit_name":"GB","product_id":"$productId","applicable_to_all_plans":true,"type":"recurring","pricing_scheme":"unit","price_brackets":[{"price":4.75}]}""")
        ActivityScenario.launch<AddSubscriptionActivity>(standIn.newSubscription()).use { scenario ->
            lateinit var screen: AddSubscriptionActivity
            scenario.onActivity { screen = it }
            val customerStep = standIn.await { screen.fragment as? SelectCustomerFragment }!!
            standIn.type(customerStep.customerAutocomplete!!, "acme", pick = "Acme Traders")
            standIn.await { customerStep.binding!!.emailContactsLayout.takeIf { it.childCount > 0 } }!!
            touch(screen.findViewById(com.zoho.zsm.R.id.next))
            val planStep = standIn.await { screen.fragment as? SelectPlanFragment }!!
            // The plan's product, Cloud backup, picked first among the organization's products, then its plan.
            touch(standIn.await { planStep.exchangeRateBinding?.productSpinner?.takeIf { onScreen(it) } }!!); testing.pickShown("Cloud backup")
            touch(standIn.await { planStep.exchangeRateBinding?.planFlexLayout?.getChildAt(0)?.takeIf { onScreen(it) } }!!)
            standIn.await { planStep.contentBinding?.quantityField?.takeIf { !it.text.isNullOrEmpty() } }!!
            // The addons' Add, further down the step, reached by dragging the step up.
            val add = planStep.addonBinding!!.addButton
            repeat(10) { if (!onScreen(add)) { touch(planStep.view!!, -150f); shadowOf(Looper.getMainLooper()).idle() } }
            touch(add)
            val dialog = standIn.await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
            dialog.findViewById<android.widget.Spinner>(com.zoho.zsm.R.id.addon_spinner).setSelection(1)
            assertEquals("4.75", standIn.await { dialog.findViewById<android.widget.EditText>(com.zoho.zsm.R.id.price_input).text?.toString()?.takeIf { it.isNotEmpty() } })
            // Its Save, below the dialog's fold, reached by dragging the dialog's form up.
            val save = dialog.findViewById<android.view.View>(com.zoho.zsm.R.id.save)
            val dialogForm = generateSequence(save.parent) { it.parent }.first { it is android.widget.ScrollView } as android.view.View
            repeat(10) { if (!onScreen(save)) { touch(dialogForm, -150f); shadowOf(Looper.getMainLooper()).idle() } }
            touch(save)
            val row = standIn.await { planStep.addonBinding!!.addonsContainer.getChildAt(0) }!!
            assertEquals(listOf("Storage (1 x 4.75)", "€4.75"), listOf(com.zoho.zsm.R.id.addon_name_tv, com.zoho.zsm.R.id.price_tv).map { row.findViewById<android.widget.TextView>(it).text.toString() })
        }
        // Its amounts keep its currency's two decimals: a new quote's row of 145.40 totals 145.40.
        ActivityScenario.launch<CreateTransactionActivity>(standIn.newFromList(com.zoho.zsm.R.id.nav_estimates)).use { scenario ->
            var quote: EstimateCreateFragment? = null
            scenario.onActivity { quote = it.supportFragmentManager.findFragmentById(com.zoho.zsm.R.id.creation_container) as EstimateCreateFragment }
            standIn.pickCustomer(quote!!, "acme", "Acme Traders")
            standIn.addLineItem(scenario, quote!!, "Consulting", "1", "145.40")
            val total = quote!!.amountFields!!.totalText
            assertTrue(scrollTo(quote!!.binding!!.detailsLayout, total))
            assertEquals("Total 145.40", total.text.toString())
        }
    }
}
