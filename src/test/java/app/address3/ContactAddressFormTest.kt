/*
 * Two Robolectric tests drive the customer form and the address form it opens, through their
 * views. Each test signs in, loads an organization whose tax meta allows manual address
 * verification, and opens the customer form from the customers list. It then clicks the billing
 * address row and launches the started intent itself as LineItemActivity. The first test fills and
 * validates the billing address, saves it, hands the result back and checks the saved contact. The
 * second checks that retyping an unchanged City keeps the status Verified. The looper is paused,
 * so each step polls through standIn.await.
 */
package app.address3

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.loadOrganization
import testing.newFromList

/**
 * The customer form's billing address row opens the address form (LineItemActivity, action
 * add_edit_contact_address); the address typed there comes back to the customer form and is saved
 * with the customer.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ContactAddressFormTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own standIn.
     */
    private val standIn = StandInApp()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun stop() = standIn.close()

    @Test
    fun billingAddressIsSavedWithTheCustomer() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // The organization's edition lets addresses be verified by hand: the start stores its tax meta.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "edition_dynamic_configurations":{"tax_meta":{"tax_automation_meta":{"is_manual_address_verification_supported":true}}}""") { it.getBoolean("is_manual_address_verification_supported", false) }

        // The drawer's customers list's + button opens the customer form.
        val intent = standIn.newFromList(R.id.nav_customers)
        // use closes the scenario when the block ends, also when an assertion throws.
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.contact_form_display_name).setText("Bolt Supplies")
                a.findViewById<View>(R.id.contact_form_billing_address).performClick()
            }

            // The `!!` fails the test at once if the click started no activity.
            val request = standIn.nextStarted()!!
            assertEquals("add_edit_contact_address", request.getStringExtra("action"))
            assertEquals(LineItemActivity::class.java.name, request.component?.className)
            // The block's value is the address form's activity result, which is later passed to
            // the customer form.
            val result = ActivityScenario.launchActivityForResult<LineItemActivity>(request).use { addressScenario ->
                val form = standIn.await {
                    var found: AddressFragment? = null
                    addressScenario.onActivity { found = it.supportFragmentManager.fragments.filterIsInstance<AddressFragment>().firstOrNull() }
                    // Waits until the toolbar holds menu item 0, the item that
                    // performIdentifierAction(0, 0) later triggers to save.
                    found?.takeIf { it.binding?.header?.toolbar?.menu?.findItem(0) != null }
                }!!
                addressScenario.onActivity { a ->
                    // The form's cards: the billing and the shipping address (the dispatcher's is not the customer's).
                    assertEquals(listOf(true, false, true), listOf(R.id.billing_address_card_view, R.id.dispatcher_address_card_view, R.id.shipping_address_card_view).map { a.findViewById<View>(it).isShown })
                    // The billing section's fields, as a user sees them (by their labels).
                    val billing = a.findViewById<android.view.ViewGroup>(R.id.billing_address_layout)
                    // single fails unless exactly one visible EditText carries the label, so a
                    // renamed or duplicated label breaks the test.
                    fun field(label: String) = (0 until billing.childCount).map { billing.getChildAt(it) }.filterIsInstance<EditText>().single { it.isShown && it.hint?.toString() == label }
                    field("Attention").setText("Accounts")
                    field("Street 1").setText("12 Mill Road")
                    field("City").setText("Leeds")
                    field("Zip code").setText("LS1 4AP")
                    // Passing false to AutoCompleteTextView.setText sets the country without
                    // running the filter, so no dropdown opens.
                    form.billingBinding!!.countryAutocomplete.setText("U.K", false)
                    // Validate checks the address (689), and the form shows the outcome.
                    form.billingBinding!!.addressLayout.validateButton.performClick()
                }
                // await yields the status once it is no longer "Validate address", that is once
                // the check has answered. It must then read "Verified".
                assertEquals("Verified", standIn.await { form.billingBinding!!.addressLayout.statusText.text.toString().takeIf { it != "Validate address" } })
                // Confirms that the click reached the server as a POST to
                // settings/validateaddress.
                assertTrue(standIn.server.requests.any { it.startsWith("POST /api/v3/settings/validateaddress") })
                addressScenario.onActivity { form.binding!!.header.toolbar.menu.performIdentifierAction(0, 0) }
                // runCatching turns a result that is not yet available into null, so await keeps
                // polling until the address form has finished.
                standIn.await { runCatching { addressScenario.result }.getOrNull() }!!
            }
            // The two scenarios are not linked, so Robolectric's shadow hands the result to the
            // customer form as if LineItemActivity had returned it.
            scenario.onActivity { shadowOf(it).receiveResult(request, result.resultCode, result.resultData) }
            val shown = standIn.await {
                var text: String? = null
                // The row's text counts only once it holds "Mill Road", that is once it shows the
                // returned address.
                scenario.onActivity { a -> text = a.findViewById<android.widget.TextView>(R.id.contact_form_billing_address).text.toString().takeIf { "Mill Road" in it } }
                text
            }
            assertTrue(shown.toString(), shown!!.contains("Leeds"))

            scenario.onActivity { a -> a.findViewById<View>(R.id.contact_form_save).performClick() }
            val stored = standIn.await { standIn.server.records["contacts"]?.values?.firstOrNull() }!!
            val billing = stored.getAsJsonObject("billing_address")
            // Street 1 is stored under "address". The stored contact's JSON is the failure
            // message, so a mismatch shows what was saved.
            assertEquals(stored.toString(), listOf("12 Mill Road", "Leeds", "LS1 4AP", "Accounts"), listOf("address", "city", "zip", "attention").map { billing?.get(it)?.asString })
        }
    }

    /** Typing into a field of the verified address without changing it (the City typed again) keeps it verified, also with a phone number, which the form shows after the organization's dialling code. */
    @Test
    fun retypingAVerifiedAddressKeepsItVerified() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // The country entry with mobile_code +44 gives the billing phone field its dialling code.
        standIn.server.add("meta/countries", """{"country":"U.K","country_code":"GB","mobile_code":"+44"}""")
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},"address":{"country":"U.K","country_code":"GB"},
            "edition_dynamic_configurations":{"tax_meta":{"tax_automation_meta":{"is_manual_address_verification_supported":true}}}""") { it.getBoolean("is_manual_address_verification_supported", false) && it.getString("org_country_code", "") == "GB" }
        val intent = standIn.newFromList(R.id.nav_customers)
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<View>(R.id.contact_form_billing_address) != null) ready = true }; ready }
            scenario.onActivity { a -> a.findViewById<View>(R.id.contact_form_billing_address).performClick() }
            // The form checks typed fields against the verified address only when it hands the address back without updating a
            // contact itself: the form's should_sync_address_to_cloud argument false (the customer form leaves it at true).
            val request = standIn.nextStarted()!!.putExtra("should_sync_address_to_cloud", false)
            ActivityScenario.launchActivityForResult<LineItemActivity>(request).use { addressScenario ->
                val form = standIn.await {
                    var found: AddressFragment? = null
                    addressScenario.onActivity { found = it.supportFragmentManager.fragments.filterIsInstance<AddressFragment>().firstOrNull() }
                    // Also waits for the billing phone layout to show +44, because the country
                    // list arrives apart from the form itself.
                    found?.takeIf { it.binding?.header?.toolbar?.menu?.findItem(0) != null && it.billingBinding?.mobileNumberLayout?.countryCode == "+44" }
                }!!
                val billing = form.billingBinding!!
                // Unlike the first test, this searches the binding's rootLayout for the labelled
                // fields.
                fun field(label: String) = (0 until billing.rootLayout.childCount).map { billing.rootLayout.getChildAt(it) }.filterIsInstance<EditText>().single { it.isShown && it.hint?.toString() == label }
                addressScenario.onActivity {
                    field("Street 1").setText("12 Mill Road")
                    field("City").setText("Leeds")
                    field("Zip code").setText("LS1 4AP")
                    billing.countryAutocomplete.setText("U.K", false)
                    // A phone number is typed so that the unchanged-address check also covers an
                    // address with a dialling code before it.
                    billing.mobileNumberLayout.phoneValueView.setText("7700900123")
                    billing.addressLayout.validateButton.performClick()
                }
                assertEquals("Verified", standIn.await { billing.addressLayout.statusText.text.toString().takeIf { it != "Validate address" } })
                // The same City text is set again, which fires the field's text change without
                // altering the address.
                addressScenario.onActivity { field("City").setText("Leeds") }
                // Read at once, without await: the status must still be "Verified" after the
                // retyping.
                assertEquals("Verified", billing.addressLayout.statusText.text.toString())
            }
        }
    }
}
