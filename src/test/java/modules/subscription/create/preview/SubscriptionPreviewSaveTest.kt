package modules.subscription.create.preview

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.zsm.R
import modules.subscription.model.CreditCards
import modules.subscription.model.Plan
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionEditpage
import modules.subscription.model.ZSCustomer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/**
 * The last step of a new subscription: the preview, opened with the bundle the create steps hand it (the computed
 * details, no entity id, the filled edit page), saves it with a POST of request 104 and hands the saved one back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionPreviewSaveTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun subscribeSavesTheNewSubscription() {
        standIn.signInWithOrganization()
        val plan = Plan().apply { code = "gold"; name = "Gold"; price = 30.0; quantity = 2 }
        // The customer's card on file is offered as the payment method.
        standIn.server.add("contacts", """{"contact_id":"11","contact_name":"Acme Traders","cards":[{"card_id":"c1","last_four_digits":"4242"}]}""")
        val editPage = SubscriptionEditpage().apply {
            customer = ZSCustomer().apply { customer_id = "11"; cards = arrayListOf(CreditCards().apply { card_id = "c1"; last_four_digits = "4242" }) }
            subscription = SubscriptionDetails().apply { this.plan = plan; end_of_term = false }
        }
        val preview = SubscriptionDetails().apply { this.plan = plan; customer_name = "Acme Traders"; status = "live"; payment_modes = arrayListOf() }
        val intent = Intent(standIn.app, SubscriptionPreviewActivity::class.java)
            .putExtra("detailsObj", preview).putExtra("entity_id", "").putExtra("resultObject", editPage).putExtra("source", "")

        ActivityScenario.launchActivityForResult<SubscriptionPreviewActivity>(intent).use { scenario ->
            var screen: Activity? = null
            scenario.onActivity { screen = it; it.window.decorView.findViewWithTag<View>("c1").findViewById<View>(R.id.root_view).performClick() }
            scenario.onActivity { it.findViewById<View>(R.id.save_button).performClick() }
            val saved = standIn.await { standIn.server.records["subscriptions"]?.values?.firstOrNull() }!!
            assertEquals("11", saved.get("customer_id").asString)
            assertEquals("gold", saved.getAsJsonObject("plan").get("plan_code").asString)
            assertEquals(2, saved.getAsJsonObject("plan").get("quantity").asInt)
            standIn.await { if (screen!!.isFinishing) true else null }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            val handedBack = scenario.result.resultData.getSerializableExtra("detailsObj") as SubscriptionDetails
            assertEquals(saved.get("subscription_id").asString, handedBack.subscription_id)
            assertEquals("c1", saved.get("card_id").asString)
            assertEquals("4242", handedBack.card?.last_four_digits)
        }
    }
}
