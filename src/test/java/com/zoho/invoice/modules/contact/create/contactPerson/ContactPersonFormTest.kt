package com.zoho.invoice.modules.contact.create.contactPerson

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/**
 * The customer form's contact persons: "add contact person" and a tap on a person open the person
 * form (LineItemActivity, action add_edit_contact_person); what it saves comes back to the customer
 * form and is saved with the customer.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ContactPersonFormTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** Runs the person form of [request], lets [fill] type into it, saves it and returns its result. */
    private fun personForm(request: Intent, fill: (AddContactPersonFragment) -> Unit) =
        ActivityScenario.launchActivityForResult<LineItemActivity>(request).use { scenario ->
            val form = standIn.await {
                var found: AddContactPersonFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.fragments.filterIsInstance<AddContactPersonFragment>().firstOrNull() }
                found?.takeIf { it.binding?.createContactPersonLayout?.visibility == View.VISIBLE && it.binding!!.toolbar.toolbar.menu.findItem(0) != null }
            }!!
            scenario.onActivity {
                fill(form)
                form.binding!!.toolbar.toolbar.menu.performIdentifierAction(0, 0)
            }
            standIn.await { runCatching { scenario.result }.getOrNull() }!!
        }

    @Test
    fun addedAndEditedPersonIsSavedWithTheCustomer() {
        standIn.signInWithOrganization("700", "Acme", "customer")

        val intent = Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "customers")
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
            fun persons(): List<String> {
                var rows = emptyList<String>()
                scenario.onActivity { a ->
                    val layout = a.findViewById<ViewGroup>(R.id.contact_form_persons_layout)
                    rows = (0 until layout.childCount).map { (layout.getChildAt(it) as TextView).text.toString() }
                }
                return rows
            }
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.contact_form_display_name).setText("Bolt Supplies")
                a.findViewById<View>(R.id.contact_form_add_person).performClick()
            }

            // A new person.
            val add = standIn.nextStarted()!!
            assertEquals("add_edit_contact_person", add.getStringExtra("action"))
            val added = personForm(add) { form ->
                form.binding!!.firstNameValue.text = "Ann"
                form.binding!!.lastNameValue.text = "Lee"
                form.binding!!.emailValue.text = "ann@bolt.test"
            }
            scenario.onActivity { shadowOf(it).receiveResult(add, added.resultCode, added.resultData) }
            assertEquals(listOf("Ann Lee\nann@bolt.test"), standIn.await { persons().takeIf { it.isNotEmpty() } })

            // The person edited: the row is replaced, not added.
            scenario.onActivity { a -> a.findViewById<ViewGroup>(R.id.contact_form_persons_layout).getChildAt(0).performClick() }
            val edit = standIn.nextStarted()!!
            val edited = personForm(edit) { form ->
                assertEquals("Ann", form.binding!!.firstNameValue.text.toString())
                form.binding!!.firstNameValue.text = "Anna"
            }
            scenario.onActivity { shadowOf(it).receiveResult(edit, edited.resultCode, edited.resultData) }
            assertEquals(listOf("Anna Lee\nann@bolt.test"), standIn.await { persons().takeIf { rows -> rows.any { "Anna" in it } } })

            scenario.onActivity { a -> a.findViewById<View>(R.id.contact_form_save).performClick() }
            val stored = standIn.await { standIn.server.records["contacts"]?.values?.firstOrNull() }!!
            val person = stored.getAsJsonArray("contact_persons")?.single()?.asJsonObject
            assertNotNull(stored.toString(), person)
            assertEquals("Anna", person!!.get("first_name").asString)
            assertEquals("ann@bolt.test", person.get("email").asString)
        }
    }

    /**
     * With the organisation's WhatsApp integration on (as the start stores it from the organisation's meta), the
     * person form offers the WhatsApp channel; a mobile number turns it on, and the customer is saved with it.
     */
    @Test
    fun personsMobileNumberTurnsOnTheWhatsAppChannel() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit()
            .putBoolean("is_whatsapp_integration_enabled", true).commit()

        val intent = Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "customers")
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.contact_form_display_name).setText("Bolt Supplies")
                a.findViewById<View>(R.id.contact_form_add_person).performClick()
            }
            val add = standIn.nextStarted()!!
            val added = personForm(add) { form ->
                val views = form.binding!!
                assertEquals(View.VISIBLE, views.communicationChannelLayout.visibility)
                assertEquals(View.VISIBLE, views.whatsappCommunicationChannelCheckbox.visibility)
                assertEquals(false, views.whatsappCommunicationChannelCheckbox.isChecked)
                views.firstNameValue.text = "Ann"
                views.mobileNumberLayout.phoneValueView.setText("7700900123")
                assertEquals(true, views.whatsappCommunicationChannelCheckbox.isChecked)
            }
            scenario.onActivity { shadowOf(it).receiveResult(add, added.resultCode, added.resultData) }
            standIn.await { var rows: Int? = null; scenario.onActivity { a -> rows = a.findViewById<ViewGroup>(R.id.contact_form_persons_layout).childCount.takeIf { it > 0 } }; rows }!!

            scenario.onActivity { a -> a.findViewById<View>(R.id.contact_form_save).performClick() }
            val stored = standIn.await { standIn.server.records["contacts"]?.values?.firstOrNull() }!!
            val person = stored.getAsJsonArray("contact_persons").single().asJsonObject
            assertEquals(stored.toString(), true, person.getAsJsonObject("communication_preference")?.get("is_whatsapp_enabled")?.asBoolean)
        }
    }
}
