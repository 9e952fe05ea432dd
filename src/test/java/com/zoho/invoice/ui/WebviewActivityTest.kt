package com.zoho.invoice.ui

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** The gateway's connect page opens in the in-app web view (as the payment gateway list opens it), under its title. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebviewActivityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theConnectPageLoadsUnderItsTitle() {
        standIn.signInWithOrganization()
        val url = "https://connect.localhost/oauth/authorize?client_id=zsm&redirect_uri=https%3A%2F%2Fbilling.localhost%2Fstripe%2Fdone"
        val intent = Intent(standIn.app, WebviewActivity::class.java)
            .putExtra("url", url).putExtra("title", "Connect Stripe").putExtra("paymentGatewayName", "stripe")
        ActivityScenario.launch<WebviewActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
                assertEquals("Connect Stripe", activity.findViewById<TextView>(R.id.label).text.toString())
            }
        }
    }
}
