package ui

import android.content.Context
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListActivity
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListFragment
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import android.view.View
import com.zoho.zsm.R
import org.junit.After
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.shown
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.inputLabels
import testing.pickShown
import testing.onScreen
import testing.scrollTo
import testing.touch
import testing.organizationOnServer
import testing.startedFromSettings

/** A payment gateway's setup screen, opened from its card in the online payment gateways (the settings home's row). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GatewaySetupTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The set-up screen that the online payment gateways' card of the gateway (its info text [info]) opens: the settings home's row, then the card's button. */
    private fun setUp(info: Int) = ActivityScenario.launch<OnlinePaymentGatewayListActivity>(standIn.startedFromSettings { it.onlinePaymentGateways }).use { scenario ->
        val card = standIn.await {
            var found: View? = null
            scenario.onActivity { a ->
                val cards = a.supportFragmentManager.fragments.filterIsInstance<OnlinePaymentGatewayListFragment>().firstOrNull()?.binding?.container
                found = cards?.let { c -> (0 until c.childCount).map(c::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.info_textview)?.text?.toString() == standIn.app.getString(info) } }
            }
            found
        }!!
        // Under the toolbar, the list scrolled to the card's Set up, which is touched where drawn.
        val setUp = card.findViewById<View>(R.id.setUpBtn)
        var list: OnlinePaymentGatewayListFragment? = null
        scenario.onActivity { a -> list = a.supportFragmentManager.fragments.filterIsInstance<OnlinePaymentGatewayListFragment>().first() }
        assertTrue(onScreen(list!!.binding!!.toolbarLabel.toolbar))
        assertTrue(scrollTo(list!!.binding!!.fieldsContainer, setUp))
        touch(setUp)
        standIn.nextStarted().also { assertEquals(PaymentGatewayEditActivity::class.java.name, it?.component?.className) }
    }

    /** Signed in to an organisation (full access) whose settings hold one currency, USD, that the gateway forms offer. */
    private fun signedInWithACurrency() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access")
        standIn.server.add("settings/currencies", """{"currency_id":"1","currency_code":"USD","currency_name_formatted":"USD - US Dollar"}""")
    }

    /**
     * The encryption page (a web view) handing back a secret in an alert ([message]), as its script does; Robolectric runs no script,
     * so the alert is given to the form's page client here.
     */
    private fun alert(page: WebView, message: String) {
        val receiver = Class.forName("android.webkit.JsResult\$ResultReceiver")
        val result = JsResult::class.java.getDeclaredConstructor(receiver)
            .newInstance(java.lang.reflect.Proxy.newProxyInstance(receiver.classLoader, arrayOf(receiver)) { _, _, _ -> null })
        shadowOf(page).webChromeClient.onJsAlert(page, "", message, result)
    }

    @Test
    fun braintreeSetUpLoadsTheGatewaysFormAndSavesIt() {
        signedInWithACurrency()
        ActivityScenario.launch<PaymentGatewayEditActivity>(setUp(R.string.zb_braintree_info)).use { scenario ->
            // Not set up yet, the gateway answers with its form's currencies.
            val form = standIn.shown<BraintreeSetUpFragment>(scenario) { (it.binding?.currencySpinner?.count ?: 0) > 1 }
            assertNotNull(standIn.server.requests.toString(), form)
            // Each input says what it takes; no Delete on a gateway not set up.
            assertEquals(listOf("currency_spinner" to "Select a currency", "merchant_id" to "Merchant ID", "public_key" to "Public Key",
                "private_key" to "Private Key", "encryption_key" to "Client Side Encryption Key"), inputLabels(form!!.binding!!.root))
            assertFalse(form.binding!!.deleteBtn.isShown)
            scenario.onActivity {
                form!!.binding!!.apply {
                    merchantId.setText("m-1"); publicKey.setText("pub"); privateKey.setText("priv"); encryptionKey.setText("cse"); currencySpinner.setSelection(1)
                    saveBtn.performClick()
                }
                // The encryption page's last alert, with the sealed secret.
                alert(form.binding!!.webView, "sealedidentifirepassword_field2")
            }
            val saved = standIn.await { standIn.server.records["settings/paymentgateways"]?.get("braintree") }
            assertNotNull(standIn.server.requests.toString(), saved)
            assertEquals("m-1", saved!!.get("key_id")?.asString)
            assertTrue(standIn.await { standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("braintree_status", false).takeIf { it } } == true)
        }
    }

    @Test
    fun authorizeNetSetUpNamesItsInputsEncryptsTheKeyWithTheGatewaysKeyAndSavesTheForm() {
        signedInWithACurrency()
        ActivityScenario.launch<PaymentGatewayEditActivity>(setUp(R.string.zb_authorize_info)).use { scenario ->
            val form = standIn.shown<AuthorizeSetUpFragment>(scenario) { (it.binding?.currencySpinner?.count ?: 0) > 1 }!!.binding!!
            // Not set up yet: no Delete; each input and box says what it is.
            assertFalse(form.deleteBtn.isShown)
            assertEquals(listOf("currency_spinner" to "Select a currency", "api_login_id" to "API Login ID", "transaction_key" to "Transaction Key",
                "first_payment_option" to "Credit Card", "second_payment_option" to "ACH"), inputLabels(form.root))
            touch(form.apiLoginId); form.apiLoginId.setText("login-7")
            touch(form.transactionKey); form.transactionKey.setText("tk-9")
            touch(form.currencySpinner); pickShown("USD - US Dollar")
            touch(form.firstPaymentOption)
            touch(form.saveBtn)
            // The page's script is handed the key and iv the gateway's page gave (its key's modulus and exponent) with the typed key.
            val key = standIn.server.gatewayKeys.values.single().public as java.security.interfaces.RSAPublicKey
            val page = shadowOf(form.webView)
            assertEquals("javascript:encryptFieldWithIdentifire(' ${key.modulus.toString(16)} ',' ${key.publicExponent.toString(16)} ','tk-9','password_field1')",
                standIn.await { page.lastLoadedUrl.takeIf { it.startsWith("javascript:") } })
            // The page's alert with the sealed key.
            scenario.onActivity { alert(form.webView, "sealedidentifirepassword_field1") }
            val saved = standIn.await { standIn.server.records["settings/paymentgateways"]?.get("authorize_net") }
            assertEquals(JsonParser.parseString("""{"api_login_id":"login-7","gateway_name":"authorize_net","currency_id":"1","password_field1":"sealed",
                "payment_options":{"is_credit_card_enabled":true,"is_ach_enabled":false}}"""), saved)
        }
    }

    @Test
    fun forteSetUpNamesItsInputsAndSavesTheForm() {
        signedInWithACurrency()
        ActivityScenario.launch<PaymentGatewayEditActivity>(setUp(R.string.zb_csg_forte_info)).use { scenario ->
            val fragment = standIn.shown<DeleteConfirmFragment>(scenario) { (it.binding?.currencySpinner?.count ?: 0) > 1 }!!
            val form = fragment.binding!!
            assertEquals(listOf("org_id_input" to "Organization id", "currency_spinner" to "Select a currency", "location_id_input" to "Location ID",
                "api_login_id_input" to "API Login ID", "access_id_input" to "Access ID", "secure_key_input" to "Secure Transaction Key",
                "first_payment_option" to "Credit Card", "second_payment_option" to "ACH"), inputLabels(form.root))
            // Typed, with both methods ticked (Credit Card and ACH), and saved.
            listOf(form.orgIdInput to "org-3", form.locationIdInput to "loc-4", form.apiLoginIdInput to "login-5", form.accessIdInput to "acc-6",
                form.secureKeyInput to "sk-7").forEach { (input, text) -> touch(input); input.setText(text) }
            touch(form.currencySpinner); pickShown("USD - US Dollar")
            touch(form.firstPaymentOption); touch(form.secondPaymentOption)
            touch(ArrayList<View>().also { fragment.requireView().findViewsWithText(it, "Save", View.FIND_VIEWS_WITH_TEXT) }.single())
            // The encryption page (the form's own web view) hands back the sealed key.
            val page = app.paymentgateway.ui.PaymentGatewayEditFragment::class.java.getDeclaredField("webView").apply { isAccessible = true }.get(fragment) as WebView
            scenario.onActivity { alert(page, "sealedidentifirepassword_field1") }
            val saved = standIn.await { standIn.server.records["settings/paymentgateways"]?.get("forte") }
            assertEquals(JsonParser.parseString("""{"location_id":"loc-4","api_login_id":"login-5","access_id":"acc-6","organization_id":"org-3","gateway_name":"forte",
                "currency_id":"1","password_field1":"sealed","payment_options":{"is_credit_card_enabled":true,"is_ach_enabled":true}}"""), saved)
        }
    }
}
