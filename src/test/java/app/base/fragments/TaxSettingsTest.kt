package app.base.fragments

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import modules.gettingstarted.ZSMSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** The tax settings of a VAT-registered organisation, opened as the getting-started "tax preference" task opens them, show its registration from the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TaxSettingsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun taxSettingsShowTheServersVatRegistration() {
        standIn.signInWithOrganization()
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_version", "uk").putBoolean("is_tax_registered", true).commit()
        standIn.server.add("settings/taxsettings", """{"is_tax_registered":true,"tax_reg_no":"GB123456789"}""")
        val intent = Intent(standIn.app, ZSMSettingsActivity::class.java)
            .putExtra("entity", "tax_settings").putExtra("source", "user_onboarding").putExtra("sub_source", "onboarding_screen")
        ActivityScenario.launch<ZSMSettingsActivity>(intent).use { scenario ->
            val number = standIn.await {
                var text: String? = null
                scenario.onActivity { a ->
                    val form = a.supportFragmentManager.fragments.filterIsInstance<TaxSettingsFragment>().firstOrNull()
                    text = form?.binding?.vatLayout?.taxRegNumber?.text?.toString()?.takeIf { it.isNotEmpty() }
                    if (text != null) assertTrue(form!!.binding!!.vatLayout.taxRegisteredSwitch.isChecked)
                }
                text
            }
            assertEquals("GB123456789", number)
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/settings/taxsettings") })
            // The number edited and saved keeps the registration, and the settings read back hold it.
            var activity: ZSMSettingsActivity? = null
            scenario.onActivity { a ->
                activity = a
                val form = a.supportFragmentManager.fragments.filterIsInstance<TaxSettingsFragment>().first()
                form.binding!!.vatLayout.taxRegNumber.setText("GB987654321")
                form.binding!!.toolbarBlock.toolbar.menu.performIdentifierAction(0, 0)
            }
            assertNotNull(standIn.await { activity!!.isFinishing.takeIf { it } })
            val saved = standIn.server.records["settings/taxsettings"]!![""]!!
            assertEquals(saved.toString(), "GB987654321", saved.get("tax_reg_no")?.asString)
            assertTrue(saved.toString(), saved.get("is_tax_registered").asBoolean)
        }
    }
}
