/*
 * Drives ZBUrlObserverActivity with ACTION_VIEW intents for web links under Robolectric, with a
 * paused main looper so posted work runs only when idled or awaited. Each test signs in through
 * standIn, queues server answers, opens the link with open, and then reads the activity the link
 * screen started from its shadow. standIn belongs to one test instance and is closed in the @After
 * method, so no sign-in or queued answer carries into another test.
 */
package com.zoho.invoice.receiver

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp

/** A web link into the app opens its record in the current organization, or offers to switch to the link's organization. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeepLinkTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /**
     * Builds the link screen and runs it through create, start and resume with a VIEW intent
     * carrying the parsed URL. The returned controller lets a test read the activity's shadow
     * afterwards.
     */
    private fun open(url: String) = Robolectric.buildActivity(ZBUrlObserverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup()

    @Test
    fun aLinkIntoAnotherOrganizationLoadsTheOrganizationsAndOffersTheSwitch() {
        standIn.signInWithOrganization("10234")
        // Both organizations go under the same organizations key, and the organization list
        // request asserted below is answered from them. The link names organization 700 while
        // 10234 is the signed-in one.
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","currency_code":"USD","is_default_org":true}""")
        standIn.server.add("organizations", """{"organization_id":"700","name":"Bolt Ltd","currency_code":"USD","is_default_org":false}""")
        val link = open("https://delta.us.example/app/700#/invoices/4501")

        // await polls the block until it returns non-null, and the !! fails the test if no
        // AlertDialog ever appears.
        val dialog = standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/organizations?") })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With the paused looper, the work posted by the click runs only once the main looper is
        // idled, so the switch screen has been started before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val switch = shadowOf(link.get()).nextStartedActivityForResult
        assertEquals(GSFragmentActivity::class.java.name, switch.intent.component?.className)
        assertEquals("700", switch.intent.getStringExtra("org_to_be_switched"))
        // The switch must be started for a result with request code 60, not as a plain start,
        // since the result queue is the one read above.
        assertEquals(60, switch.requestCode)
    }

    @Test
    fun aLinkToASubscriptionOpensItsDetails() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        val link = open("https://delta.us.example/app/10234#/subscriptions/9001")

        val home = shadowOf(link.get()).nextStartedActivity
        assertEquals(MainNavigationActivity::class.java.name, home.component?.className)
        assertEquals("deep_linking", home.getStringExtra("action"))
        assertEquals("subscription", home.getStringExtra("deep_linking_module"))
        assertEquals("9001", home.getStringExtra("deep_linking_module_id"))
        // The started intent is launched as its own screen, so the home screen's handling of the
        // deep-link extras is checked too: it has to go on to open the details screen for record
        // 9001.
        androidx.test.core.app.ActivityScenario.launch<MainNavigationActivity>(home).use {
            // nextStartedActivity takes intents off the queue one at a time, and takeIf returns
            // null for any other screen, so await keeps polling until a DetailsActivity start is
            // seen.
            val details = standIn.await { shadowOf(standIn.app).nextStartedActivity?.takeIf { it.component?.className == com.zoho.invoice.modules.common.details.DetailsActivity::class.java.name } }
            assertEquals("9001", details?.getStringExtra("entity_id"))
            assertEquals("subscription", details?.getStringExtra("entity"))
        }
    }
}
