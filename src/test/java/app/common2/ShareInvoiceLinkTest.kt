/*
 * Runs under Robolectric with a paused looper, so each step waits through standIn.await for
 * standIn.server or the views to reach the expected state before going on. The test seeds a
 * customer with one contact person and one sent invoice. It opens the invoice from its list row
 * and taps the share link menu item, then generates the link in the sheet and shares it. The
 * assertions tie the link shown in the sheet to the share object stored on invoice 905 and to the
 * text handed to the chooser.
 */
package app.common2

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromRow
import testing.tapDetailsMenuItem

/** An invoice's share link from its details menu: the sheet makes the link on the server, shows it and hands it to a share app. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShareInvoiceLinkTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theShareLinkIsMadeOnTheServerAndShared() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme","contact_persons":[{"contact_person_id":"61","first_name":"Ada","email":"ada@acme.test"}]}""")
        standIn.server.add("invoices", """{"invoice_id":"905","invoice_number":"INV-00005","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"balance":40.0,"date":"2026-12-01","line_items":[]}""")

        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00005")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            val fragment = scenario.tapDetailsMenuItem(standIn, R.id.share_link)
            // Opening the sheet first reads customer 501's contact persons, seeded above with one
            // person.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/contacts/501/contact_persons") } })
            // The sheet is a child fragment of the details fragment; waiting for its binding means
            // its views exist before they are clicked.
            val sheet = standIn.await { fragment.childFragmentManager.fragments.filterIsInstance<ShareInvoiceFragment>().firstOrNull()?.takeIf { it.binding != null } }!!

            scenario.onActivity { sheet.binding!!.generateText.performClick() }
            val link = standIn.await { sheet.binding?.link?.text?.toString()?.takeIf { it.isNotEmpty() } }
            // The link shown must equal the share object stored on invoice 905, not merely be
            // non-empty.
            val stored = standIn.server.records["invoices"]!!["905"]!!.getAsJsonObject("share")
            assertEquals(stored.get("share_link").asString, link)
            assertNotNull(stored.get("expiry_time"))
            assertEquals(View.VISIBLE, sheet.binding!!.shareLinkLayout.visibility)

            scenario.onActivity { sheet.binding!!.shareLink.performClick() }
            val chooser = standIn.nextStarted()!!
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the share intent in EXTRA_INTENT, and that intent's text must be
            // the same link.
            @Suppress("DEPRECATION")
            assertEquals(link, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
