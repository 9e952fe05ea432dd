package com.zoho.invoice.modules.payment.details

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A received payment opened from the list: the details screen fetches it and shows its amount and customer; voiding it reaches the server. */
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
        standIn.signInWithOrganization("700")
        standIn.server.add("customerpayments", """{"payment_id":"801","payment_number":"PAY-7","customer_id":"501","customer_name":"Acme","amount":120.5,"amount_formatted":"${'$'}120.50","date":"2026-12-01","date_formatted":"01 Dec 2026","payment_mode":"cash","invoices":[]}""")

        val intent = Intent(standIn.app, DetailsActivity::class.java).putExtra("entity", "payments_received").putExtra("entity_id", "801")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/customerpayments/801") } })
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            assertNotNull(standIn.await { texts(activity!!.window.decorView).firstOrNull { it.contains("120.50") } })
            assertNotNull(standIn.await { texts(activity!!.window.decorView).firstOrNull { it.contains("Acme") } })
            // Shown once loaded: the screen fetches the payment on opening and once more after its tabs are laid out, then stops.
            assertTrue(standIn.server.requests.count { it.startsWith("GET /api/v3/customerpayments/801") } <= 2)
        }
    }

    @Test
    fun voidingThePaymentMarksItVoidOnTheServer() {
        standIn.signInWithOrganization("700")
        standIn.server.add("customerpayments", """{"payment_id":"802","payment_number":"PAY-8","customer_id":"501","customer_name":"Acme","amount":40.0,"amount_formatted":"${'$'}40.00","status":"paid","invoices":[]}""")

        val intent = Intent(standIn.app, DetailsActivity::class.java).putExtra("entity", "payments_received").putExtra("entity_id", "802")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            var fragment: PaymentsDetailsFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull() }; fragment?.mPresenter?.paymentDetails }
            // The reason dialog of the menu's "void" hands its text to the screen.
            scenario.onActivity { fragment!!.onReasonEntered("Cheque bounced", "void_transaction") }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/customerpayments/802/status/void") } })
            assertEquals("void", standIn.await { standIn.server.records["customerpayments"]!!["802"]!!.get("status").asString.takeIf { it == "void" } })
        }
    }
}
