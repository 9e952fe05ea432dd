/*
 * Opens the online payment gateways list from the settings home, waits until its fragment has
 * filled the container with cards, and taps Set up on the first card.
 * started(WebviewActivity::class.java) waits for that screen in particular rather than for
 * whatever starts next. The intent is then launched on its own, and the web view's last loaded URL
 * and the label are checked against standIn.server's domain and the formatted Stripe string.
 */
package com.zoho.invoice.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListActivity
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListFragment
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.started
import testing.organizationOnServer
import testing.startedFromSettings

/**
 * Stripe not yet connected, its Set up in the online payment gateways (the settings home's row) asks the server for the gateways'
 * connect pages; Stripe's opens in the in-app web view, under its title.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebviewActivityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theConnectPageLoadsUnderItsTitle() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access")
        val page = ActivityScenario.launch<OnlinePaymentGatewayListActivity>(standIn.startedFromSettings { it.onlinePaymentGateways }).use { scenario ->
            val cards = standIn.await {
                var found: ViewGroup? = null
                // A container counts only once it has at least one child, so await keeps polling
                // until the gateways have been laid out as cards.
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<OnlinePaymentGatewayListFragment>().firstOrNull()?.binding?.container?.takeIf { it.childCount > 0 } }
                found
            }!!
            // Stripe heads the list, not set up.
            val stripe = cards.getChildAt(0).findViewById<TextView>(R.id.setUpBtn)
            // The expected text is read from the app's resources, so the check follows the app's
            // own setup string.
            assertEquals(standIn.app.getString(R.string.setup), stripe.text.toString())
            scenario.onActivity { stripe.performClick() }
            // The page opens once the server has answered.
            standIn.started(WebviewActivity::class.java)
        }
        // The server's request log is the failure message, so a miss shows which calls were made
        // before no web view was started.
        assertEquals(standIn.server.requests.toString(), WebviewActivity::class.java.name, page?.component?.className)
        ActivityScenario.launch<WebviewActivity>(page).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals("https://${standIn.server.domain}/connect/stripe", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
                // The label has to be the literal "Connect " followed by the formatted Stripe
                // string. The URL checked above is the connect/stripe path on standIn.server's
                // domain.
                assertEquals("Connect " + standIn.app.getString(R.string.online_paymentgateway_stripe_formatted), activity.findViewById<TextView>(R.id.label).text.toString())
            }
        }
    }
}
