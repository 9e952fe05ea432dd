package com.zoho.invoice.modules.common.details.email

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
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
import testing.StandInApp
import testing.fromRow
import testing.tapDetailsMenuItem

/** E-mailing an invoice from its details screen: the server's draft is shown and the mail sent as edited. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EmailInvoiceTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun emailingADraftInvoiceSendsTheMailAndMarksItSent() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("settings/senderemails", """{"email":"billing@example.test","name":"Billing","is_primary":true}""")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme","contact_persons":[{"contact_person_id":"601","first_name":"Ann","email":"ann@acme.test","is_primary_contact":true}]}""")
        standIn.server.add("invoices", """{"invoice_id":"904","invoice_number":"INV-00004","customer_id":"501","customer_name":"Acme","status":"draft","total":40.0,"total_formatted":"${'$'}40.00","date":"2026-12-01","line_items":[]}""")

        // The details menu's e-mail action opens the e-mail screen for this invoice.
        fun fromMenu(id: Int) = ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_invoices, "INV-00004", all = true)).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, id)
            standIn.nextStarted()!!
        }
        val email = fromMenu(R.id.email)
        assertEquals(EmailTransactionActivity::class.java.name, email.component?.className)
        assertEquals("904", email.getStringExtra("entity_id"))

        ActivityScenario.launchActivityForResult<EmailTransactionActivity>(email).use { scenario ->
            var activity: EmailTransactionActivity? = null
            scenario.onActivity { activity = it }
            // The server's draft: the customer's primary contact, the subject naming the invoice.
            assertNotNull(standIn.await { activity!!.findViewById<EditText>(R.id.to_input).text.toString().takeIf { it == "ann@acme.test" } })
            assertEquals("Invoice - INV-00004", activity!!.findViewById<EditText>(R.id.subject_input).text.toString())
            // Send: the mail reaches the server, the draft invoice is sent, the screen closes with OK.
            scenario.onActivity { it.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0) }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/invoices/904/email") } })
            assertEquals("sent", standIn.await { standIn.server.records["invoices"]!!["904"]!!.get("status").asString.takeIf { it == "sent" } })
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
        // Sent and unpaid, the invoice's menu offers a payment reminder, drafted and sent as the invoice's reminder.
        val reminder = fromMenu(R.id.send_reminder)
        assertEquals("payment_reminder", reminder.getStringExtra("entity"))
        ActivityScenario.launch<EmailTransactionActivity>(reminder).use { scenario ->
            assertNotNull(standIn.await { var to: String? = null; scenario.onActivity { to = it.findViewById<EditText>(R.id.to_input).text.toString().takeIf { t -> t == "ann@acme.test" } }; to })
            scenario.onActivity { it.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0) }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/invoices/904/paymentreminder") } })
        }
    }
}
