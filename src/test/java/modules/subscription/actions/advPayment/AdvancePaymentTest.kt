/*
 * Exercises Record advance payment from a subscription's details screen in two ways. One test
 * records a payment by hand through the payment sheet and checks the stored customer payment. It
 * then takes the Edit the subscription option into the edit form, raises the quantity and records
 * a second payment from that form's sheet. The other test, for an organization invoicing in
 * advance, has a hosted payment page made for an auto-collected subscription, then mails it,
 * copies its URL and sends it again. The helpers open the seeded details, find the details
 * fragment, search views for a text and step through the two bottom sheets that lead to the
 * payment form.
 */
package modules.subscription.actions.advPayment

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.zsm.R
import modules.subscription.create.EditSubscriptionActivity
import modules.subscription.create.EditSubscriptionFragment
import modules.subscription.details.SubscriptionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.openSubscription

/** "Record advance payment" of a subscription's details: a payment recorded by hand, or a payment page made for the customer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AdvancePaymentTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The subscription stored from [json] (its customer Acme Traders), its details opened from its row in the drawer's list once [ready] holds. */
    private fun open(json: String, ready: () -> Boolean = { true }, block: (String, ActivityScenario<DetailsActivity>) -> Unit): String {
        // Each call signs in and seeds customer 701 with a primary contact email, which the email
        // steps later expect in the To field.
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        standIn.server.add("contacts", """{"contact_id":"701","contact_name":"Acme Traders","contact_persons":[{"email":"ann@acme.test","is_primary_contact":true}]}""")
        // The stored record's subscription_id is given both to block and back to the caller.
        val id = standIn.server.add("subscriptions", json).get("subscription_id").asString
        // block runs with the id while the details scenario is open.
        standIn.openSubscription("Acme Traders", ready = ready) { block(id, it) }
        return id
    }

    /**
     * Returns the details fragment, or null before it is attached; onActivity sets it on the main
     * thread.
     */
    private fun ActivityScenario<DetailsActivity>.details(): SubscriptionDetailsFragment? {
        var fragment: SubscriptionDetailsFragment? = null
        onActivity { a -> fragment = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull() }
        return fragment
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; other views and
     * non-matching leaves give null.
     */
    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The options sheet of the menu item, and the payment sheet of its first option. */
    private fun ActivityScenario<DetailsActivity>.paymentSheet(): View {
        // Waits until the toolbar shows the record_advance_payment item, then fires it to open the
        // options sheet.
        val toolbar = standIn.await { details()?.view?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { it.menu.findItem(R.id.record_advance_payment)?.isVisible == true } }!!
        onActivity { toolbar.menu.performIdentifierAction(R.id.record_advance_payment, 0) }
        // Both sheets are found by tag in the details fragment's child fragment manager, each
        // polled until its view exists.
        val options = standIn.await { details()?.childFragmentManager?.findFragmentByTag("recordAdvancePaymentFragment")?.view }!!
        // The first option leads to the payment sheet, whose view is returned.
        onActivity { options.findViewById<View>(R.id.action_btn1).performClick() }
        return standIn.await { details()?.childFragmentManager?.findFragmentByTag("recordAdvancePaymentBottomSheetFragment")?.view }!!
    }

    @Test
    fun anAdvancePaymentIsRecordedByHand() {
        // Payment terms, a plan and two payment modes, with Cash as the default and Bank Transfer
        // second, so the mode spinner has exactly two entries.
        standIn.server.add("settings/paymentterms", """{"payment_terms_id":"1","payment_terms":"15","payment_terms_label":"Net 15"}""")
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","price":30.0,"status":"active"}""")
        standIn.server.add("paymentmodes", """{"payment_mode_id":"1","name":"Cash","is_default":true}""")
        standIn.server.add("paymentmodes", """{"payment_mode_id":"2","name":"Bank Transfer"}""")
        val id = open("""{"customer_id":"701","customer_name":"Acme Traders","plan":{"plan_code":"gold","name":"Gold","price":30.0,"quantity":1},"status":"live","subscription_number":"SUB-41","remaining_billing_cycles":2}""") { id, it ->
            val sheet = it.paymentSheet()
            // The first action button of this sheet starts the manual recording, whose mode
            // spinner is then awaited.
            it.onActivity { sheet.findViewById<View>(R.id.action_btn1).performClick() }
            val spinner = standIn.await { sheet.findViewById<Spinner>(R.id.mode_of_payment_spinner).takeIf { s -> (s.adapter?.count ?: 0) == 2 } }!!
            // The edit page request must carry the subscription's customer, contact 701.
            assertNotNull(standIn.server.requests.firstOrNull { r -> r.startsWith("GET /api/v3/customerpayments/editpage") && r.contains("contact_id=701") })
            it.onActivity {
                // Position 1 is Bank Transfer, as the mode assertion below expects.
                spinner.setSelection(1)
                sheet.findViewById<EditText>(R.id.reference_number_et).setText("TRX-88")
                sheet.findViewById<EditText>(R.id.notes_edittext).setText("Paid ahead")
                sheet.findViewById<View>(R.id.save_action).performClick()
            }
            // The first stored customer payment is the only one at this point.
            val payment = standIn.await { standIn.server.records["customerpayments"]?.values?.firstOrNull() }!!
            assertEquals("Bank Transfer", payment.get("payment_mode").asString)
            assertEquals("TRX-88", payment.get("reference_number").asString)
            assertEquals(id, payment.get("subscription_id").asString)
            // The sheet closes and the screen reloads the subscription.
            assertNotNull(standIn.await { it.details()?.childFragmentManager?.findFragmentByTag("recordAdvancePaymentBottomSheetFragment").let { f -> if (f == null) true else null } })

            // "Edit the subscription first": the form (intention 4001) takes a new quantity, its payment sheet records the payment; both are kept.
            val toolbar = standIn.await { it.details()?.view?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { t -> t.menu.findItem(R.id.record_advance_payment)?.isVisible == true } }!!
            // The same options sheet as in paymentSheet, but the second option is taken, which
            // starts the edit form instead of a sheet.
            it.onActivity { toolbar.menu.performIdentifierAction(R.id.record_advance_payment, 0) }
            val options = standIn.await { it.details()?.childFragmentManager?.findFragmentByTag("recordAdvancePaymentFragment")?.view }!!
            it.onActivity { options.findViewById<View>(R.id.action_btn2).performClick() }
            val edit = standIn.nextStarted()!!
            assertEquals(4001, edit.getIntExtra("intention", 0))
            ActivityScenario.launch<EditSubscriptionActivity>(edit).use { form ->
                lateinit var fragment: EditSubscriptionFragment
                // The form's fragment is found by its container id and cast, so any other fragment
                // there fails the test.
                form.onActivity { a -> fragment = a.supportFragmentManager.findFragmentById(R.id.edit_subscription_fragment) as EditSubscriptionFragment }
                // Waits until the quantity field shows the stored quantity 1 before overwriting
                // it.
                val quantity = standIn.await { fragment.binding?.subscriptionsPlanSummaryLayout?.quantityField?.takeIf { q -> q.text.toString() == "1" } }!!
                // Continue, after the new quantity, opens the record payment sheet as a child of
                // the form's fragment.
                form.onActivity { quantity.setText("2"); fragment.binding!!.continueButton.performClick() }
                val record = standIn.await { fragment.childFragmentManager.fragments.filterIsInstance<RecordAdvancePaymentBottomSheetFragment>().firstOrNull()?.view }!!
                form.onActivity { record.findViewById<View>(R.id.action_btn1).performClick() }
                // The sheet's spinner must again list both modes before the payment is saved.
                standIn.await { record.findViewById<Spinner>(R.id.mode_of_payment_spinner).takeIf { s -> (s.adapter?.count ?: 0) == 2 } }!!
                form.onActivity {
                    record.findViewById<EditText>(R.id.reference_number_et).setText("TRX-89")
                    record.findViewById<View>(R.id.save_action).performClick()
                }
                // The second payment is told apart from the first by its reference number.
                assertNotNull(standIn.await { standIn.server.records["customerpayments"]?.values?.firstOrNull { p -> p.get("reference_number")?.asString == "TRX-89" } })
            }
            // After the form closes, the stored subscription's plan quantity must be 2.
            assertEquals(2, standIn.server.records["subscriptions"]!![id]!!.getAsJsonObject("plan").get("quantity").asInt)
        }
    }

    @Test
    fun aPaymentPageIsMadeForAnAutoCollectedSubscription() {
        // The organization invoices in advance (its meta, which the start loads for its user).
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","features":["subscription"],"preferences":{"is_subscription_enabled":true},"is_advance_invoice_enabled":true}""")
        standIn.server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true}""")
        // The details open only once ServicePrefs reads is_advance_invoice_enabled as true, which
        // is passed to open as its ready condition.
        val prefs = standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        open("""{"customer_id":"701","customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-42","auto_collect":true}""", { prefs.getBoolean("is_advance_invoice_enabled", false) }) { id, it ->
            val sheet = it.paymentSheet()
            // The first stored hosted page is taken, and it must belong to this subscription.
            val page = standIn.await { standIn.server.records["hostedpages"]?.values?.firstOrNull() }!!
            assertEquals(id, page.get("subscription_id").asString)
            // The sheet's URL text must equal the stored page's url.
            assertNotNull(standIn.await { sheet.findViewById<TextView>(R.id.hp_url_tv).text.toString().takeIf { t -> t == page.get("url").asString } })
            // The sheet's own "Send email" mails the page just made.
            it.onActivity { sheet.findViewById<View>(R.id.send_email_btn).performClick() }
            // The intent started by the sheet's button carries the page's decrypted id as
            // renewalHostedPageID.
            assertEquals(page.get("decrypted_hosted_page_id").asString, standIn.nextStarted()!!.getStringExtra("renewalHostedPageID"))
            // The reloaded subscription carries the page: its overview offers the link, and "Copy URL" copies it.
            val copy = standIn.await { it.details()?.view?.let { v -> textView(v, standIn.app.getString(R.string.zsm_android_common_copy_url)) }?.takeIf { t -> t.isShown } }!!
            it.onActivity { copy.performClick() }
            val clipboard = standIn.app.getSystemService(ClipboardManager::class.java)
            // The clipboard's first item must hold the page url.
            assertEquals(page.get("url").asString, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
            // "Send email" mails the page: the server drafts it for the customer, and it is sent as the page's.
            val send = standIn.await { it.details()?.view?.let { v -> textView(v, standIn.app.getString(R.string.zsm_android_common_send_email)) } }!!
            it.onActivity { send.performClick() }
            val mail = standIn.nextStarted()!!
            assertEquals(EmailTransactionActivity::class.java.name, mail.component?.className)
            ActivityScenario.launch<EmailTransactionActivity>(mail).use { email ->
                assertNotNull(standIn.await { var to: String? = null; email.onActivity { a -> to = a.findViewById<EditText>(R.id.to_input).text.toString() }; to?.takeIf { t -> t == "ann@acme.test" } })
                // Menu item id 0 of the email toolbar is fired as the send action.
                email.onActivity { a -> a.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0) }
                val hp = page.get("decrypted_hosted_page_id").asString
                // The POST path must carry both the subscription id and the page's decrypted id.
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { r -> r.startsWith("POST /api/v3/subscriptions/$id/renewalhostedpages/$hp/email") } })
            }
        }
    }
}
