/*
 * Opens an invoice's details from its list row and taps the charge-customer menu item, capturing
 * the started intent instead of showing it. It then launches that intent for a result. On the
 * charge screen the second stored card is chosen and a partial amount is charged. The test then
 * checks that the server saw a forcepay request, stored one payment for that card and reduced the
 * invoice's balance, and that the screen finished with RESULT_OK.
 */
package cardpayment

import android.app.Activity
import android.widget.RadioButton
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.tapDetailsMenuItem
import testing.fromRow

/** An open invoice charged to its customer's stored card: the details menu opens the charge screen, Charge pays the invoice. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChargeCustomerCardTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun chargingAStoredCardPaysTheInvoice() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        // The two cards share a gateway and differ only in their last four digits, so charging the
        // second shows that the chosen card is used, not the first.
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme","cards":[
            {"card_id":"c1","last_four_digits":"4242","payment_gateway":"stripe","payment_gateway_formatted":"Stripe"},
            {"card_id":"c2","last_four_digits":"1881","payment_gateway":"stripe","payment_gateway_formatted":"Stripe"}]}""")
        standIn.server.add("invoices", """{"invoice_id":"905","invoice_number":"INV-00005","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"balance":40.0,"date":"2026-12-01","line_items":[]}""")

        // The invoice's row in the drawer's invoices list opens its details.
        val details = standIn.fromRow(R.id.nav_invoices, "INV-00005")
        val chargeIntent = ActivityScenario.launch<DetailsActivity>(details).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.charge_customer)
            standIn.nextStarted()!!
        }
        assertEquals(CreateTransactionActivity::class.java.name, chargeIntent.component?.className)
        assertEquals("charge_customer", chargeIntent.getStringExtra("entity"))

        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(chargeIntent).use { scenario ->
            var screen: CardPaymentFragment? = null
            // The wait returns null until the card group holds both cards, then hands back the
            // second radio button.
            val second = standIn.await {
                scenario.onActivity { screen = it.supportFragmentManager.fragments.filterIsInstance<CardPaymentFragment>().firstOrNull() }
                screen?.binding?.cardsGroup?.takeIf { it.childCount == 2 }?.getChildAt(1) as? RadioButton
            }!!
            assertEquals("Stripe **** 1881", second.text.toString())
            // The amount field starts from the invoice's balance, 40.0.
            assertEquals("40.0", screen!!.binding!!.edPaymentAmount.text.toString())
            scenario.onActivity {
                second.isChecked = true
                screen!!.binding!!.edPaymentAmount.setText("25")
                screen!!.binding!!.chargeButton.performClick()
            }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/invoices/905/forcepay") } })
            // single() fails unless exactly one payment was stored.
            val payment = standIn.server.records["customerpayments"]!!.values.single()
            assertEquals("c2", payment.get("card_id").asString)
            assertEquals(25.0, payment.get("amount").asDouble, 0.0)
            val invoice = standIn.server.records["invoices"]!!["905"]!!
            // A balance of 40 minus the 25 charged leaves 15, which moves the invoice to
            // partially_paid.
            assertEquals(15.0, invoice.get("balance").asDouble, 0.0)
            assertEquals("partially_paid", invoice.get("status").asString)
            // runCatching turns a failed read of the result into null, which keeps the wait going
            // until the activity has finished.
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
    }
}
