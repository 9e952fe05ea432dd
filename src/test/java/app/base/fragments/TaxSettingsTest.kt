package app.base.fragments

import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromSettings
import testing.organizationOnServer
import testing.shown
import testing.tapMenuItem

/**
 * The tax settings of a VAT-registered organisation (settings home, its VAT row, then the VAT preferences' tax settings row) show its
 * registration from the server; the number edited and saved is kept, and the VAT preferences show again. The same for a Gulf (UAE)
 * and an Australian organisation, whose forms and saves are their own.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TaxSettingsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun taxSettingsShowTheServersVatRegistration() {
        standIn.signInWithOrganization()
        // A UK organisation registered for VAT, whose user may access its taxes.
        standIn.organizationOnServer(""""edition":"uk","is_ukoreu_vat_reg":true""", "full_access", "tax")
        standIn.server.add("settings/taxsettings", """{"is_tax_registered":true,"tax_reg_no":"GB123456789"}""")
        standIn.fromSettings { scenario, settings ->
            val form = openForm(scenario, settings) { it.binding?.vatLayout?.taxRegNumber?.text?.isNotEmpty() == true }
            assertNotNull("the tax settings row opens the tax settings, filled: ${standIn.server.requests}", form)
            assertEquals("GB123456789", form!!.binding!!.vatLayout.taxRegNumber.text.toString())
            assertTrue(form.binding!!.vatLayout.taxRegisteredSwitch.isChecked)
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/settings/taxsettings") })
            // The number edited and saved keeps the registration, and the settings read back hold it.
            scenario.onActivity {
                form.binding!!.vatLayout.taxRegNumber.setText("GB987654321")
                form.binding!!.toolbarBlock.toolbar.menu.performIdentifierAction(0, 0)
            }
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxsettings"]!![""]!!.takeIf { it.get("tax_reg_no")?.asString == "GB987654321" } })
            val saved = standIn.server.records["settings/taxsettings"]!![""]!!
            assertTrue(saved.toString(), saved.get("is_tax_registered").asBoolean)
            // Saved, the screen goes back to the VAT preferences; home stays open.
            assertEquals("saved, the VAT preferences show again in home, which stays open", true, backOnPreferences(scenario, form))
        }
    }

    @Test
    fun germanTaxSettingsShowAndSaveTheRegistrationDate() = savesTheGermanRegistrationDate("en") { form ->
        // The registration date shows in the organisation's format, not as the server keeps it.
        assertEquals("10.03.2024", form.binding!!.vatLayout.taxAccountingLayout.taxRegisteredDateLayout.dateText.text.toString())
    }

    @Test
    fun anArabicOrganisationsRegistrationDateIsSavedInTheServersForm() = savesTheGermanRegistrationDate("ar") {
        // The app takes up the organisation's language as its locale, whose digits are not Latin.
        assertEquals("ar", standIn.await { java.util.Locale.getDefault().language.takeIf { it == "ar" } })
    }

    /**
     * A German organisation in [language], registered for VAT (is_registered_for_sales_tax), whose dates show as dd.MM.yyyy,
     * whose user may access its taxes: its tax settings open filled, [check] looks at them, and saved as shown they keep the
     * same date in the server's form (yyyy-MM-dd, Latin digits).
     */
    private fun savesTheGermanRegistrationDate(language: String, check: (TaxSettingsFragment) -> Unit) {
        standIn.signInWithOrganization()
        standIn.organizationOnServer(""""edition":"germany","language_code":"$language","date_format":"dd.MM.yyyy","is_registered_for_sales_tax":true""", "full_access", "tax")
        standIn.server.add("settings/taxsettings", """{"is_tax_registered":true,"tax_reg_no":"123456789","tax_registered_date":"2024-03-10","tax_registered_date_formatted":"10.03.2024"}""")
        standIn.fromSettings { scenario, settings ->
            val form = openForm(scenario, settings) { it.binding?.vatLayout?.taxRegNumber?.text?.isNotEmpty() == true }
            assertNotNull("the tax settings row opens the tax settings, filled: ${standIn.server.requests}", form)
            check(form!!)
            scenario.onActivity { it.tapMenuItem(0) }
            val save = standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT ") } }
            assertEquals(standIn.server.requests.toString(), "PUT /api/v3/settings/taxreturns?organization_id=10234&formatneeded=true&tax_return_type=null", save)
            val saved = standIn.server.records["settings/taxsettings"]!![""]!!
            assertEquals(saved.toString(), "2024-03-10", saved.get("tax_registered_date").asString)
            assertEquals(saved.toString(), "123456789", saved.get("tax_reg_no").asString)
            assertEquals("saved, the VAT preferences show again in home, which stays open", true, backOnPreferences(scenario, form))
        }
    }

    @Test
    fun gulfTaxSettingsSaveTheRegistration() {
        standIn.signInWithOrganization()
        // A UAE organisation registered for VAT (a Gulf edition's is_tax_registered), whose user may access its taxes.
        standIn.organizationOnServer(""""edition":"uae","is_tax_registered":true""", "full_access", "tax")
        standIn.server.add("settings/taxsettings", """{"is_tax_registered":true,"tax_reg_no":"100123456700003","international_trade_enabled":false}""")
        standIn.fromSettings { scenario, settings ->
            val form = openForm(scenario, settings) { it.binding?.taxRegistrationLayout?.taxRegNumber?.text?.isNotEmpty() == true }
            assertNotNull("the tax settings row opens the tax settings, filled: ${standIn.server.requests}", form)
            assertTrue(form!!.binding!!.taxRegistrationLayout.taxRegisteredSwitch.isChecked)
            // The number edited and trade outside the UAE turned on, saved: the settings read back hold them, still registered.
            scenario.onActivity {
                form.binding!!.taxRegistrationLayout.taxRegNumber.setText("100987654300003")
                form.binding!!.taxRegistrationLayout.internationalTradeSwitch.performClick()
                form.binding!!.toolbarBlock.toolbar.menu.performIdentifierAction(0, 0)
            }
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxsettings"]!![""]!!.takeIf { it.get("tax_reg_no")?.asString == "100987654300003" } })
            val saved = standIn.server.records["settings/taxsettings"]!![""]!!
            assertTrue(saved.toString(), saved.get("is_tax_registered").asBoolean && saved.get("international_trade_enabled").asBoolean)
            assertEquals("saved, the tax preferences show again in home, which stays open", true, backOnPreferences(scenario, form))
        }
    }

    @Test
    fun australianTaxSettingsSaveTheRegistration() {
        standIn.signInWithOrganization()
        // An Australian organisation registered for GST (is_registered_for_sales_tax), whose user may access its taxes.
        standIn.organizationOnServer(""""edition":"australia","is_registered_for_sales_tax":true""", "full_access", "tax")
        standIn.server.add("settings/taxsettings", """{"is_tax_registered":true,"tax_reg_no":"51824753556"}""")
        standIn.fromSettings { scenario, settings ->
            val form = openForm(scenario, settings) { it.binding?.taxBasisLayout?.taxRegNumber?.text?.isNotEmpty() == true }
            assertNotNull("the tax settings row opens the tax settings, filled: ${standIn.server.requests}", form)
            assertTrue(form!!.binding!!.taxBasisLayout.taxRegisteredSwitch.isChecked)
            // The ABN edited and saved: the settings read back hold it, still registered.
            scenario.onActivity {
                form.binding!!.taxBasisLayout.taxRegNumber.setText("53004085616")
                form.binding!!.toolbarBlock.toolbar.menu.performIdentifierAction(0, 0)
            }
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxsettings"]!![""]!!.takeIf { it.get("tax_reg_no")?.asString == "53004085616" } })
            assertTrue(standIn.server.records["settings/taxsettings"]!![""]!!.get("is_tax_registered").asBoolean)
            assertEquals("saved, the tax preferences show again in home, which stays open", true, backOnPreferences(scenario, form))
        }
    }

    /** The tax settings as a user opens them: the settings home's taxes row, then the tax preferences' tax settings row; once [filled]. */
    private fun openForm(scenario: ActivityScenario<MainNavigationActivity>, settings: SettingsFragment, filled: (TaxSettingsFragment) -> Boolean): TaxSettingsFragment? {
        scenario.onActivity { settings.binding!!.taxes.performClick() }
        val preferences = standIn.shown<TaxSettingsOverviewFragment>(scenario)
        assertNotNull("the taxes row opens the tax preferences", preferences)
        scenario.onActivity { preferences!!.binding!!.valueSix.performClick() }
        return standIn.shown<TaxSettingsFragment>(scenario) { filled(it) }
    }

    /** Whether the saved [form] has gone and the tax preferences show again in home, which stays open (false when home closed). */
    private fun backOnPreferences(scenario: ActivityScenario<MainNavigationActivity>, form: TaxSettingsFragment) = standIn.await {
        var shown: Boolean? = null
        if (scenario.state == Lifecycle.State.DESTROYED) shown = false
        else scenario.onActivity { a -> shown = if (a.isFinishing) false else (form.view == null && a.supportFragmentManager.fragments.any { it is TaxSettingsOverviewFragment && it.view != null }).takeIf { it } }
        shown
    }
}
