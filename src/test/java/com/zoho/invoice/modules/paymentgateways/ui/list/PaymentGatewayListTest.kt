package com.zoho.invoice.modules.paymentgateways.ui.list

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** The online payment gateways (the settings row's screen) list the gateways, the connected ones marked from the server's settings. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentGatewayListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theConnectedGatewayIsListedAsActive() {
        standIn.signInWithOrganization()
        standIn.server.add("settings/paymentgateways", """{"gateway_name":"stripe"}""")
        ActivityScenario.launch<OnlinePaymentGatewayListActivity>(Intent(standIn.app, OnlinePaymentGatewayListActivity::class.java)).use { scenario ->
            val cards = standIn.await {
                var found: android.view.ViewGroup? = null
                scenario.onActivity { a ->
                    a.supportFragmentManager.fragments.filterIsInstance<OnlinePaymentGatewayListFragment>().firstOrNull()
                        ?.binding?.container?.takeIf { it.childCount > 0 }?.let { found = it }
                }
                found
            }!!
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/settings/paymentgateways") })
            val stripe = cards.getChildAt(0)
            assertEquals(View.VISIBLE, stripe.findViewById<View>(R.id.active_status).visibility)
            assertEquals(standIn.app.getString(R.string.edit_action), stripe.findViewById<TextView>(R.id.setUpBtn).text.toString())
            assertEquals(View.GONE, cards.getChildAt(1).findViewById<View>(R.id.active_status).visibility)
        }
    }
}
