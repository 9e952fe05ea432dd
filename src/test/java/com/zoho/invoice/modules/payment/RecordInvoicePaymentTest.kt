package com.zoho.invoice.modules.payment

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import payment.CreatePaymentFragment
import testing.StandInApp

/** Recording a payment of an invoice: the payment screen loads the invoice's payment form and saving posts the payment. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RecordInvoicePaymentTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savingThePaymentPostsItToTheServer() {
        val app = standIn.app
        standIn.signInWithOrganization("700")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("invoices", """{"invoice_id":"901","invoice_number":"INV-00001","customer_id":"501","status":"sent","total":120.5,"balance":120.5}""")

        val intent = Intent(app, CreateTransactionActivity::class.java)
            .putExtra("entity", "invoice_payment").putExtra("contact_id", "501").putExtra("transaction_id", "901")
        ActivityScenario.launch<CreateTransactionActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/customerpayments/editpage") } })
            var fragment: CreatePaymentFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreatePaymentFragment }
            standIn.await { fragment!!.binding?.progressOverlay?.visibility?.takeIf { it != android.view.View.VISIBLE } }
            scenario.onActivity {
                fragment!!.binding!!.amountInput.setText("120.5")
                fragment!!.savePayment()
            }
            val saved = standIn.await { standIn.server.records["customerpayments"]?.values?.firstOrNull() }!!
            assertEquals(120.5, saved.get("amount").asDouble, 0.001)
        }
    }
}
