package modules.subscription.details

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.zoho.invoice.common.ZIAppDelegate
import com.google.gson.JsonParser
import com.zoho.finance.clientapi.core.HttpStackFactory
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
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
        // The record returned by the server carries its assigned id, which the execute path check
        // at the end needs.
        val buttonId = standIn.server.add("custombuttons", """{"name":"Notify CRM","entity_type":"subscription"}""").get("custombutton_id").asString
        // A button of the invoice entity type is stored too, so the check below can show the menu
        // leaves it out.
        standIn.server.add("custombuttons", """{"name":"Flag invoice","entity_type":"invoice"}""")
        val id = standIn.server.add("subscriptions", """{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-61"}""")
            .get("subscription_id").asString
        standIn.openSubscription("Acme Traders") { scenario ->
            // Only the subscriptions' button is offered.
            val item = standIn.await {
                // Stays null until the details fragment's toolbar holds the subscription button,
                // so the wait repeats until the menu is filled.
                var found: android.view.MenuItem? = null
                scenario.onActivity { a ->
                    val toolbar = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.view?.findViewById<Toolbar>(R.id.toolbar)
                    val menu = toolbar?.menu
                    found = menu?.let { m -> (0 until m.size()).map { m.getItem(it) }.firstOrNull { it.title == "Notify CRM" } }
                    // Throwing inside the lookup fails the test on the first pass where the
                    // invoice button shows up, instead of waiting for the item alone.
                    if (menu != null && (0 until menu.size()).any { menu.getItem(it).title == "Flag invoice" }) throw AssertionError("an invoice button is offered")
                }
                found
            }!!
            // performIdentifierAction runs the item's handler without opening the overflow menu.
            scenario.onActivity { a ->
                a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().first().view!!
                    .findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item.itemId, 0)
            }
            // takeIf skips a dialog that was already dismissed, so only a confirm dialog still
            // showing is clicked.
            val confirm = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            // The click goes through onActivity so it runs on the main thread, where the paused
            // looper handles the view.
            scenario.onActivity { confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
            assertNotNull(standIn.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The custom button Notify CRM has been executed." } })
        }
        // Checked after the scenario has closed; each logged request is its method followed by its
        // path and query.
        assert(standIn.server.requests.any { it.startsWith("POST /api/v3/custombuttons/$buttonId/execute") })
        // The meta request must name the subscription entity.
        assert(standIn.server.requests.any { it.startsWith("GET /api/v3/custombuttons/meta") && it.contains("entity=subscription") })
    }

    @Test
    fun aCustomButtonRunTwiceSendsTheSubscriptionOnceEachTime() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        val buttonId = standIn.server.add("custombuttons", """{"name":"Notify CRM","entity_type":"subscription"}""").get("custombutton_id").asString
        val id = standIn.server.add("subscriptions", """{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-61"}""")
            .get("subscription_id").asString
        // Each run of the button as the server receives it: its method and path, and its form's fields (decoded).
        val sent = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
        // newBuilder keeps the existing client's settings, and assigning the result back sends
        // every later request of the app through the interceptor.
        HttpStackFactory.okHttpClient = HttpStackFactory.okHttpClient!!.newBuilder().addInterceptor { chain ->
            val request = chain.request()
            // Only requests with a body on a custom button path are recorded, so the GET loads of
            // the meta and of the subscription are left out.
            if (request.body != null && "/custombuttons/" in request.url.encodedPath) {
                // The form body is written to a buffer and split on '&', each pair decoded on its
                // first '='; a field with no '=' becomes both key and value, because
                // substringBefore and substringAfter then return the whole text.
                val form = okio.Buffer().also { request.body!!.writeTo(it) }.readUtf8().split('&').associate {
                    java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
                }
                // The key is the method and encoded path, for example a POST to the button's
                // execute path.
                sent.add(request.method + " " + request.url.encodedPath to form)
            }
            chain.proceed(request)
        }.build()
        standIn.openSubscription("Acme Traders") { scenario ->
            fun details() = run { var f: SubscriptionDetailsFragment? = null; scenario.onActivity { f = it.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull() }; f }
            repeat(2) {
                // Clearing the toasts keeps the second run's wait from matching the toast the
                // first run left.
                ShadowToast.reset()
                // Waits until the toolbar offers the button again before the next run.
                val toolbar = standIn.await { details()?.view?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { t -> (0 until t.menu.size()).any { t.menu.getItem(it).title == "Notify CRM" } } }!!
                scenario.onActivity { toolbar.menu.performIdentifierAction((0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }.first { it.title == "Notify CRM" }.itemId, 0) }
                val confirm = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
                scenario.onActivity { confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
                assertNotNull(standIn.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The custom button Notify CRM has been executed." } })
            }
        }
        // Each run, the second too, sends the subscription's id once.
        val once = "POST /api/v3/custombuttons/$buttonId/execute" to JsonParser.parseString("""{"entity_ids":["$id"],"additional_params":[]}""")
        // Bodies are compared as parsed JSON, so key order and spacing don't matter, and each form
        // must have the JSONString field alone; two equal entries show the second run sends the
        // one id once, just like the first.
        assertEquals(listOf(once, once), sent.map { (request, form) -> assertEquals(setOf("JSONString"), form.keys); request to JsonParser.parseString(form["JSONString"]) })
    }
}
