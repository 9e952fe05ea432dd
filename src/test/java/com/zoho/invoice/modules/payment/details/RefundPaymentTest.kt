/*
 * Drives a payment's details screen through a whole refund under Robolectric with a paused main
 * looper. A signed-in organization and one online payment are put on standIn.server, and the
 * payment's row is opened from the drawer. The toolbar's refund item then opens the refund sheet,
 * whose inputs are filled and submitted. The test checks the POST sent, the refund record the
 * server stored, the toast and the sheet's removal, and finally that the refund-history tab lists
 * the new amount. Each wait is a standIn.await call whose block yields null until its condition
 * holds.
 */
package com.zoho.invoice.modules.payment.details

import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import testing.StandInApp
import testing.fromRow
import testing.onScreen
import testing.touch
import ui.sheet.RefundBottomSheet

/** An online (gateway) payment's details offer "Refund", which opens the refund sheet; the amount and description entered are refunded on the server (297). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefundPaymentTest {
    /**
     * JUnit builds a new instance for each test, so this harness and its server state are never
     * shared between tests.
     */
    private val standIn = StandInApp()

    /**
     * Runs after each test, passed or failed, so the harness is closed every time.
     */
    @After
    fun stop() = standIn.close()

    @Test
    fun refundSheetRefundsThePayment() {
        standIn.signInWithOrganization("700", "Acme", "payments_received")
        // The payment is online with a gateway set under autotransaction, and the refund item is
        // later awaited as visible. ${'$'} writes a literal dollar sign inside the raw string,
        // giving "$60.00". The ids 803 and 700 reappear in the expected POST path.
        standIn.server.add("customerpayments", """{"payment_id":"803","payment_number":"PAY-9","customer_id":"501","customer_name":"Acme","amount":60.0,"amount_formatted":"${'$'}60.00","date":"2026-12-01","status":"success","payment_type":"online","autotransaction":{"payment_gateway":"stripe"},"invoices":[]}""")

        // The payment's row in the drawer's payments received list (under All: the list opens on the offline ones) opens its details.
        val intent = standIn.fromRow(R.id.nav_payments_received, "Acme", all = true)
        // use closes the scenario when the block ends, which finishes the activity.
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            var fragment: PaymentsDetailsFragment? = null
            // Each try looks up the details fragment on the main thread. It returns the toolbar
            // only once the refund item exists and is visible, so the action below never runs on a
            // half-built menu. The fragment found is kept for the sheet lookup.
            val toolbar = standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull() }; fragment?.binding?.toolbarBinding?.toolbar?.takeIf { it.menu.findItem(R.id.refund)?.isVisible == true } }!!
            // performIdentifierAction fires the item's handler as a tap would; it runs inside
            // onActivity so it stays on the main thread.
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.refund, 0) }
            // The sheet is a child fragment of the details fragment. It is taken only once its
            // binding is set, because the checks below read its views.
            val sheet = standIn.await { fragment!!.childFragmentManager.fragments.filterIsInstance<RefundBottomSheet>().firstOrNull()?.takeIf { it.binding != null } }!!
            // The sheet names its amount, its description and its one action, each shown whole on the screen.
            val b = sheet.binding!!
            // Hints and button text are CharSequence values, turned to strings with "$it". The
            // list is returned only when all three views are shown whole, so a sheet that is
            // partly off screen fails.
            assertEquals(listOf("Amount", "Description", "Refund"), standIn.await { listOf(b.amountInput.hint, b.descriptionInput.hint, b.processRefund.text).map { "$it" }
                .takeIf { listOf(b.amountInput, b.descriptionInput, b.processRefund).all(::onScreen) } })
            // Request count before the taps; the later checks drop these so they see only what the
            // sheet sent.
            val sent = standIn.server.requests.size
            // Refund with no amount sends nothing and asks for the amount on its field.
            scenario.onActivity { touch(b.processRefund) }
            // Read through await so the error is compared only once it has been set on the field.
            assertEquals("Enter the amount.", standIn.await { b.amountInput.error?.toString() })
            // POSTs made after the mark; an empty list shows that the blank amount reached no
            // endpoint.
            assertEquals(emptyList<String>(), standIn.server.requests.drop(sent).filter { it.startsWith("POST") })
            scenario.onActivity {
                // Each field is touched before setText, focusing it as a user would before typing.
                touch(b.amountInput); b.amountInput.setText("25")
                touch(b.descriptionInput); b.descriptionInput.setText("Overcharged")
                touch(b.processRefund)
            }
            // Exactly one POST is expected, with the payment id in the path and the organization
            // id as a query parameter. takeIf keeps the wait going past the empty list.
            assertEquals(listOf("POST /api/v3/customerpayments/803/refunds?organization_id=700"), standIn.await { standIn.server.requests.drop(sent).filter { it.startsWith("POST") }.takeIf { it.isNotEmpty() } })
            // single() fails unless the server's copy of the payment holds exactly one refund.
            val refund = standIn.server.records["customerpayments"]!!["803"]!!.getAsJsonArray("payment_refunds").single().asJsonObject
            // LocalDate.toString gives the ISO yyyy-MM-dd text the record's date_formatted is
            // compared with.
            val today = java.time.LocalDate.now().toString()
            // The stored object is compared as JSON text, so the order of its fields matters. The
            // amount stays the string "25" as typed, while amount_fcy_formatted carries two
            // decimals, "25.00". refund_id is read back from the record because the test does not
            // choose it.
            assertEquals("""{"amount":"25","description":"Overcharged","date_formatted":"$today","amount_fcy_formatted":"25.00","refund_id":"${refund.get("refund_id")?.asString}"}""", refund.toString())
            // Passes once a toast has been shown and the sheet is either being removed or no
            // longer added.
            assertNotNull(standIn.await { ShadowToast.getTextOfLatestToast()?.takeIf { sheet.isRemoving || !sheet.isAdded } })
            // The payment's details, read again, list the refund under their refund history.
            var tab: com.google.android.material.tabs.TabLayout.Tab? = null
            // Recursive depth-first walk returning v and every descendant of the given type. It is
            // used to find tab layouts and the refund row anywhere in the window.
            fun <T : android.view.View> all(v: android.view.View, type: Class<T>): List<T> = (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())
            // Looks through every TabLayout in the window for a tab whose text starts with "Refund
            // history", ignoring case. tab stays null until the reread details have built that
            // tab.
            assertNotNull(standIn.await { scenario.onActivity { a -> tab = all(a.window.decorView, com.google.android.material.tabs.TabLayout::class.java).flatMap { t -> (0 until t.tabCount).mapNotNull { t.getTabAt(it) } }.firstOrNull { "${it.text}".startsWith("Refund history", ignoreCase = true) } }; tab })
            scenario.onActivity { tab!!.select() }
            // The row is found by the text "25.00", the stored amount_fcy_formatted. It must be
            // shown, not only laid out inside a hidden tab.
            assertNotNull(standIn.await { var row: android.widget.TextView? = null; scenario.onActivity { a -> row = all(a.window.decorView, android.widget.TextView::class.java).firstOrNull { it.text.toString() == "25.00" && it.isShown } }; row })
        }
    }
}
