package ui

import android.content.Context
import android.content.Intent
import android.webkit.JsResult
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A payment gateway's setup screen, as the gateway list opens it (PaymentGatewayEditActivity with the gateway's name). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GatewaySetupTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun edit(gateway: String) = Intent(standIn.app, PaymentGatewayEditActivity::class.java).putExtra("paymentGatewayName", gateway)

    @Test
    fun stripesEditScreenShowsTheConnectedAccount() {
        standIn.signInWithOrganization()
        standIn.server.add("settings/paymentgateways", """{"gateway_name":"stripe","display_name":"Acme Payments","payment_options":{"is_credit_card_enabled":true,"is_ach_enabled":true}}""")
        ActivityScenario.launch<PaymentGatewayEditActivity>(edit("stripe")).use { scenario ->
            val account = standIn.await {
                var shown: String? = null
                scenario.onActivity { a -> shown = a.findViewById<TextView>(R.id.account_text_view)?.text?.toString()?.takeIf { it.isNotEmpty() } }
                shown
            }
            assertEquals(standIn.server.requests.toString(), "Acme Payments", account)
            scenario.onActivity { a -> assertEquals("ACH | Credit Card", a.findViewById<TextView>(R.id.secretword_edittext).text.toString()) }
        }
    }

    @Test
    fun braintreeSetUpLoadsTheGatewaysFormAndSavesIt() {
        standIn.signInWithOrganization()
        standIn.server.add("settings/currencies", """{"currency_id":"1","currency_code":"USD","currency_name_formatted":"USD - US Dollar"}""")
        ActivityScenario.launch<PaymentGatewayEditActivity>(edit("braintree")).use { scenario ->
            // Not set up yet, the gateway answers with its form's currencies.
            val form = standIn.await {
                var found: BraintreeSetUpFragment? = null
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<BraintreeSetUpFragment>().firstOrNull { (it.binding?.currencySpinner?.count ?: 0) > 1 } }
                found
            }
            assertNotNull(standIn.server.requests.toString(), form)
            scenario.onActivity {
                form!!.binding!!.apply {
                    merchantId.setText("m-1"); publicKey.setText("pub"); privateKey.setText("priv"); encryptionKey.setText("cse"); currencySpinner.setSelection(1)
                    saveBtn.performClick()
                }
                // The encryption page (a web view) hands back each secret in an alert; Robolectric runs no script, so the page's
                // last alert is given here.
                val receiver = Class.forName("android.webkit.JsResult\$ResultReceiver")
                val result = JsResult::class.java.getDeclaredConstructor(receiver)
                    .newInstance(java.lang.reflect.Proxy.newProxyInstance(receiver.classLoader, arrayOf(receiver)) { _, _, _ -> null })
                val page = shadowOf(form.binding!!.webView)
                page.webChromeClient.onJsAlert(form.binding!!.webView, "", "sealedidentifirepassword_field2", result)
            }
            val saved = standIn.await { standIn.server.records["settings/paymentgateways"]?.get("braintree") }
            assertNotNull(standIn.server.requests.toString(), saved)
            assertEquals("m-1", saved!!.get("key_id")?.asString)
            assertTrue(standIn.await { standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("braintree_status", false).takeIf { it } } == true)
        }
    }
}
