/*
 * Checks Associate card from a subscription's details. Customer 701 is seeded with two Stripe
 * cards, c1 and c2, and a subscription on c1. The details toolbar opens the card screen, which
 * must list both cards, and its Update button leads to a mail that is sent as a payment method
 * request for the contact. The second card is then scrolled into view, touched and saved through
 * menu item 0. The stored subscription must then hold c2, the screen must return RESULT_OK, and
 * the stored card must end in 1881.
 */
package modules.subscription.actions.associatecard

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.zsm.R
import modules.subscription.details.SubscriptionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.openSubscription
import testing.scrollTo
import testing.tapMenuItem
import testing.touch

/** "Associate card" of a subscription's details: the customer's cards are offered, and the one chosen becomes the subscription's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AssociateCardTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun anotherCardOfTheCustomerIsAssociated() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        standIn.server.add("contacts", """{"contact_id":"701","contact_name":"Acme Traders",
            "contact_persons":[{"contact_person_id":"p1","first_name":"Ann","email":"ann@acme.test","is_primary_contact":true}],"cards":[
            {"card_id":"c1","last_four_digits":"4242","expiry_month":3,"expiry_year":2028,"payment_gateway_formatted":"Stripe"},
            {"card_id":"c2","last_four_digits":"1881","expiry_month":9,"expiry_year":2029,"payment_gateway_formatted":"Stripe"}]}""")
        // The subscription starts on card c1, so the later switch to c2 shows in the stored
        // record.
        val id = standIn.server.add("subscriptions", """{"customer_id":"701","customer_name":"Acme Traders","plan":{"name":"Gold"},"plan_name":"Gold",
            "product_name":"Cloud","status":"live","subscription_number":"SUB-31","card_id":"c1"}""").get("subscription_id").asString
        val opened = standIn.openSubscription("Acme Traders") { scenario ->
            val toolbar = standIn.await {
                var t: Toolbar? = null
                scenario.onActivity { a -> t = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.view?.findViewById(R.id.toolbar) }
                // Polls until associate_card is in the menu and visible.
                t?.takeIf { it.menu.findItem(R.id.associate_card)?.isVisible == true }
            }!!
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.associate_card, 0) }
            standIn.nextStarted()!!
        }
        assertEquals(AssociateCardActivity::class.java.name, opened.component!!.className)

        ActivityScenario.launchActivityForResult<AssociateCardActivity>(opened).use { scenario ->
            val cards = standIn.await {
                var found: LinearLayout? = null
                // Two children, one per seeded card, mark the list as loaded.
                scenario.onActivity { a -> found = a.findViewById<LinearLayout>(R.id.container)?.takeIf { it.childCount == 2 } }
                found
            }!!
            // "Update" asks the customer for a payment method: the mail is drafted and sent as that request, not as the contact's own mail.
            scenario.onActivity { a -> a.findViewById<View>(R.id.update_btn).performClick() }
            // The mail screen is launched from the intent that Update started.
            ActivityScenario.launch<EmailTransactionActivity>(standIn.nextStarted()!!).use { email ->
                assertNotNull(standIn.await { var to: String? = null; email.onActivity { a -> to = a.findViewById<EditText>(R.id.to_input).text.toString() }; to?.takeIf { it == "ann@acme.test" } })
                // Menu item id 0 of the mail toolbar sends it.
                email.onActivity { a -> a.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0) }
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/contacts/701/paymentmethod/email") } })
            }
            // The second card, touched where it is drawn, is the one saved.
            val second = (0 until cards.childCount).map { cards.getChildAt(it) }.first { it.tag == "c2" }.findViewById<View>(R.id.root_view)
            // Walks up the parents to the nearest ScrollView and scrolls the card into it; the
            // result of scrollTo must be true.
            assertTrue(scrollTo(generateSequence(second.parent as View) { it.parent as? View }.first { it is ScrollView }, second))
            touch(second)
            // Menu item 0 saves the chosen card.
            scenario.onActivity { a -> a.tapMenuItem(0) }
            assertNotNull(standIn.await { standIn.server.records["subscriptions"]!![id]!!.get("card_id").asString.takeIf { it == "c2" } })
            // Reading the result code inside runCatching gives null while it fails, so await keeps
            // polling until the result is set.
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
        // The subscription's stored card object must be c2's, ending in 1881.
        assertEquals("1881", standIn.server.records["subscriptions"]!![id]!!.getAsJsonObject("card").get("last_four_digits").asString)
    }
}
