package com.zoho.invoice.modules.common.create

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import app.listeners2.CreateTransactionFragment
import com.zoho.invoice.model.items.LineItem
import com.zoho.zsm.R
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

/** A new invoice: the create screen loads the edit page, the customer is picked in its field, and saving sends the customer and the line items to the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class CreateInvoiceTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savingANewInvoiceStoresItOnTheServer() {
        val app = standIn.app
        standIn.signInWithOrganization("700")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")

        ActivityScenario.launch<CreateTransactionActivity>(Intent(app, CreateTransactionActivity::class.java).putExtra("entity", "invoices")).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.contains("/api/v3/invoices/editpage") } })
            var fragment: CreateTransactionFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreateTransactionFragment }
            val details = standIn.await { fragment!!.presenter.details }!!
            // Part of the name typed in the customer field, the server's suggestion picked: the customer's details load.
            standIn.type(fragment!!.contentBinding!!.customerAutocomplete.findViewById(R.id.auto_title), "acm", pick = "Acme")
            assertNotNull(standIn.await { fragment!!.presenter.contactDetails })
            details.line_items = arrayListOf(LineItem().apply { name = "Consulting"; rate = 150.0; quantity = 2.0 })
            scenario.onActivity { fragment!!.saveTransaction() }

            val saved = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
            assertEquals("501", saved.get("customer_id").asString)
            assertEquals("Consulting", saved.getAsJsonArray("line_items")[0].asJsonObject.get("name").asString)
        }
    }
}
