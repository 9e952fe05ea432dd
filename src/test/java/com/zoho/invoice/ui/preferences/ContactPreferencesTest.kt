package com.zoho.invoice.ui.preferences

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp

/** The customer preferences (the general preferences' "Contact preferences" row) load from the server and save back to it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ContactPreferencesTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun customerPreferencesLoadAndSaveTheBillingAddressFormat() {
        standIn.signInWithOrganization(features = arrayOf("customer"))
        standIn.server.add("settings/preferences/contacts", """{"default_customer_type":"business","allow_duplicate_contacts":false,
            "billing_address_format":"ACME-BILLING","shipping_address_format":"ACME-SHIPPING"}""")
        ActivityScenario.launch<ContactPreferencesActivity>(Intent(standIn.app, ContactPreferencesActivity::class.java)).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull("the server's billing format shows: ${screen.diagnostics()}", screen.node("ACME-BILLING"))
            screen.type("ACME-BILLING", "ACME-BILLING-2")
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.save))
            val saved = standIn.await {
                standIn.server.records["settings/preferences/contacts"]?.get("")?.get("billing_address_format")?.asString?.takeIf { it.endsWith("-2") }
            }
            assertEquals("Save sends the edited format: ${screen.diagnostics()}", "ACME-BILLING-2", saved)
            assertEquals("ACME-SHIPPING", standIn.server.records["settings/preferences/contacts"]?.get("")?.get("shipping_address_format")?.asString)
        }
    }

    @Test
    fun aCustomFieldIsAddedFromTheFieldCustomizationTab() {
        standIn.signInWithOrganization(features = arrayOf("customer"))
        standIn.server.add("settings/preferences/contacts", """{"default_customer_type":"business","can_edit_custom_fields":true}""")
        val form = ActivityScenario.launch<ContactPreferencesActivity>(Intent(standIn.app, ContactPreferencesActivity::class.java)).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull("the preferences load: ${screen.diagnostics()}", screen.node(standIn.app.getString(com.zoho.zsm.R.string.save)))
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zb_field_customization))
            screen.clickIcon { icons -> icons.maxByOrNull { it.boundsInRoot.bottom } }
            standIn.nextStarted()
        }
        assertEquals(com.zoho.invoice.ui.AddDataTypeCustomField::class.java.name, form?.component?.className)
        ActivityScenario.launch<com.zoho.invoice.ui.AddDataTypeCustomField>(form).use { scenario ->
            standIn.await { standIn.server.requests.firstOrNull { "customfields/editpage" in it } }
            scenario.onActivity { a ->
                a.findViewById<android.view.View>(com.zoho.zsm.R.id.root).findViewById<android.widget.EditText>(com.zoho.zsm.R.id.label).setText("Region")
                org.robolectric.Shadows.shadowOf(a).clickMenuItem(0)
            }
            val saved = standIn.await { standIn.server.records["settings/preferences/customfields"]?.get("")?.get("label")?.asString }
            assertEquals(standIn.server.requests.toString(), "Region", saved)
        }
    }
}
