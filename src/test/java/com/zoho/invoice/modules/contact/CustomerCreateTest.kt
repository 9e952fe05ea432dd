package com.zoho.invoice.modules.contact

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/**
 * A customer made on the create screen that ModuleNavigator opens for "customers" is stored by the server: the display
 * name picked from the names the form offers for the primary contact's name, and (Indian organisation) the PAN and the
 * place of supply that the typed GSTIN gives.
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
        standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit().putString("org_version", "india").commit()

        val intent = android.content.Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "customers")
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.contact_form_salutation).setText("Mr.")
                a.findViewById<EditText>(R.id.contact_form_first_name).setText("John")
                a.findViewById<EditText>(R.id.contact_form_last_name).setText("Smith")
                a.findViewById<EditText>(R.id.contact_form_company_name).setText("Bolt Ltd")
                val displayName = a.findViewById<AutoCompleteTextView>(R.id.contact_form_display_name)
                displayName.requestFocus()
                val offered = (0 until displayName.adapter.count).map { displayName.adapter.getItem(it).toString() }
                assertEquals(listOf("Mr. John Smith", "John Smith", "Smith, John", "Bolt Ltd"), offered)
                // The row tapped in the drop-down (which Robolectric doesn't show) puts its name in the field.
                displayName.setText(offered[2], false)
                a.findViewById<EditText>(R.id.contact_form_gstin_input).setText("29ABCDE1234F1Z5")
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

    /** A US customer marked tax exempt carries its exemption reason and tax authority; taxable would ask for its tax. */
    @Test
    fun aTaxExemptCustomerKeepsItsReason() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit().putString("org_version", "us").commit()

        val intent = android.content.Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "customers")
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.contact_form_display_name).setText("Bolt Ltd")
                a.findViewById<android.view.View>(R.id.contact_form_taxable).performClick()
                assertEquals(android.view.View.VISIBLE, a.findViewById<android.view.View>(R.id.contact_form_tax_autocomplete_layout).visibility)
                assertEquals(android.view.View.GONE, a.findViewById<android.view.View>(R.id.contact_form_exemption_reason).visibility)
                a.findViewById<android.view.View>(R.id.contact_form_tax_exempt).performClick()
                assertEquals(android.view.View.GONE, a.findViewById<android.view.View>(R.id.contact_form_tax_autocomplete_layout).visibility)
                a.findViewById<EditText>(R.id.contact_form_exemption_reason).setText("RESALE")
                a.findViewById<EditText>(R.id.contact_form_tax_authority).setText("Texas")
                a.findViewById<android.view.View>(R.id.contact_form_save).performClick()
            }
            val stored = standIn.await { standIn.server.records["contacts"]?.values?.firstOrNull() }!!
            assertEquals(false, stored.get("is_taxable").asBoolean)
            assertEquals("RESALE", stored.get("tax_exemption_code").asString)
            assertEquals("Texas", stored.get("tax_authority_name").asString)
        }
    }
}
