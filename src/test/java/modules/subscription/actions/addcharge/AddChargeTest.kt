/*
 * Checks the add-charge flow from a subscription's details under Robolectric. The form opens from
 * the details toolbar, loads its edit page and posts a one-time charge, which then shows as 25.00
 * under the Invoice filter of the customer's transactions. A second charge, marked invoice later,
 * then appears in the subscription's unbilled charges tab. The server is seeded with subscription
 * settings enabling unbilled charges, a default income account, a customer and a live
 * subscription. The details open only after ServicePrefs holds that setting, and the local
 * chargeForm helper sends both charges through the same menu path.
 */
package modules.subscription.actions.addcharge

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import modules.subscription.details.SubscriptionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromDrawer
import testing.tapRow
import testing.openSubscription
import testing.tapMenuItem

/** "Add charge" on a subscription's details screen opens the charge form, which loads (7) and posts the charge (144). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddChargeTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun aOneTimeChargeIsPostedToTheSubscription() {
        standIn.signInWithOrganization("10234", "Acme", "customer", "subscription", "invoice")
        // The organisation keeps unbilled charges (its subscription settings, which the start loads).
        standIn.server.add("settings/subscriptions/configuration", """{"is_unbilled_enabled":true}""")
        // Reads the flag the app keeps in ServicePrefs; the false default keeps openSubscription
        // waiting until the loaded settings have been saved.
        val unbilled = { standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).getBoolean("is_unbilled_enabled", false) }
        standIn.server.add("chartofaccounts", """{"account_id":"301","account_name":"Sales","account_type":"income","is_default":true}""")
        // The contact_id assigned on storing is kept to link the subscription and to check the
        // customer details intent later.
        val customerId = standIn.server.add("contacts", """{"contact_name":"Acme Traders","contact_type":"customer"}""").get("contact_id").asString
        val id = standIn.server.add("subscriptions", """{"customer_id":"$customerId","customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-21","currency_code":"USD"}""")
            .get("subscription_id").asString
        // The charge form, opened from the subscription's details (its row in the drawer's list), menu "Add charge".
        fun chargeForm() = standIn.openSubscription("Acme Traders", ready = unbilled) { scenario ->
            val toolbar = standIn.await {
                // onActivity runs on the main thread, so the toolbar is passed out through a local
                // var.
                var t: Toolbar? = null
                scenario.onActivity { a -> t = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.view?.findViewById(R.id.toolbar) }
                // Returns null, so polling goes on, until the add_charge item exists and is
                // visible.
                t?.takeIf { it.menu.findItem(R.id.add_charge)?.isVisible == true }
            }!!
            // Fires the menu item directly; the intent it starts becomes the helper's result.
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.add_charge, 0) }
            standIn.nextStarted()!!
        }
        val opened = chargeForm()
        // The intent from the menu must target the add-charge form.
        assertEquals(AddChargeActivity::class.java.name, opened.component!!.className)

        // The save is judged finished by the form finishing, not by a result code.
        ActivityScenario.launchActivityForResult<AddChargeActivity>(opened).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/subscriptions/$id/charge/editpage") } })
            // Waits until the form's mPstr.chargeSubscription is non-null before typing into it.
            standIn.await { var ready = false; scenario.onActivity { a -> ready = a.mPstr.chargeSubscription != null }; ready.takeIf { it } }
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.amount_value).setText("25")
                a.findViewById<EditText>(R.id.reason_value).setText("Setup fee")
                a.tapMenuItem(AddChargeActivity.SAVE_MENU_ID)
            }
            // The posted charge is stored as a charge object inside the subscription's record, and
            // polling ends when it appears.
            assertNotNull(standIn.await { standIn.server.records["subscriptions"]!![id]!!.getAsJsonObject("charge") })
            standIn.await { var done = false; scenario.onActivity { a -> done = a.isFinishing }; done.takeIf { it } }
        }
        val charge = standIn.server.records["subscriptions"]!![id]!!.getAsJsonObject("charge")
        // The reason is accepted as either the name or the description field.
        assertEquals("Setup fee", charge.get("name")?.asString ?: charge.get("description")?.asString)

        // Invoiced now: the customer's transactions (its details' third tab, the Invoice kind) list the charge's invoice.
        val customer = standIn.fromDrawer(R.id.nav_customers) { home ->
            var list: com.zoho.invoice.modules.common.list.ListFragment? = null
            // Waits for the customers ListFragment in the container and for Acme Traders among its
            // texts before tapping the row.
            standIn.await { home.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? com.zoho.invoice.modules.common.list.ListFragment }; list?.view?.let { v -> testing.texts(v).takeIf { "Acme Traders" in it } } }!!
            home.onActivity { list!!.tapRow("Acme Traders") }
            standIn.nextStarted()!!
        }
        // The customer row opens details keyed by the contact id stored above.
        assertEquals(customerId, customer.getStringExtra("entity_id"))
        ActivityScenario.launch<DetailsActivity>(customer).use { scenario ->
            fun shown(text: String): Boolean {
                val views = ArrayList<android.view.View>()
                scenario.onActivity { a -> a.window.decorView.findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
                return views.any { it.isShown }
            }
            assertNotNull(standIn.await { shown("Acme Traders").takeIf { it } })
            // Tab index 2 is clicked through its tab view, as a user tap would.
            scenario.onActivity { a -> a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.contact_details_tabs).getTabAt(2)!!.view.performClick() }
            // The Invoice label from resources, compared with the spinner items by equality.
            val invoices = standIn.app.getString(R.string.zb_common_Invoice)
            val spinner = standIn.await {
                var found: android.widget.Spinner? = null
                // The spinner only counts once it offers the Invoice entry.
                scenario.onActivity { a -> found = a.findViewById<android.widget.Spinner>(R.id.filter_spinner_transaction)?.takeIf { s -> (0 until s.count).any { s.getItemAtPosition(it) == invoices } } }
                found
            }!!
            // Selects the Invoice entry by its position, wherever it sits.
            scenario.onActivity { spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == invoices }) }
            // The charge of 25 must show as 25.00 once invoiced.
            assertNotNull(standIn.await { shown("25.00").takeIf { it } })
        }

        // A charge to invoice later (the organisation keeps unbilled charges): the subscription's unbilled charges tab lists it.
        ActivityScenario.launchActivityForResult<AddChargeActivity>(chargeForm()).use { scenario ->
            standIn.await { var ready = false; scenario.onActivity { a -> ready = a.mPstr.chargeSubscription != null }; ready.takeIf { it } }
            scenario.onActivity { a ->
                a.findViewById<android.widget.RadioButton>(R.id.invoice_later_rb).performClick()
                a.findViewById<EditText>(R.id.amount_value).setText("40")
                a.findViewById<EditText>(R.id.reason_value).setText("Extra seats")
                a.tapMenuItem(AddChargeActivity.SAVE_MENU_ID)
            }
            standIn.await { var done = false; scenario.onActivity { a -> done = a.isFinishing }; done.takeIf { it } }
        }
        // Reopens the subscription's details so the tabs are built afresh after the unbilled
        // charge.
        standIn.openSubscription("Acme Traders") { scenario ->
            val pager = standIn.await {
                var p: androidx.viewpager2.widget.ViewPager2? = null
                // The pager counts only once its adapter has more than three pages.
                scenario.onActivity { a -> p = a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)?.takeIf { v -> (v.adapter?.itemCount ?: 0) > 3 } }
                p
            }!!
            // Page 1 is where the unbilled charges fragment is expected; the switch is made
            // without smooth scrolling.
            scenario.onActivity { pager.setCurrentItem(1, false) }
            assertNotNull(standIn.await {
                // Advances the looper by 50 ms per poll so the fragment's load can land.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                var shown: List<String>? = null
                scenario.onActivity { a ->
                    shown = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.childFragmentManager?.fragments
                        ?.filterIsInstance<modules.subscription.details.unbilledcharges.SubscriptionUnbilledChargesFragment>()?.firstOrNull()?.view?.let { v -> testing.texts(v) }
                }
                // The fragment's texts must hold both the reason and an amount text containing
                // 40.00.
                shown?.takeIf { s -> "Extra seats" in s && s.any { t -> t.contains("40.00") } }
            })
        }
    }
}
