package com.zoho.invoice.modules.payment.details

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.time.Duration
import testing.ComposeScreen
import testing.StandInApp
import testing.loadOrganization
import testing.find
import testing.fromRow
import testing.legible
import testing.onScreen
import testing.textsNotApart

/** A received payment opened from the list: the details screen fetches it and shows its amount and customer; voiding it from its menu (and back to draft) reaches the server; its template is changed from its menu; its first page lists the invoices it is applied to, its history tab what happened to it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentDetailsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun detailsShowThePaymentFromTheServer() {
        standIn.signInWithOrganization("700", "Acme", "payments_received")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("customerpayments", """{"payment_type":"offline","payment_id":"801","payment_number":"PAY-7","customer_id":"501","customer_name":"Acme","amount":120.5,"amount_formatted":"${'$'}120.50","date":"2026-12-01","date_formatted":"01 Dec 2026","payment_mode":"cash","invoices":[]}""")
        // The organisation numbers its invoices (a settings page of the server, no invoice).
        standIn.server.add("settings/invoices", """{"prefix_string":"INV-","next_number":"0007","auto_generate":true}""")

        // The payment's row in the drawer's payments received list opens its details.
        val intent = standIn.fromRow(R.id.nav_payments_received, "Acme")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/customerpayments/801") } })
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            assertNotNull(standIn.await { texts(activity!!.window.decorView).firstOrNull { it.contains("120.50") } })
            assertNotNull(standIn.await { texts(activity!!.window.decorView).firstOrNull { it.contains("Acme") } })
            // Shown once loaded: the screen fetches the payment on opening and once more after its tabs are laid out, then stops.
            assertTrue(standIn.server.requests.count { it.startsWith("GET /api/v3/customerpayments/801") } <= 2)
            // Its menu's Edit opens the payment's form.
            var fragment: PaymentsDetailsFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull() }; fragment?.binding?.toolbarBinding?.toolbar?.menu?.findItem(R.id.edit)?.takeIf { it.isVisible } }
            scenario.onActivity { fragment!!.binding!!.toolbarBinding.toolbar.menu.performIdentifierAction(R.id.edit, 0) }
        }
        // The form opens on the payment; a new amount, saved (its excess kept for the customer, once confirmed), updates the payment.
        ActivityScenario.launch<com.zoho.invoice.modules.common.create.CreateTransactionActivity>(standIn.nextStarted()!!).use { scenario ->
            var form: payment.CreatePaymentFragment? = null
            standIn.await { scenario.onActivity { form = it.supportFragmentManager.findFragmentById(R.id.creation_container) as? payment.CreatePaymentFragment }; form?.binding?.takeIf { form!!.mPresenter.paymentDetails != null && it.progressOverlay.visibility != View.VISIBLE } }
            scenario.onActivity {
                form!!.binding!!.amountInput.setText("130")
                form!!.binding!!.toolbarLabelBinding.toolbar.menu.performIdentifierAction(0, 0)
            }
            scenario.onActivity { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/customerpayments/801") } })
            assertEquals(130.0, standIn.server.records["customerpayments"]!!["801"]!!.get("amount").asDouble, 0.001)
            // Applied to no invoice, it is saved applied to none.
            assertEquals("[]", standIn.server.records["customerpayments"]!!["801"]!!.get("invoices").toString())
        }
    }

    @Test
    fun voidingThePaymentMarksItVoidOnTheServer() {
        standIn.signInWithOrganization("700", "Acme", "payments_received")
        // The organization has payment statuses (draft, paid, void) on: the start stores its feature details.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "feature_enabled_details":{"is_customer_payment_status_enabled":true}""") { it.getBoolean("is_customer_payment_status_enabled", false) }
        standIn.server.add("customerpayments", """{"payment_type":"offline","payment_id":"802","payment_number":"PAY-8","customer_id":"501","customer_name":"Acme","amount":40.0,"amount_formatted":"${'$'}40.00","status":"paid","invoices":[]}""")

        // The payment's row in the drawer's payments received list opens its details.
        val intent = standIn.fromRow(R.id.nav_payments_received, "Acme")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            var fragment: PaymentsDetailsFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull() }; fragment?.mPresenter?.paymentDetails }
            val toolbar = fragment!!.binding!!.toolbarBinding.toolbar
            // The menu's status actions once the payment (with the given status) is shown.
            fun actions(status: String): List<Int>? = standIn.await { toolbar.takeIf { fragment!!.mPresenter.paymentDetails?.status == status }?.menu?.let { m ->
                listOf(R.id.mark_as_paid, R.id.void_transaction, R.id.convert_to_draft).filter { m.findItem(it)?.isVisible == true }.takeIf { it.isNotEmpty() } } }
            // Each asks for the reason; the reason typed and the dialog's button tapped, the payment's status changes.
            fun giveReason(reason: String) {
                val dialog = standIn.await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<android.widget.EditText>(R.id.reason) != null } }!!
                dialog.findViewById<android.widget.EditText>(R.id.reason).setText(reason)
                scenario.onActivity { dialog.findViewById<View>(R.id.save).performClick() }
            }
            // A paid payment offers Void.
            assertEquals(listOf(R.id.void_transaction), actions("paid"))
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.void_transaction, 0) }
            giveReason("Cheque bounced")
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/customerpayments/802/status/void") && "reason=Cheque" in it } })
            // Read again, the void payment offers Convert to Draft, which makes it a draft.
            assertEquals(listOf(R.id.convert_to_draft), actions("void"))
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.convert_to_draft, 0) }
            giveReason("Cheque cleared")
            // The draft offers Mark as Paid, which makes it paid again.
            assertEquals(listOf(R.id.mark_as_paid), actions("draft"))
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.mark_as_paid, 0) }
            assertEquals("paid", standIn.await { standIn.server.records["customerpayments"]!!["802"]!!.get("status").asString.takeIf { it == "paid" } })
        }
    }

    @Test
    fun theTemplatePickedIsSetOnThePayment() {
        standIn.signInWithOrganization("700", "Acme", "payments_received")
        standIn.server.add("customerpayments/templates", """{"template_id":"T1","template_name":"Standard","template_type":"standard","is_default":true}""")
        standIn.server.add("customerpayments/templates", """{"template_id":"T2","template_name":"Spreadsheet","template_type":"excel"}""")
        standIn.server.add("customerpayments", """{"payment_type":"offline","payment_id":"804","payment_number":"PAY-10","customer_id":"501","customer_name":"Acme","amount":20.0,"template_id":"T1","invoices":[]}""")

        // The payment's menu's Change template opens the template viewer on the payment.
        // The payment's row in the drawer's payments received list opens its details.
        val intent = standIn.fromRow(R.id.nav_payments_received, "Acme")
        ActivityScenario.launch<DetailsActivity>(intent).use { details ->
            var fragment: PaymentsDetailsFragment? = null
            val toolbar = standIn.await { details.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull() }; fragment?.binding?.toolbarBinding?.toolbar?.takeIf { it.menu.findItem(R.id.change_template)?.isVisible == true } }!!
            details.onActivity { toolbar.menu.performIdentifierAction(R.id.change_template, 0) }
            val viewer = standIn.nextStarted()!!
            ActivityScenario.launchActivityForResult<ZITemplateViewerActivity>(viewer).use { scenario ->
                // The viewer lists the payment receipts' templates; the other one's tile (over its name) tapped is set on the payment.
                val templates = ComposeScreen(standIn, scenario)
                var half = 0
                scenario.onActivity { half = it.window.decorView.width / 2 }
                val at = templates.node("Spreadsheet") { it.config.getOrNull(SemanticsProperties.Text) != null }?.boundsInRoot
                assertNotNull(templates.diagnostics(), at)
                templates.click("Spreadsheet") { it.size.width < half && it.boundsInRoot.bottom <= at!!.top + 1 && at.center.x in it.boundsInRoot.left..it.boundsInRoot.right }
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/customerpayments/804/templates/T2") } })
                assertEquals("T2", standIn.server.records["customerpayments"]!!["804"]!!.get("template_id").asString)
                // The viewer closes with the change; back on the details, the payment is fetched again.
                val result = standIn.await { runCatching { scenario.result }.getOrNull() }!!
                assertEquals(Activity.RESULT_OK, result.resultCode)
                val fetched = standIn.server.requests.count { it.startsWith("GET /api/v3/customerpayments/804") }
                details.onActivity { shadowOf(it).receiveResult(viewer, result.resultCode, result.resultData) }
                assertNotNull(standIn.await { standIn.server.requests.count { it.startsWith("GET /api/v3/customerpayments/804") }.takeIf { it > fetched } })
            }
        }
    }

    // A tall screen: the header and the attachments section (its preview pager alone is 320dp) leave the tabs' pages no
    // height on the default one.
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun itsPagesListThePaymentsInvoicesAndComments() {
        standIn.signInWithOrganization("700", "Acme", "payments_received")
        standIn.server.add("customerpayments", """{"payment_type":"offline","payment_id":"803","payment_number":"PAY-9","customer_id":"501","customer_name":"Acme","amount":15.0,"status":"paid",
            "invoices":[{"invoice_id":"901","invoice_number":"INV-00001","date_formatted":"01 Dec 2026","amount_applied":15.0,"credited_amount_formatted":"${'$'}15.00"}],
            "comments":[{"comment_id":"1","description":"Payment of 15.00 received","commented_by":"Ann","date_formatted":"01 Dec 2026"}]}""")

        // The payment's row in the drawer's payments received list opens its details.
        val intent = standIn.fromRow(R.id.nav_payments_received, "Acme")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            // The screen loads the payment again once its tabs are laid out, and then lays them out anew.
            standIn.await { standIn.server.requests.count { it.startsWith("GET /api/v3/customerpayments/803") }.takeIf { it == 2 } }
            // Its first page lists the invoice the payment is applied to: its number, date and amount each apart and readable.
            val row = standIn.await { find(activity!!.window.decorView, TextView::class.java) { it.text.toString() == "INV-00001" && onScreen(it) }?.parent as? ViewGroup }!!
            assertEquals(emptyList<String>(), textsNotApart(row))
            assertEquals(listOf("INV-00001", "${'$'}15.00", "01 Dec 2026"), (0 until row.childCount).map { row.getChildAt(it) as TextView }.filter { t -> legible(t.rootView, IntArray(2).also(t::getLocationInWindow).let { Rect(it[0], it[1], it[0] + t.width, it[1] + t.height) }) }.map { it.text.toString() })
            val tabs = standIn.await { activity!!.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount > 0 } }!!
            val history = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == activity!!.getString(R.string.payment_history) }
            scenario.onActivity { history.select() }
            // The pager scrolls to the tapped tab's page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val shown = standIn.await { texts(activity!!.window.decorView).firstOrNull { it.contains("Payment of 15.00 received") } }
            assertNotNull(texts(activity!!.window.decorView).toString(), shown)
        }
    }
}
