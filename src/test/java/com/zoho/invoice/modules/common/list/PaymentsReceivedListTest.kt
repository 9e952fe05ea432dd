/*
 * Runs the payments received list end to end under Robolectric with the main looper paused. One
 * customer payment is seeded on the StandInApp server, the list is opened from the drawer, and the
 * test waits for its fragment, its GET request and its row. The row's tap starts an intent, which
 * the test launches itself as DetailsActivity. There, delete and its confirm dialog remove the
 * payment. The list's activity is held at STARTED during that step and resumed afterwards.
 */
package com.zoho.invoice.modules.common.list

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.fromDrawer
import testing.tapRow
import testing.texts

/** The drawer's "payments_received" key opens the payments received list in the main screen, filled from the server (337); a row opens its payment, and a payment deleted there leaves the list. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentsReceivedListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun paymentsReceivedListShowsTheServersPayments() {
        standIn.signInWithOrganization("700", "Acme", "payments_received")
        // The payment_id 9001 is what the details intent must carry as entity_id, and
        // amount_formatted is the exact text the row must show.
        standIn.server.add("customerpayments", """{"payment_id":"9001","payment_number":"PAY-1","customer_name":"Cedar Books","date":"2026-12-01","amount":75,"amount_formatted":"$75.00","payment_mode_formatted":"Cash","payment_type":"offline"}""")

        standIn.fromDrawer(R.id.nav_payments_received) { scenario ->
            var list: ListFragment? = null
            // The block yields null until the container holds a ListFragment, so the wait ends
            // only once the paused looper has attached it.
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            assertEquals("payments_received", list?.arguments?.getString("entity"))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/customerpayments") } })
            // This matches an element equal to Cedar Books, not one that merely contains it, and
            // the same text list is then checked for the formatted amount.
            val shown = standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Cedar Books" in it } } }
            assertNotNull(shown)
            assertTrue(shown!!.contains("$75.00"))
            // Tapping the payment's row opens its details.
            scenario.onActivity { list!!.tapRow("Cedar Books") }
            val details = standIn.nextStarted()!!
            assertEquals("payments_received", details.getStringExtra("entity"))
            assertEquals("9001", details.getStringExtra("entity_id"))

            // Deleted on its details while the list waits behind them: back on the list, its row is gone.
            scenario.moveToState(Lifecycle.State.STARTED)
            // Robolectric only records started intents, so the details screen is launched here by
            // hand from the intent the tap produced.
            ActivityScenario.launch<DetailsActivity>(details).use { opened ->
                var fragment: PaymentsDetailsFragment? = null
                // The toolbar counts only once its delete item exists and is visible, so the menu
                // action below never runs before the fragment has built its menu.
                val toolbar = standIn.await { opened.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull() }; fragment?.binding?.toolbarBinding?.toolbar?.takeIf { it.menu.findItem(R.id.delete)?.isVisible == true } }!!
                opened.onActivity { toolbar.menu.performIdentifierAction(R.id.delete, 0) }
                // The latest AlertDialog is taken as the delete prompt, and its positive button
                // confirms.
                standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // done turns true only when DetailsActivity is finishing, which is how the test
                // knows the delete completed.
                assertNotNull(standIn.await { var done = false; opened.onActivity { a -> done = a.isFinishing }; done.takeIf { it } })
            }
            assertEquals(null, standIn.server.records["customerpayments"]?.get("9001"))
            scenario.moveToState(Lifecycle.State.RESUMED)
            // Any text containing the name fails this check, so even a partial label left behind
            // would count as the row still showing.
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { t -> t.none { it.contains("Cedar Books") } } } })
        }
    }
}
