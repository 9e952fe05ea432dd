/*
 * Reaches the contact preferences the way a user does through contactPreferences, then drives the
 * Compose screen with ComposeScreen and checks what standIn.server recorded. The first test edits
 * the billing format and reads the saved record back. The second switches to the field
 * customization tab and takes one custom field through adding, editing, deactivating and deleting.
 * Every form step goes through onForm, which opens AddDataTypeCustomField, waits for the right
 * label and an edit-page request, acts, waits for the form to finish, and then moves the list
 * scenario through STARTED back to RESUMED.
 */
package com.zoho.invoice.ui.preferences

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.ui.AddDataTypeCustomField
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.ComposeScreen
import testing.StandInApp
import testing.organizationOnServer
import testing.startedFromSettings
import testing.tapMenuItem

/** The customer preferences (the general preferences' "Contact preferences" row) load from the server and save back to it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ContactPreferencesTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The customer preferences as a user opens them: the settings home's Preferences row, then its Contact preferences row. */
    private fun contactPreferences(): Intent = ActivityScenario.launch<GeneralPreferenceActivity>(standIn.startedFromSettings { it.preferences }).use { scenario ->
        scenario.onActivity { it.binding!!.contact.performClick() }
        // error makes a missing intent fail the test here with a message, instead of failing later
        // at the launch.
        standIn.nextStarted() ?: error("The Contact preferences row started no screen")
    }

    @Test
    fun customerPreferencesLoadAndSaveTheBillingAddressFormat() {
        standIn.signInWithOrganization(features = arrayOf("customer"))
        standIn.organizationOnServer("", "full_access")
        // Billing and shipping get distinct values, so the test can check that the save changes
        // only the billing one.
        standIn.server.add("settings/preferences/contacts", """{"default_customer_type":"business","allow_duplicate_contacts":false,
            "billing_address_format":"ACME-BILLING","shipping_address_format":"ACME-SHIPPING"}""")
        ActivityScenario.launch<ContactPreferencesActivity>(contactPreferences()).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull("the server's billing format shows: ${screen.diagnostics()}", screen.node("ACME-BILLING"))
            screen.type("ACME-BILLING", "ACME-BILLING-2")
            screen.click(standIn.app.getString(R.string.save))
            val saved = standIn.await {
                // Polls until the stored format ends in -2, so a record that still holds the
                // unedited value is not taken as the answer.
                standIn.server.records["settings/preferences/contacts"]?.get("")?.get("billing_address_format")?.asString?.takeIf { it.endsWith("-2") }
            }
            assertEquals("Save sends the edited format: ${screen.diagnostics()}", "ACME-BILLING-2", saved)
            // The shipping format is not edited, and after the save it must still hold its loaded
            // value.
            assertEquals("ACME-SHIPPING", standIn.server.records["settings/preferences/contacts"]?.get("")?.get("shipping_address_format")?.asString)
        }
    }

    @Test
    fun aCustomFieldIsAddedEditedMadeInactiveAndDeletedFromTheFieldCustomizationTab() {
        standIn.signInWithOrganization(features = arrayOf("customer"))
        standIn.organizationOnServer("", "full_access")
        // The answer allows custom field edits and lists no fields, so the list starts empty and
        // the one field added below is the record's index 0.
        standIn.server.add("settings/preferences/contacts", """{"default_customer_type":"business","can_edit_custom_fields":true}""")
        ActivityScenario.launch<ContactPreferencesActivity>(contactPreferences()).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            // Waiting for the Save text confirms that the preferences have loaded before the test
            // switches tabs.
            assertNotNull("the preferences load: ${screen.diagnostics()}", screen.node(standIn.app.getString(R.string.save)))
            screen.click(standIn.app.getString(R.string.zb_field_customization))
            // The field's form, opened by [open], once its page shows [label]: [act] on it (and OK on the dialog it opens, when [confirm]), then back on the list.
            fun onForm(open: () -> Unit, label: String, confirm: Boolean = false, act: (AddDataTypeCustomField) -> Unit) {
                open()
                // nextStarted gives the intent that open() caused, and the form runs in its own
                // scenario that closes when the block ends.
                ActivityScenario.launch<AddDataTypeCustomField>(standIn.nextStarted()).use { form ->
                    val input = standIn.await { var found: EditText? = null; form.onActivity { a -> found = a.findViewById<View>(R.id.root).findViewById<EditText>(R.id.label)
                        .takeIf { it.text.toString() == label && standIn.server.requests.count { r -> "customfields/editpage" in r } > 0 } }; found }
                    assertNotNull("the form shows \"$label\": ${standIn.server.requests}", input)
                    form.onActivity(act)
                    // Only when confirm is set does the test press the dialog's positive button,
                    // and the !! fails the test if no dialog appears.
                    if (confirm) standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    // The form finishing marks the action as done. If it never finishes, the
                    // server's request log is the failure message.
                    standIn.await { var done: Boolean? = null; form.onActivity { a -> if (a.isFinishing) done = true }; done }.also { assertNotNull(standIn.server.requests.toString(), it) }
                }
                // Moving the list scenario to STARTED and back to RESUMED runs its resume path
                // again after the form has closed.
                scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            }
            // Sets the label inside the form's root layout, then taps the form's menu item with id
            // 0.
            fun AddDataTypeCustomField.save(label: String) { findViewById<View>(R.id.root).findViewById<EditText>(R.id.label).setText(label); tapMenuItem(0) }
            // The add icon is picked as the icon lowest on screen, and the new form must open with
            // no label text.
            onForm({ screen.clickIcon { icons -> icons.maxByOrNull { it.boundsInRoot.bottom } } }, "") { it.save("Region") }
            screen.node("Region").also { assertNotNull("the added field is listed: ${screen.diagnostics()}", it) }
            onForm({ screen.click("Region") }, "Region") { it.save("Sales region") }
            screen.node("Sales region").also { assertNotNull("the edited field is listed: ${screen.diagnostics()}", it) }
            // Marked inactive from the form's menu (401): the server keeps the field inactive.
            onForm({ screen.click("Sales region") }, "Sales region") { it.tapMenuItem(AddDataTypeCustomField.ACTIVATE_CF_CODE) }
            // After deactivation the field is still in the record, as the only entry at index 0,
            // with is_active false.
            assertEquals("false", standIn.server.records["settings/preferences/contacts"]?.get("")?.getAsJsonArray("custom_fields")?.get(0)?.asJsonObject?.get("is_active")?.toString())
            onForm({ screen.click("Sales region") }, "Sales region", confirm = true) { it.tapMenuItem(AddDataTypeCustomField.DELETE_CF_CODE) }
            // Polls until the name is gone from the screen. The record's custom_fields must then
            // be an empty array.
            standIn.await { screen.allTexts().takeIf { "Sales region" !in it } }.also { assertNotNull("the deleted field is no longer listed: ${screen.diagnostics()}", it) }
            assertEquals("[]", standIn.server.records["settings/preferences/contacts"]?.get("")?.get("custom_fields").toString())
        }
    }
}
