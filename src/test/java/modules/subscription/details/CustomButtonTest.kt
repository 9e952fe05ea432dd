package modules.subscription.details

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.StandInApp
import testing.openSubscription

/** A custom button of the organization's subscriptions, offered in the details screen's menu and run on the subscription shown (509). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomButtonTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun aCustomButtonRunsOnTheSubscription() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        val buttonId = standIn.server.add("custombuttons", """{"name":"Notify CRM","entity_type":"subscription"}""").get("custombutton_id").asString
        standIn.server.add("custombuttons", """{"name":"Flag invoice","entity_type":"invoice"}""")
        val id = standIn.server.add("subscriptions", """{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-61"}""")
            .get("subscription_id").asString
        standIn.openSubscription("Acme Traders") { scenario ->
            // Only the subscriptions' button is offered.
            val item = standIn.await {
                var found: android.view.MenuItem? = null
                scenario.onActivity { a ->
                    val toolbar = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.view?.findViewById<Toolbar>(R.id.toolbar)
                    val menu = toolbar?.menu
                    found = menu?.let { m -> (0 until m.size()).map { m.getItem(it) }.firstOrNull { it.title == "Notify CRM" } }
                    if (menu != null && (0 until menu.size()).any { menu.getItem(it).title == "Flag invoice" }) throw AssertionError("an invoice button is offered")
                }
                found
            }!!
            scenario.onActivity { a ->
                a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().first().view!!
                    .findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item.itemId, 0)
            }
            val confirm = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            scenario.onActivity { confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
            assertNotNull(standIn.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The custom button Notify CRM has been executed." } })
        }
        assert(standIn.server.requests.any { it.startsWith("POST /api/v3/custombuttons/$buttonId/execute") })
        assert(standIn.server.requests.any { it.startsWith("GET /api/v3/custombuttons/meta") && it.contains("entity=subscription") })
    }
}
