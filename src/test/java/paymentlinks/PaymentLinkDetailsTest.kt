package paymentlinks

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.zsm.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.StandInApp
import testing.loadOrganization
import testing.fromDrawer
import testing.fromRow

/** A payment link opened from its row in the payment links list into the details screen (entity payment_links) is fetched (496) and shows its amount, customer and link. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentLinkDetailsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun detailsShowTheLinkFromTheServer() {
        standIn.signInWithOrganization("700", "Acme", "invoice", "payment_links")
        // The organization has payment links on: the start stores its preferences.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},
            "preferences":{"is_payment_links_enabled":true}""") { it.getBoolean("is_payment_links_enabled", false) }
        standIn.server.add("paymentlinks", """{"payment_link_id":"931","payment_link_number":"PL-12","customer_id":"501","customer_name":"Cedar Books","payment_amount":"${'$'}45.00","customer_email":"ap@cedar.example","status":"read","status_formatted":"Viewed","url":"https://pay.example/pl/931","expiry_time":"2026-12-31"}""")

        // The link's row in the payment links list opens its details.
        val intent = standIn.fromDrawer(R.id.nav_payment_links) { scenario ->
            val row = standIn.await {
                var rows: RecyclerView? = null
                scenario.onActivity { rows = (it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment)?.view?.findViewById(R.id.recycler_view) }
                rows?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { "PL-12" in texts(it) } }
            }!!
            // The row shows the link's customer and amount.
            assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Cedar Books", "\$45.00")))
            // With a row listed, the list's empty state (its "New payment link" button) stays hidden.
            scenario.onActivity { assertFalse((it.supportFragmentManager.findFragmentById(R.id.container) as ListFragment).binding!!.emptylayout.emptyBtn.isShown) }
            scenario.onActivity { row.performClick() }
            standIn.nextStarted()!!
        }
        assertEquals("931", intent.getStringExtra("entity_id"))
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/paymentlinks/931") } })
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            val shown = standIn.await { texts(activity!!.window.decorView).takeIf { "\$45.00" in it } }
            assertNotNull(shown)
            assert("Cedar Books" in shown!! && "https://pay.example/pl/931" in shown) { shown.toString() }
            // A tap on the status picks a new expiry date: the link is saved with it (PUT 496).
            scenario.onActivity { it.findViewById<View>(R.id.bold_title).performClick() }
            val picker = standIn.await { ShadowDialog.getLatestDialog() as? DatePickerDialog }!!
            scenario.onActivity { picker.updateDate(2030, 5, 15); picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/paymentlinks/931") } })
            assertEquals("2030-06-15", standIn.await { standIn.server.records["paymentlinks"]!!["931"]!!.get("expiry_time").asString.takeIf { it == "2030-06-15" } })
        }
    }

    @Test
    fun shareHandsTheLinkToTheChooser() {
        standIn.signInWithOrganization("700", "Acme", "payment_links")
        // The organization has payment links on, and their SMS notification: the start stores its preferences and SMS details.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true},"preferences":{"is_payment_links_enabled":true},
            "sms_details":{"paymentlinks":{"payment_link_notification":true}}""") { it.getBoolean("is_payment_link_sms_notify_premission", false) }
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Cedar Books","contact_type":"customer","contact_persons":[{"contact_person_id":"p1","first_name":"Ann","mobile":"5550100","communication_preference":{"is_sms_enabled":true}},{"contact_person_id":"p2","first_name":"Bo","communication_preference":{"is_sms_enabled":false}}]}""")
        standIn.server.add("paymentlinks", """{"payment_link_id":"932","payment_link_number":"PL-13","customer_id":"501","customer_name":"Cedar Books","payment_amount":"${'$'}20.00","status":"generated","status_formatted":"Generated","url":"https://pay.example/pl/932","expiry_time":"2026-12-31"}""")

        // The link's row in the drawer's payment links list (under All: the list opens on the viewed ones) opens its details.
        val intent = standIn.fromRow(R.id.nav_payment_links, "PL-13", all = true)
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            // The link's actions follow its status: a generated link can be shared.
            val toolbar = activity!!.findViewById<View>(R.id.tbl_id_layout_title_bar_appbar).findViewById<Toolbar>(R.id.toolbar)
            standIn.await { toolbar.menu.findItem(R.id.share_link)?.takeIf { it.isVisible } }
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.share_link, 0) }
            val chooser = standIn.nextStarted()!!
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals("https://pay.example/pl/932", share.getStringExtra(Intent.EXTRA_TEXT))
            // Share via SMS asks for the customer's persons (447) and offers those who take SMS; Proceed texts them the link (500).
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.share_link_via_sms, 0) }
            val choose = standIn.nextStarted()!!
            assertEquals(listOf("p1"), (choose.getSerializableExtra("contact_person_list") as ArrayList<*>).map { (it as ContactPerson).getContact_person_id() })
            val picked = ActivityScenario.launchActivityForResult<EmailContactChooseActivity>(choose).use { chooser ->
                chooser.onActivity { shadowOf(it).clickMenuItem(0) }
                chooser.result
            }
            scenario.onActivity { shadowOf(it).receiveResult(choose, picked.resultCode, picked.resultData) }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/paymentlinks/932/send?") && "can_send_via_sms=true" in it && "contactperson_ids=p1" in it } })
            assertEquals("The payment link has been sent.", standIn.await { ShadowToast.getTextOfLatestToast() })
            // A tap on the header emails the link to its customer (500 by email).
            scenario.onActivity { it.findViewById<View>(R.id.header_layout).performClick() }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/paymentlinks/932/send?") && "can_send_via_email=true" in it } })
            // Cancel cancels the link (499); read again, it offers Delete but no Cancel, and Delete, confirmed, removes it (420).
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.cancel_link, 0) }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/paymentlinks/932/cancel") } })
            standIn.await { toolbar.menu.findItem(R.id.delete_link)?.takeIf { it.isVisible && !toolbar.menu.findItem(R.id.cancel_link).isVisible } }
            assertEquals("cancelled", standIn.server.records["paymentlinks"]!!["932"]!!.get("status").asString)
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.delete_link, 0) }
            scenario.onActivity { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/paymentlinks/932") } })
        }
    }
}
