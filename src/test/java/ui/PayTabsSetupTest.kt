/*
 * Opens the online payment gateways list from settings, taps the PayTabs card's Set up, and
 * reopens the intent that tap starts as a PaymentGatewayEditActivity launched for a result. The
 * test then waits for a bound PayTabsSetupFragment and presses its Back. The first scenario must
 * close before the second opens, so the intent is carried out of the first use block as its value.
 */
package ui

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListActivity
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListFragment
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.organizationOnServer
import testing.startedFromSettings

/** Settings -> Online payment gateways -> PayTabs: its set-up form opens, and its Back closes it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PayTabsSetupTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun payTabsCardOpensItsSetupForm() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access")
        val opened = ActivityScenario.launch<OnlinePaymentGatewayListActivity>(standIn.startedFromSettings { it.onlinePaymentGateways }).use { scenario ->
            val cards = standIn.await {
                // Set inside onActivity, which runs the block on the main thread, so a var carries
                // the view out; it stays null until the fragment's container holds at least one
                // card, so the wait keeps trying.
                var found: ViewGroup? = null
                scenario.onActivity { a ->
                    a.supportFragmentManager.fragments.filterIsInstance<OnlinePaymentGatewayListFragment>().firstOrNull()
                        ?.binding?.container?.takeIf { it.childCount > 0 }?.let { found = it }
                }
                found
            }!!
            // The organization's edition (global) lists Stripe, then PayTabs.
            cards.getChildAt(1).findViewById<View>(R.id.setUpBtn).performClick()
            // The intent this click started is the block's value and becomes opened.
            standIn.nextStarted()
        }
        assertEquals(PaymentGatewayEditActivity::class.java.name, opened?.component?.className)
        // Launched for a result so that scenario.result can be read at the end.
        ActivityScenario.launchActivityForResult<PaymentGatewayEditActivity>(opened!!).use { scenario ->
            val form = standIn.await {
                var found: PayTabsSetupFragment? = null
                // A fragment whose binding is still null is skipped, so the wait ends only once
                // the form's views exist.
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<PayTabsSetupFragment>().firstOrNull { it.binding != null } }
                found
            }
            assertNotNull("the PayTabs card opens its set-up form", form)
            scenario.onActivity { form!!.binding!!.backBtn.performClick() }
            // An ActivityScenario's result is there only once its activity has finished, so a
            // non-null result shows that Back closed the form.
            assertNotNull("Back closes the form", scenario.result)
        }
    }
}
