package app.common2

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.DeviceFilter
import testing.StandInApp
import testing.started
import testing.type
import testing.texts
import testing.textsNotApart
import testing.touch
import testing.loadOrganization
import testing.fromDrawer
import testing.shown

/** A payment link made on its create screen (opened from the empty payment links list: CreateTransactionActivity, entity "payment_links") for a chosen customer is created on the server (503) and opened in the details screen; the list, with the link in it, offers its + button for another. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class CreatePaymentLinkTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun paymentLinkForACustomerIsCreatedAndOpened() {
        standIn.signInWithOrganization("700", "Acme", "payment_links", "customer")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Cedar Books","contact_type":"customer","currency_code":"USD"}""")

        // The payment links list, empty, offers "New payment link", which opens the link's create screen.
        // The organization (its currency USD) has payment links on: the start stores its preferences.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "preferences":{"is_payment_links_enabled":true}""") { it.getBoolean("is_payment_links_enabled", false) }
        val intent = standIn.fromDrawer(R.id.nav_payment_links) { scenario ->
            var list: ListFragment? = null
            val button = standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list?.binding?.emptylayout?.emptyBtn?.takeIf { it.isShown } }!!
            scenario.onActivity { button.performClick() }
            standIn.nextStarted()!!
        }
        assertEquals("payment_links", intent.getStringExtra("entity"))
        ActivityScenario.launch<CreateTransactionActivity>(intent).use { scenario ->
            var fragment: CreatePaymentLinkFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<CreatePaymentLinkFragment>().firstOrNull() }; fragment?.binding }
            // The field's add action (request 32) makes a customer in the customer form; the form then reads that customer.
            scenario.onActivity { fragment!!.binding!!.selectCustomerLayout.customerAutocomplete.root.findViewById<View>(R.id.add_action).also { assertEquals(View.VISIBLE, it.visibility) }.performClick() }
            val request = standIn.nextStarted()!!
            val result = ActivityScenario.launchActivityForResult<CreateTransactionActivity>(request).use { form ->
                standIn.await { var ready: Boolean? = null; form.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
                form.onActivity { a -> a.findViewById<EditText>(R.id.contact_form_display_name).setText("Bolt Supplies"); a.findViewById<View>(R.id.contact_form_save).performClick() }
                standIn.await { runCatching { form.result }.getOrNull() }!!
            }
            scenario.onActivity { a -> shadowOf(a).receiveResult(request, result.resultCode, result.resultData) }
            val boltId = standIn.server.records["contacts"]!!.values.first { it.get("contact_name").asString == "Bolt Supplies" }.get("contact_id").asString
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/paymentlinks/editpage") && "contact_id=$boltId" in it } })
            assertEquals("Bolt Supplies", standIn.await { var t: String? = null; scenario.onActivity { t = fragment!!.customerAutocomplete?.text?.toString()?.takeIf { it.isNotEmpty() } }; t })
            scenario.onActivity { fragment!!.binding!!.selectCustomerLayout.customerAutocomplete.root.findViewById<View>(R.id.cancel_action).performClick() }
            // The customer is picked in the customer field.
            standIn.type(fragment!!.customerAutocomplete!!, "ced", pick = "Cedar Books")
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/paymentlinks/editpage") && "contact_id=501" in it } })
            standIn.await { fragment!!.mPresenter.contact?.takeIf { it.contact_name == "Cedar Books" } }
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
            // (Home, started from the launcher, left its own start's screens behind it.)
            val next = standIn.started(DetailsActivity::class.java)!!
            assertEquals("payment_links", next.getStringExtra("entity"))
            assertEquals(link.get("payment_link_id").asString, next.getStringExtra("entity_id"))
        }
        // With the link listed (the list opens on its Viewed tab; All lists it), the list's + button opens the create screen for another.
        val another = standIn.fromDrawer(R.id.nav_payment_links) { scenario ->
            val list = standIn.shown<ListFragment>(scenario) { l -> l.binding?.recyclerView?.adapter != null }!!
            touch(list.binding!!.filterTabs.tab2Label)
            // Its row shows the link's customer, number, expiry (the form's default, 15 days on), amount and status, each whole.
            val row = standIn.await { list.binding?.recyclerView?.takeIf { it.adapter?.itemCount == 1 }?.getChildAt(0) }!!
            val expiry = java.time.LocalDate.now().plusDays(15).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"))
            assertEquals(listOf("Cedar Books", "PL-00001", expiry, "45", "Generated"), texts(row))
            assertEquals(emptyList<String>(), textsNotApart(row))
            val add = standIn.await { list.binding?.fabCreate?.takeIf { it.isShown } }
            assertNotNull("the list's + button", add)
            scenario.onActivity { add!!.performClick() }
            standIn.nextStarted()!!
        }
        assertEquals("payment_links", another.getStringExtra("entity"))
    }
}
