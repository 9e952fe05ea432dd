package com.zoho.invoice.modules.contact

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A customer's details screen, opened as the list opens it, shows the server's record; its menu acts on the customer. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomerDetailsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun detailsShowTheCustomer() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","company_name":"Cedar Ltd"}""").get("contact_id").asString

        val intent = Intent(standIn.app, DetailsActivity::class.java).putExtra("entity", "customers").putExtra("entity_id", id)
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            val name = standIn.await {
                var shown: String? = null
                scenario.onActivity { a -> shown = a.findViewById<TextView>(R.id.contact_details_name)?.text?.toString()?.takeIf { it.isNotEmpty() } }
                shown
            }
            assertEquals("Cedar Books", name)
            scenario.onActivity { a -> assertEquals("Cedar Ltd", a.findViewById<TextView>(R.id.contact_details_company).text.toString()) }
        }
    }

    @Test
    fun theDetailsMenuMarksTheCustomerInactive() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","status":"active"}""").get("contact_id").asString

        val intent = Intent(standIn.app, DetailsActivity::class.java).putExtra("entity", "customers").putExtra("entity_id", id)
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            val toolbar = standIn.await {
                var found: Toolbar? = null
                scenario.onActivity { a -> found = a.findViewById<Toolbar>(R.id.contact_details_toolbar)?.takeIf { a.findViewById<TextView>(R.id.contact_details_name)?.text?.isNotEmpty() == true } }
                found
            }!!
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.mark_as_inactive, 0) }
            // 442: POST contacts/{id}/inactive; the details are read again (441) afterwards.
            standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/contacts/$id/inactive") } }
            assertEquals("inactive", standIn.await { standIn.server.records["contacts"]?.get(id)?.get("status")?.asString?.takeIf { it == "inactive" } })
            standIn.await { standIn.server.requests.filter { it.startsWith("GET /api/v3/contacts/$id") }.takeIf { it.size >= 2 } }
        }
    }
}
