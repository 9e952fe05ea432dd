package app.common2

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.DeviceFilter
import testing.StandInApp
import testing.type

/** A payment link made on its create screen (quick create: CreateTransactionActivity, entity "payment_links") for a chosen customer is created on the server (503) and opened in the details screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class CreatePaymentLinkTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun paymentLinkForACustomerIsCreatedAndOpened() {
        standIn.signInWithOrganization("700", "Acme", "payment_links")
        standIn.app.getSharedPreferences("ServicePrefs", 0).edit().putString("currency_code", "USD").commit()
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Cedar Books","contact_type":"customer","currency_code":"USD"}""")

        val intent = Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "payment_links")
        ActivityScenario.launch<CreateTransactionActivity>(intent).use { scenario ->
            var fragment: CreatePaymentLinkFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<CreatePaymentLinkFragment>().firstOrNull() }; fragment?.binding }
            // The customer is picked in the customer field.
            standIn.type(fragment!!.customerAutocomplete!!, "ced", pick = "Cedar Books")
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/paymentlinks/editpage") && "contact_id=501" in it } })
            standIn.await { fragment!!.mPresenter.contact }
            scenario.onActivity {
                fragment!!.binding!!.paymentAmount.setText("45")
                fragment!!.binding!!.description.setText("Deposit for the spring order")
                fragment!!.binding!!.createPlToolbar.toolBar.menu.performIdentifierAction(0, 0)
            }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/paymentlinks") } })
            val link = standIn.server.records["paymentlinks"]!!.values.single()
            assertEquals("501", link.get("customer_id").asString)
            assertEquals(45.0, link.get("payment_amount").asDouble, 0.0)
            assertEquals("Deposit for the spring order", link.get("description").asString)
            val next = standIn.nextStarted()!!
            assertEquals(DetailsActivity::class.java.name, next.component?.className)
            assertEquals("payment_links", next.getStringExtra("entity"))
            assertEquals(link.get("payment_link_id").asString, next.getStringExtra("entity_id"))
        }
    }
}
