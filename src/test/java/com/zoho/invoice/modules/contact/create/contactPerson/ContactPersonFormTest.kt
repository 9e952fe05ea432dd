package com.zoho.invoice.modules.contact.create.contactPerson

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.MenuItem
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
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
import testing.fromRow
import testing.windowViews
import testing.inputLabels
import testing.scrollTo
import testing.touch

/**
 * The customer form's contact persons: "add contact person" and a tap on a person open the person
 * form (LineItemActivity, action add_edit_contact_person); what it saves comes back to the customer
 * form and is saved with the customer.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ContactPersonFormTest {
    /**
     * A new StandInApp is built for each test instance, and stop() closes it after each test.
     */
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** Runs the person form of [request], lets [fill] type into it (on the test's thread, so it may scroll), saves it and returns its result. */
    private fun personForm(request: Intent, fill: (AddContactPersonFragment) -> Unit) =
        ActivityScenario.launchActivityForResult<LineItemActivity>(request).use { scenario ->
            val form = standIn.await {
                var found: AddContactPersonFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.fragments.filterIsInstance<AddContactPersonFragment>().firstOrNull() }
                found?.takeIf { it.binding?.createContactPersonLayout?.visibility == View.VISIBLE && it.binding!!.toolbar.toolbar.menu.findItem(0) != null }
            }!!
            // fill runs outside onActivity, so helpers such as scrollTo and touch can drive the
            // looper while it types.
            fill(form)
            scenario.onActivity { form.binding!!.toolbar.toolbar.menu.performIdentifierAction(0, 0) }
            // Reading scenario.result fails while the form is still open; runCatching turns that
            // into null so await keeps polling until the form finishes.
            standIn.await { runCatching { scenario.result }.getOrNull() }!!
        }

    /** Types [text] into [field] of the person form as a user does: scrolled to and touched where drawn, it takes the typing. */
    private fun type(form: AddContactPersonFragment, field: TextView, text: String) {
        // The scrolling container is the parent of createContactPersonLayout, and scrollTo reports
        // whether the field could be brought into view.
        assertTrue(scrollTo(form.binding!!.createContactPersonLayout.parent as View, field))
        touch(field)
        // Focus after the touch shows the field took the tap as a user's would, before its text is
        // set directly.
        assertTrue(field.hasFocus())
        field.text = text
    }

    /**
     * With the organisation's WhatsApp integration on (as the start stores it from the organisation's meta), the
     * person form offers the WhatsApp channel; a mobile number turns it on, and the customer is saved with it.
     */
    @Test
    fun addedAndEditedPersonIsSavedWithTheCustomer() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // The JSON fragment is the organisation's meta, and the lambda reads the stored
        // is_whatsapp_integration_enabled flag that whatsapp_details is expected to set.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "whatsapp_details":{"is_integration_enabled":true}""") { it.getBoolean("is_whatsapp_integration_enabled", false) }

        // The drawer's customers list's + button opens the customer form.
        val intent = standIn.newFromList(R.id.nav_customers)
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
            // The customer form opens the person form in add mode through the "action" extra.
            assertEquals("add_edit_contact_person", add.getStringExtra("action"))
            val added = personForm(add) { form ->
                val views = form.binding!!
                assertEquals(View.VISIBLE, views.communicationChannelLayout.visibility)
                assertEquals(View.VISIBLE, views.whatsappCommunicationChannelCheckbox.visibility)
                assertEquals(false, views.whatsappCommunicationChannelCheckbox.isChecked)
                // Each input says what it is.
                assertEquals(listOf("salutation_value" to "Salutation", "first_name_value" to "First name", "last_name_value" to "Last name",
                    "email_value" to "Email", "EditText" to "Work phone", "EditText" to "Mobile", "designation_value" to "Designation",
                    "department_value" to "Department", "whatsapp_communication_channel_checkbox" to "WhatsApp"), inputLabels(views.root))
                type(form, views.firstNameValue, "Ann")
                type(form, views.lastNameValue, "Lee")
                type(form, views.emailValue, "ann@bolt.test")
                type(form, views.mobileNumberLayout.phoneValueView, "7700900123")
                type(form, views.designationValue, "Buyer")
                type(form, views.departmentValue, "Purchasing")
                assertEquals(true, views.whatsappCommunicationChannelCheckbox.isChecked)
            }
            // The two scenarios are separate, so the person form's result is delivered to the
            // customer form by hand with the intent that started it.
            scenario.onActivity { shadowOf(it).receiveResult(add, added.resultCode, added.resultData) }
            assertEquals(listOf("Ann Lee\nann@bolt.test"), standIn.await { persons().takeIf { it.isNotEmpty() } })

            // The person edited: the row is replaced, not added.
            scenario.onActivity { a -> a.findViewById<ViewGroup>(R.id.contact_form_persons_layout).getChildAt(0).performClick() }
            // A tap on the first row starts the person form again, this time with that person's
            // data.
            val edit = standIn.nextStarted()!!
            val edited = personForm(edit) { form ->
                assertEquals("Ann", form.binding!!.firstNameValue.text.toString())
                type(form, form.binding!!.firstNameValue, "Anna")
            }
            scenario.onActivity { shadowOf(it).receiveResult(edit, edited.resultCode, edited.resultData) }
            // The wait ends only once a row contains "Anna", and the list must then hold exactly
            // one row, so the edit replaced Ann Lee instead of adding a row.
            assertEquals(listOf("Anna Lee\nann@bolt.test"), standIn.await { persons().takeIf { rows -> rows.any { "Anna" in it } } })

            scenario.onActivity { a -> a.findViewById<View>(R.id.contact_form_save).performClick() }
            val stored = standIn.await { standIn.server.records["contacts"]?.values?.firstOrNull() }!!
            val person = stored.getAsJsonArray("contact_persons")?.single()?.asJsonObject
            assertNotNull(stored.toString(), person)
            assertEquals(listOf("Anna", "Lee", "ann@bolt.test", "7700900123", "Buyer", "Purchasing"),
                listOf("first_name", "last_name", "email", "mobile", "designation", "department").map { person!!.get(it)?.asString })
            // The WhatsApp choice is stored in the person's
            // communication_preference.is_whatsapp_enabled.
            assertEquals(stored.toString(), true, person!!.getAsJsonObject("communication_preference")?.get("is_whatsapp_enabled")?.asBoolean)
        }
    }

    /**
     * A customer's other persons on its details (other details tab): "add contact person" and a row's Edit save the
     * person on the server and the row shows it; a row's Delete takes it off the server and the tab.
     */
    @Test
    fun personsAreAddedEditedAndDeletedFromTheCustomersDetails() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // server.add returns the stored record, which carries the contact_id the server assigned.
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","contact_type":"customer","contact_persons":[
            {"contact_person_id":"p1","first_name":"Ann","email":"ann@cedar.test","is_primary_contact":true},
            {"contact_person_id":"p2","first_name":"Bob","email":"bob@cedar.test","is_primary_contact":false}]}""").get("contact_id").asString
        // The customer's row in the drawer's customers list opens its details.
        val intent = standIn.fromRow(R.id.nav_customers, "Cedar Books")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            fun tab() = standIn.await { var found: ContactOtherDetailsFragment? = null
                // The details tab is a child fragment of the activity's fragments, and only the
                // instance whose bankLayout is on screen is used.
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<ContactOtherDetailsFragment>().firstOrNull { it.binding?.bankLayout?.isShown == true } }
                found }!!
            fun row(text: String): ViewGroup? { var row: ViewGroup? = null
                scenario.onActivity { val rows = tab().binding!!.bankLayout
                    row = (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }.firstOrNull { r -> ArrayList<View>().also { r.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } }
                return row }
            // A row's more-actions icon opens its menu (a popup list window); the item is picked by its title.
            fun pick(text: String, title: Int) {
                // Child 1 of a row is its more-actions icon.
                scenario.onActivity { row(text)!!.getChildAt(1).performClick() }
                // This walks a view tree and collects every ListView in it, nested or not.
                fun lists(v: View): List<ListView> = listOfNotNull(v as? ListView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
                // The popup menu opens in a window of its own, so all windows are searched, and
                // the last ListView on screen is taken as the newest popup.
                val list = standIn.await { windowViews().flatMap(::lists).lastOrNull { it.isShown } }!!
                // The item is chosen by comparing each adapter item's MenuItem title with the
                // string resource, not by its position.
                scenario.onActivity { val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == standIn.app.getString(title) }
                    list.performItemClick(list.adapter.getView(at, null, list), at, list.adapter.getItemId(at)) }
            }
            // This reads the first names straight from the server's stored contact, in stored
            // order.
            fun persons() = standIn.server.records["contacts"]!![id]!!.getAsJsonArray("contact_persons").map { it.asJsonObject.get("first_name").asString }

            // Waiting for Bob's row makes sure the tab has loaded its persons before the menu is
            // used.
            standIn.await { row("bob@cedar.test") }!!
            pick("bob@cedar.test", R.string.edit_action)
            val edit = standIn.nextStarted()!!
            val edited = personForm(edit) { form -> type(form, form.binding!!.firstNameValue, "Bobby") }
            scenario.onActivity { shadowOf(it).receiveResult(edit, edited.resultCode, edited.resultData) }
            assertNotNull(standIn.await { row("Bobby") })
            // The edit kept the person's place: Ann stays first and Bob is renamed in place.
            assertEquals(listOf("Ann", "Bobby"), persons())

            // The tab's add button opens the person form in the same way as a row's Edit does.
            scenario.onActivity { tab().binding!!.addContactPersonButton.performClick() }
            val add = standIn.nextStarted()!!
            val added = personForm(add) { form -> type(form, form.binding!!.firstNameValue, "Cy"); type(form, form.binding!!.emailValue, "cy@cedar.test") }
            scenario.onActivity { shadowOf(it).receiveResult(add, added.resultCode, added.resultData) }
            assertNotNull(standIn.await { row("cy@cedar.test") })
            assertEquals(listOf("Ann", "Bobby", "Cy"), persons())

            pick("cy@cedar.test", R.string.zohoinvoice_android_common_delete)
            // Delete asks for confirmation in an AlertDialog, and its positive button confirms.
            scenario.onActivity { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
            // await waits for a non-null value, so the absence of the row is turned into true.
            assertNotNull(standIn.await { if (row("cy@cedar.test") == null) true else null })
            assertEquals(listOf("Ann", "Bobby"), persons())
        }
    }
}
