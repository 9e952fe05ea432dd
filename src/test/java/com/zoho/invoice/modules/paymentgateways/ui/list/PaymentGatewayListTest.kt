/*
 * Walks from the settings home's online payment gateways row through the connected gateway's edit
 * screen to its payment modes sheet. The first scenario waits for the gateway list fragment to
 * fill its card container, checks the cards' active marks and button text, taps the first card's
 * Edit and yields the intent that tap started. The second scenario launches that intent, waits for
 * the set-up fragment, opens the modes sheet and saves one changed mode. The two scenarios share
 * state only through that intent and through standIn.server, whose stored settings record is read
 * back at the end.
 */
package com.zoho.invoice.modules.paymentgateways.ui.list

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.stripe.setup.StripeSetupFragment
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stripe.payment.PaymentModeBottomSheet
import testing.StandInApp
import testing.onScreen
import testing.touch
import testing.organizationOnServer
import testing.startedFromSettings

/**
 * The online payment gateways (the settings home's row) list the gateways, the connected ones marked from the server's settings;
 * the connected Stripe's Edit opens its set-up screen, which shows the connected account and opens the payment modes sheet, which
 * shows the saved modes (243 stripe/advanced) and saves the ones ticked.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentGatewayListTest {
    /**
     * A new harness for each test instance, which JUnit builds afresh for every test.
     */
    private val standIn = StandInApp()

    /**
     * Closes the harness after each test, whatever its outcome.
     */
    @After
    fun stop() = standIn.close()

    @Test
    fun theConnectedGatewayIsListedAsActiveAndItsSetUpSavesThePaymentModes() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access")
        // One gateway record with both payment options enabled and three advanced modes stored as
        // bank off, credit_card on and ideal off. At the end only ideal is expected to change.
        standIn.server.add("settings/paymentgateways", """{"gateway_name":"stripe","display_name":"Acme Payments","payment_options":{"is_credit_card_enabled":true,"is_ach_enabled":true},
            "advanced":{"payment_modes":[{"type":"bank","enabled":false},{"type":"credit_card","enabled":true},{"type":"ideal","enabled":false}]}}""")
        // The block's value, the intent started by the Edit tap, becomes edit once the list
        // scenario has closed.
        val edit = ActivityScenario.launch<OnlinePaymentGatewayListActivity>(standIn.startedFromSettings { it.onlinePaymentGateways }).use { scenario ->
            val cards = standIn.await {
                // found is set inside onActivity on the main thread and returned outside it.
                var found: android.view.ViewGroup? = null
                // Stays null while the fragment, its binding or any card in the container is
                // missing.
                scenario.onActivity { a ->
                    a.supportFragmentManager.fragments.filterIsInstance<OnlinePaymentGatewayListFragment>().firstOrNull()
                        ?.binding?.container?.takeIf { it.childCount > 0 }?.let { found = it }
                }
                found
            }!!
            // The message is the whole request log, printed if the cards were built without a
            // fetch of the gateways.
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/settings/paymentgateways") })
            // The first card is expected to be the gateway the server holds settings for.
            val stripe = cards.getChildAt(0)
            // The connected card shows its active mark.
            assertEquals(View.VISIBLE, stripe.findViewById<View>(R.id.active_status).visibility)
            // A connected card's button reads the edit_action string.
            assertEquals(standIn.app.getString(R.string.edit_action), stripe.findViewById<TextView>(R.id.setUpBtn).text.toString())
            // The second card's active mark is gone.
            assertEquals(View.GONE, cards.getChildAt(1).findViewById<View>(R.id.active_status).visibility)
            // The first card's Edit shows whole under the toolbar and is touched where drawn.
            assertTrue(onScreen(stripe.findViewById(R.id.setUpBtn)))
            // touch taps the button where it is drawn, after the previous line has checked it is
            // fully visible.
            touch(stripe.findViewById(R.id.setUpBtn))
            // Takes the intent the tap started; it becomes the block's result.
            standIn.nextStarted()
        }
        // edit?.component?.className is null if nothing started, and the assertion then fails.
        assertEquals(PaymentGatewayEditActivity::class.java.name, edit?.component?.className)
        ActivityScenario.launch<PaymentGatewayEditActivity>(edit).use { scenario ->
            // The connected account and its payment options.
            val account = standIn.await {
                var shown: String? = null
                // takeIf keeps the value null until the account text has loaded into the view.
                scenario.onActivity { a -> shown = a.findViewById<TextView>(R.id.account_text_view)?.text?.toString()?.takeIf { it.isNotEmpty() } }
                shown
            }
            // The expected account is the record's display_name.
            assertEquals(standIn.server.requests.toString(), "Acme Payments", account)
            // The enabled payment options are joined with " | "; with both flags true on the
            // server this gives "ACH | Credit Card".
            scenario.onActivity { a -> assertEquals("ACH | Credit Card", a.findViewById<TextView>(R.id.secretword_edittext).text.toString()) }
            // The payment modes sheet: the saved modes ticked, iDEAL ticked and saved.
            var setup: StripeSetupFragment? = null
            // Waits until the set-up fragment exists and has created its view.
            standIn.await { scenario.onActivity { setup = it.supportFragmentManager.fragments.filterIsInstance<StripeSetupFragment>().firstOrNull() }; setup?.view }
            // Shown once the connected account's details have come.
            val modes = standIn.await { setup!!.view?.findViewById<View>(R.id.edit_payment_modes)?.takeIf { it.visibility == View.VISIBLE } }!!
            // Clicked on the main thread inside onActivity.
            scenario.onActivity { modes.performClick() }
            // The sheet is found by its tag among the set-up fragment's child fragments; as? gives
            // null while it is absent.
            val sheet = standIn.await { setup!!.childFragmentManager.findFragmentByTag("payments_mode_bottom_sheet") as? PaymentModeBottomSheet }!!
            // Opening the sheet is expected to fetch the advanced settings.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/settings/paymentgateways/stripe/advanced") } })
            // The credit card row's visibility is the sign that the fetched modes are bound; the
            // checkboxes are read only after it shows.
            val binding = standIn.await { sheet.binding?.takeIf { it.creditCardLayout.visibility == View.VISIBLE } }!!
            // Matches credit_card stored as enabled.
            assertTrue(binding.creditCardCheckBox.isChecked)
            // Matches ideal stored as disabled.
            assertTrue(!binding.idealCheckBox.isChecked)
            scenario.onActivity {
                // isChecked is set directly rather than by a tap, and Save follows in the same
                // main-thread block.
                binding.idealCheckBox.isChecked = true
                binding.saveBtn.performClick()
            }
            // Save posts to the same advanced path that was read.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/settings/paymentgateways/stripe/advanced") } })
            // The stored modes are taken only once ideal reads enabled.
            val saved = standIn.await { standIn.server.records["settings/paymentgateways"]!!["stripe"]!!.getAsJsonObject("advanced").getAsJsonArray("payment_modes")
                .map { it.asJsonObject }.takeIf { m -> m.any { it.get("type").asString == "ideal" && it.get("enabled").asBoolean } } }!!
            // single fails unless each type appears exactly once. The expected values are bank
            // false, credit_card true and ideal true: the ticked mode is added and the others are
            // kept.
            assertEquals(listOf(false, true, true), listOf("bank", "credit_card", "ideal").map { t -> saved.single { it.get("type").asString == t }.get("enabled").asBoolean })
            // The sheet is dismissed once the save is done.
            assertNotNull(standIn.await { sheet.takeIf { !it.isAdded } })
        }
    }
}
