package com.zoho.invoice.modules.contact

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import app.tax.settings.CreateTaxFragment
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.loadOrganization
import testing.newFromList

/**
 * A customer made on the create screen that ModuleNavigator opens for "customers" is stored by the server: the display
 * name picked from the names the form offers for the primary contact's name, and (Indian organisation) the company name
 * that the GSTIN's search finds, and the PAN and the place of supply that the typed GSTIN gives.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomerCreateTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savingTheFormCreatesTheCustomer() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // The organisation's edition (Indian): the start stores it.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},"edition":"india"""") { it.getString("org_version", null) == "india" }
        standIn.server.add("gstins", """{"gstin":"29ABCDE1234F1Z5","business_name":"Bolt Limited","trade_name":"Bolt Ltd"}""")

        // The drawer's customers list's + button opens the customer form.
        val intent = standIn.newFromList(R.id.nav_customers)
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
            // The GSTIN's search (415) finds the business registered under it; "update" ticked, OK puts its name in the company name.
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.contact_form_gstin_input).setText("29ABCDE1234F1Z5")
                a.findViewById<View>(R.id.contact_form_gstin_search).performClick()
            }
            val found = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<CheckBox>(R.id.update_gstin_details) != null } }
            assertNotNull(standIn.server.requests.toString(), found)
            assertTrue(found!!.findViewById<TextView>(R.id.message)!!.text.endsWith("Bolt Ltd"))
            found.findViewById<CheckBox>(R.id.update_gstin_details)!!.isChecked = true
            found.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            scenario.onActivity { a ->
                assertEquals("Bolt Ltd", a.findViewById<EditText>(R.id.contact_form_company_name).text.toString())
                a.findViewById<EditText>(R.id.contact_form_salutation).setText("Mr.")
                a.findViewById<EditText>(R.id.contact_form_first_name).setText("John")
                a.findViewById<EditText>(R.id.contact_form_last_name).setText("Smith")
                // The display name that the search filled in, cleared: the empty field offers the names.
                val displayName = a.findViewById<AutoCompleteTextView>(R.id.contact_form_display_name).apply { setText("") }
                displayName.requestFocus()
                val offered = (0 until displayName.adapter.count).map { displayName.adapter.getItem(it).toString() }
                assertEquals(listOf("Mr. John Smith", "John Smith", "Smith, John", "Bolt Ltd"), offered)
                // The row tapped in the drop-down (which Robolectric doesn't show) puts its name in the field.
                displayName.setText(offered[2], false)
            }
            standIn.await { var place: String? = null; scenario.onActivity { a -> place = (a.supportFragmentManager.fragments.first { it is ContactCreateFragment } as ContactCreateFragment).presenter.contactDetails?.place_of_contact }; place }
            scenario.onActivity { a -> a.findViewById<android.view.View>(R.id.contact_form_save).performClick() }
            val stored = standIn.await { standIn.server.records["contacts"]?.values?.firstOrNull() }!!
            assertEquals("Smith, John", stored.get("contact_name").asString)
            assertEquals("Bolt Ltd", stored.get("company_name").asString)
            assertEquals("John", stored.getAsJsonArray("contact_persons")[0].asJsonObject.get("first_name").asString)
            assertEquals("ABCDE1234F", stored.get("pan_no").asString)
            assertEquals("KA", stored.get("place_of_contact").asString)
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
    }

    /**
     * An Australian customer's tax preference: exempt asks for the exemption reason; taxable for its tax, which
     * the tax field's add action makes on the tax create screen and the saved customer carries.
     */
    @Test
    fun aTaxableCustomerTakesTheTaxMadeFromTheForm() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // The organisation's edition (Australia): the start stores it.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},"edition":"australia"""") { it.getString("org_version", null) == "australia" }

        // The drawer's customers list's + button opens the customer form.
        val intent = standIn.newFromList(R.id.nav_customers)
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
            var taxScreen: android.content.Intent? = null
            scenario.onActivity { a ->
                // Saved with no display name: the display name field says what is missing, and no dialog shows over the form.
                a.findViewById<View>(R.id.contact_form_save).performClick()
                assertEquals(a.getString(R.string.contact_form_name_required), a.findViewById<EditText>(R.id.contact_form_display_name).error?.toString())
                val owners = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { d -> generateSequence(d.context) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is Activity } }
                assertTrue(owners.toString(), owners.none { it === a })
                a.findViewById<EditText>(R.id.contact_form_display_name).setText("Bolt Ltd")
                a.findViewById<View>(R.id.contact_form_tax_exempt).performClick()
                assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.contact_form_exemption_reason,
                    R.id.contact_form_tax_autocomplete_layout).map { a.findViewById<View>(it).visibility })
                a.findViewById<View>(R.id.contact_form_taxable).performClick()
                assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.contact_form_exemption_reason,
                    R.id.contact_form_tax_autocomplete_layout).map { a.findViewById<View>(it).visibility })
                a.findViewById<View>(R.id.add_action).performClick()
                taxScreen = shadowOf(a).nextStartedActivityForResult.intent
            }
            // The tax create screen the add action opened: its saved tax comes back to the form.
            ActivityScenario.launch<CreateTransactionActivity>(taxScreen).use { taxes ->
                standIn.await { var ready: Boolean? = null; taxes.onActivity { a -> if (a.findViewById<EditText>(R.id.tax_name_value) != null) ready = true }; ready }
                taxes.onActivity { a ->
                    a.findViewById<EditText>(R.id.tax_name_value).setText("Sales Tax")
                    a.findViewById<EditText>(R.id.tax_percentage_value).setText("8.5")
                }
                standIn.await { var saved: Boolean? = null; taxes.onActivity { a ->
                    val menu = a.supportFragmentManager.fragments.filterIsInstance<CreateTaxFragment>().first().binding!!.toolbar.toolbar.menu
                    if (menu.findItem(0) != null) saved = menu.performIdentifierAction(0, 0)
                }; saved }
                val data = standIn.await { var d: android.content.Intent? = null; taxes.onActivity { a -> d = shadowOf(a).resultIntent?.takeIf { it.hasExtra("tax") } }; d }!!
                scenario.onActivity { a -> shadowOf(a).receiveResult(taxScreen, Activity.RESULT_OK, data) }
            }
            standIn.await { var shown: String? = null; scenario.onActivity { a -> shown = a.findViewById<EditText>(R.id.auto_title).text.toString().ifEmpty { null } }; shown }
            scenario.onActivity { a -> a.findViewById<View>(R.id.contact_form_save).performClick() }
            val stored = standIn.await { standIn.server.records["contacts"]?.values?.firstOrNull() }!!
            assertEquals(true, stored.get("is_taxable").asBoolean)
            assertEquals("Sales Tax", stored.get("tax_name").asString)
            assertEquals(standIn.server.records["settings/taxes"]!!.values.first().get("tax_id").asString, stored.get("tax_id").asString)
        }
    }

    /** A customer made from the project form's customer field (its add action, request 32) is the project's customer on the return. */
    @Test
    fun aCustomerAddedFromTheProjectFormIsTheProjectsCustomer() {
        standIn.signInWithOrganization("700", "Acme", "customer", "project")
        val intent = android.content.Intent(standIn.app, com.zoho.invoice.ui.CreateProjectActivity::class.java).putExtra("entity", "projects")
        ActivityScenario.launch<com.zoho.invoice.ui.CreateProjectActivity>(intent).use { scenario ->
            val add = standIn.await { var v: View? = null; scenario.onActivity { a -> v = a.binding?.customerAutocomplete?.root?.findViewById<View>(R.id.add_action)?.takeIf { it.isShown } }; v }!!
            scenario.onActivity { add.performClick() }
            val request = standIn.nextStarted()!!
            val result = ActivityScenario.launchActivityForResult<CreateTransactionActivity>(request).use { form ->
                standIn.await { var ready: Boolean? = null; form.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
                form.onActivity { a -> a.findViewById<EditText>(R.id.contact_form_display_name).setText("Bolt Supplies"); a.findViewById<View>(R.id.contact_form_save).performClick() }
                standIn.await { runCatching { form.result }.getOrNull() }!!
            }
            scenario.onActivity { a -> shadowOf(a).receiveResult(request, result.resultCode, result.resultData) }
            val id = standIn.server.records["contacts"]!!.values.single().get("contact_id").asString
            assertEquals("Bolt Supplies", standIn.await { var t: String? = null; scenario.onActivity { a -> t = a.binding?.customerAutocomplete?.input?.text?.toString()?.takeIf { it.isNotEmpty() } }; t })
            // The form reads the chosen customer's details (the service's entity 2, by its id).
            assertNotNull(generateSequence { shadowOf(standIn.app).nextStartedService }.firstOrNull { it.getStringExtra("entity_id") == id })
        }
    }
}
