package stripe.payment

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.stripe.setup.StripeSetupFragment
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** Stripe's set-up screen (the gateway list's "Edit") opens the payment modes sheet, which shows the saved modes (243 stripe/advanced) and saves the ones ticked. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StripePaymentModesTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun paymentModesSheetSavesTheTickedModes() {
        standIn.signInWithOrganization("700")
        standIn.server.add("settings/paymentgateways", """{"gateway_name":"stripe","advanced":{"payment_modes":[{"type":"bank","enabled":false},{"type":"credit_card","enabled":true},{"type":"ideal","enabled":false}]}}""")

        val intent = Intent(standIn.app, PaymentGatewayEditActivity::class.java).putExtra("paymentGatewayName", "stripe")
        ActivityScenario.launch<PaymentGatewayEditActivity>(intent).use { scenario ->
            var setup: StripeSetupFragment? = null
            standIn.await { scenario.onActivity { setup = it.supportFragmentManager.fragments.filterIsInstance<StripeSetupFragment>().firstOrNull() }; setup?.view }
            // Shown once the connected account's details have come.
            val edit = standIn.await { setup!!.view?.findViewById<View>(R.id.edit_payment_modes)?.takeIf { it.visibility == View.VISIBLE } }!!
            scenario.onActivity { edit.performClick() }
            val sheet = standIn.await { setup!!.childFragmentManager.findFragmentByTag("payments_mode_bottom_sheet") as? PaymentModeBottomSheet }!!
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/settings/paymentgateways/stripe/advanced") } })
            val binding = standIn.await { sheet.binding?.takeIf { it.creditCardLayout.visibility == View.VISIBLE } }!!
            assertTrue(binding.creditCardCheckBox.isChecked)
            assertTrue(!binding.idealCheckBox.isChecked)
            scenario.onActivity {
                binding.idealCheckBox.isChecked = true
                binding.saveBtn.performClick()
            }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/settings/paymentgateways/stripe/advanced") } })
            val modes = standIn.await { standIn.server.records["settings/paymentgateways"]!!["stripe"]!!.getAsJsonObject("advanced").getAsJsonArray("payment_modes")
                .map { it.asJsonObject }.takeIf { m -> m.any { it.get("type").asString == "ideal" && it.get("enabled").asBoolean } } }!!
            assertEquals(listOf(false, true, true), listOf("bank", "credit_card", "ideal").map { t -> modes.single { it.get("type").asString == t }.get("enabled").asBoolean })
            assertNotNull(standIn.await { sheet.takeIf { !it.isAdded } })
        }
    }
}
