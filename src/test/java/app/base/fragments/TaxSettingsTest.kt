package app.base.fragments

import androidx.lifecycle.Lifecycle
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

/**
 * The tax settings of a VAT-registered organisation (settings home, its VAT row, then the VAT preferences' tax settings row) show its
 * registration from the server; the number edited and saved is kept, and the VAT preferences show again.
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
            scenario.onActivity { settings.binding!!.taxes.performClick() }
            val preferences = standIn.shown<TaxPreferencesFragment2>(scenario)
            assertNotNull("the VAT row opens the VAT preferences", preferences)
            scenario.onActivity { preferences!!.binding!!.valueSix.performClick() }
            val form = standIn.shown<TaxSettingsFragment>(scenario) { it.binding?.vatLayout?.taxRegNumber?.text?.isNotEmpty() == true }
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
            val back = standIn.await {
                var shown: Boolean? = null
                if (scenario.state == Lifecycle.State.DESTROYED) shown = false
                else scenario.onActivity { a -> shown = if (a.isFinishing) false else (form.view == null && a.supportFragmentManager.fragments.any { it is TaxPreferencesFragment2 && it.view != null }).takeIf { it } }
                shown
            }
            assertEquals("saved, the VAT preferences show again in home, which stays open", true, back)
        }
    }
}
