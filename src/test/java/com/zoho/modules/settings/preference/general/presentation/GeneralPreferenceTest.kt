package com.zoho.modules.settings.preference.general.presentation

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import com.zoho.zsm.R
import testing.ComposeScreen
import testing.StandInApp
import testing.homeIntent
import testing.organizationOnServer
import testing.startedFromSettings
import testing.texts

/** The general preferences, opened from the preferences screen's "General" row (the settings home's Preferences row), load from the server and save back to it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GeneralPreferenceTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun generalPreferencesLoadAndSaveTheOrganisationAddressFormat() {
        standIn.signInWithOrganization(features = arrayOf("estimate"))
        standIn.organizationOnServer(""""preferences":{"is_estimate_enabled":true,"is_sales_receipt_enabled":true}""")
        standIn.server.add("settings/preferences/general", """{"org_address_format":"${'$'}{ORGANIZATION.CITY}","discount_type":"item_level"}""")
        ActivityScenario.launch<GeneralPreferenceActivity>(standIn.startedFromSettings { it.preferences }).use { scenario ->
            // The rows a user finds by their labels (customers, general, invoices, expenses shown for this organisation).
            scenario.onActivity { a -> assertEquals(listOf("Customers", "General", "Invoices", "Expenses"), a.binding!!.let { listOf(it.contact, it.general, it.invoice, it.expense) }.filter { it.isShown }.map { it.text.toString() }) }
            // No e-invoicing switch for this organisation (not a tax-registered Saudi one); its quotes (on) row reads the edition's name for them.
            scenario.onActivity { a -> assertEquals(emptyList<View>(), a.binding!!.root.allViews.filter { it is SwitchCompat && it.isShown }.toList()) }
            scenario.onActivity { a -> assertEquals(listOf("Quote"), a.binding!!.estimate.takeIf { it.isShown }?.let { texts(it) }) }
            scenario.onActivity { it.binding!!.general.performClick() }
            val viewModel = standIn.await {
                var found: GeneralPreferenceViewModel? = null
                scenario.onActivity { a ->
                    a.supportFragmentManager.fragments.filterIsInstance<GeneralPreferenceFragment>().firstOrNull { it.view != null }?.let {
                        found = ViewModelProvider(it)[GeneralPreferenceViewModel::class.java]
                    }
                }
                found
            }
            assertNotNull("the General row opens the general preferences", viewModel)
            assertEquals("item_level", standIn.await { viewModel!!.preferencesFlow.value.discountType })
            assertEquals("\${ORGANIZATION.CITY}", viewModel!!.preferencesFlow.value.orgAddress)

            val screen = ComposeScreen(standIn, scenario)
            // The organisation's modules as they are: its quotes and sales receipts on, the rest off.
            fun on(label: String) = screen.node(label) { it.config.getOrNull(SemanticsProperties.Selected) == true }
            assertNotNull(screen.diagnostics(), on("Quotes"))
            assertNotNull(on("Sales Receipts"))
            assertEquals(false, screen.node("Projects")!!.config.getOrNull(SemanticsProperties.Selected))
            // The format typed in its field, Save tapped: the server keeps it, and the modules as they were.
            screen.type(standIn.app.getString(R.string.organization_address_format), "\${ORGANIZATION.CITY} \${ORGANIZATION.ZIP}")
            screen.click(standIn.app.getString(R.string.save))
            val saved = standIn.await {
                standIn.server.records["settings/preferences/general"]?.get("")?.get("org_address_format")?.asString?.takeIf { it.endsWith("ZIP}") }
            }
            assertEquals("\${ORGANIZATION.CITY} \${ORGANIZATION.ZIP}", saved)
            assertEquals(false to true, standIn.await { viewModel.uiStateLiveData.value?.takeIf { it.second } })
            val sent = standIn.server.records["settings/preferences/general"]!!.getValue("")
            val modules = listOf("is_estimates_enabled", "is_salesorder_enabled", "is_sales_receipt_enabled", "is_delivery_challan_enabled", "is_credit_notes_enabled", "is_recurring_invoices_enabled",
                "is_retainer_invoices_enabled", "is_subscription_enabled", "is_bill_of_supply_enabled", "is_projects_enabled", "is_payment_links_enabled", "is_purchase_order_enabled")
            assertEquals(modules.associateWith { it == "is_estimates_enabled" || it == "is_sales_receipt_enabled" }, modules.associateWith { sent.get(it)?.asBoolean })
        }
        // Home opened again: its drawer still offers Quotes.
        ActivityScenario.launch<com.zoho.invoice.modules.mainNavigation.MainNavigationActivity>(standIn.homeIntent()).use { home ->
            home.onActivity { assertEquals(true, it.mNavigationViewBinding.navigationView.menu.findItem(R.id.nav_estimates).isVisible) }
        }
    }
}
