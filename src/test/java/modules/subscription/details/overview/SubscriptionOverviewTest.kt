/*
 * Checks the overview tab of a subscription's details screen: adding and deleting notes, and
 * dropping changes scheduled for the term's end. open signs in, stores one subscription and opens
 * its details. shows advances the paused looper and waits until some visible text contains the
 * given words. Its texts helper counts only shown text views with a width, so text on pages the
 * pager has not laid out does not match. confirm clicks the latest dialog's positive button at
 * once, so it is called only after the dialog has been opened.
 */
package modules.subscription.details.overview

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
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
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import testing.StandInApp
import testing.openSubscription

/** The overview tab of a subscription's details screen: its notes and the changes scheduled for the term's end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionOverviewTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The texts a user sees: those of shown text views that have room on the screen. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.width > 0) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The subscription stored from [json] (its customer Acme Traders), its details opened from its row in the drawer's list. */
    private fun open(json: String, block: (String, ActivityScenario<DetailsActivity>) -> Unit): String {
        // Sign-in comes before the add, so the organization exists for the stored subscription.
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        val id = standIn.server.add("subscriptions", json).get("subscription_id").asString
        standIn.openSubscription("Acme Traders") { block(id, it) }
        return id
    }

    /**
     * Yields the shown texts once any of them contains the text, and null until then, so the wait
     * repeats.
     */
    private fun ActivityScenario<DetailsActivity>.shows(text: String) = standIn.await {
        // The tabs' pager lays its pages out on the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        var shown: List<String>? = null
        onActivity { shown = texts(it.window.decorView) }
        shown?.takeIf { s -> s.any { it.contains(text) } }
    }

    /**
     * The cast throws when the latest dialog is not an AlertDialog, and there is no waiting, so it
     * must follow the step that opened the dialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    @Test
    fun addingANoteSendsItAndShowsIt() {
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold","quantity":1},"addons":[],"status":"live","subscription_number":"SUB-6",
            "notes":[{"note_id":"50","description":"Asked for a quote"}]}""") { id, it ->
            assertNotNull(it.shows("SUB-6"))
            it.onActivity { a -> a.findViewById<View>(R.id.add_first_note).performClick() }
            // Taken right after the click, with no wait, as the dialog opens on that click.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // A depth-first search for the first EditText in the dialog's views, or null if there
            // is none.
            fun field(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
            field(dialog.window!!.decorView)!!.setText("Renewal discussed")
            confirm()
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { r -> r.startsWith("POST /api/v3/subscriptions/$id/notes") } })
            assertNotNull(it.shows("Renewal discussed"))
            // The existing note is still shown next to the new one.
            assertNotNull(it.shows("Asked for a quote"))
        }
        // The new note is stored second, after the one the record started with.
        assertEquals("Renewal discussed", standIn.server.records["subscriptions"]!![id]!!.getAsJsonArray("notes")[1].asJsonObject.get("description").asString)
    }

    @Test
    fun deletingANoteRemovesItOnTheServer() {
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold","quantity":1},"addons":[],"status":"live","subscription_number":"SUB-7",
            "notes":[{"note_id":"51","description":"Call back on Monday","commented_by":"Ann"}]}""") { id, it ->
            assertNotNull(it.shows("Call back on Monday"))
            // Finds the first view with the delete id in the activity; the note row here is the
            // only one.
            it.onActivity { a -> a.findViewById<View>(R.id.delete).performClick() }
            confirm()
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { r -> r.startsWith("DELETE /api/v3/subscriptions/$id/notes/51") } })
            // Requiring the subscription number to show keeps the check from passing while nothing
            // is laid out.
            assertNotNull(standIn.await { if (it.shows("SUB-7") != null && it.shows("Call back on Monday") == null) true else null })
        }
        // The server's notes list is now empty.
        assertEquals(0, standIn.server.records["subscriptions"]!![id]!!.getAsJsonArray("notes").size())
    }

    @Test
    fun droppingTheScheduledChangesReloadsTheSubscription() {
        // end_of_term with a change id marks changes scheduled for the term's end.
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold","quantity":1},"addons":[],"status":"live","subscription_number":"SUB-8",
            "end_of_term":true,"subscription_change_id":"77","next_billing_at_formatted":"01 Jan 2027"}""") { id, it ->
            assertNotNull(it.shows("01 Jan 2027"))
            it.onActivity { a -> a.findViewById<View>(R.id.view_scheduled_changes).performClick() }
            // The drop control is inside the dialog the view button opens, so the wait looks in
            // the latest dialog.
            standIn.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.drop_scheduled_changes) }!!.performClick()
            confirm()
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { r -> r.startsWith("DELETE /api/v3/subscriptions/$id/scheduledchanges") } })
            // The overview asks the details screen to load the subscription again.
            assertNotNull(standIn.await { standIn.server.requests.count { r -> r.startsWith("GET /api/v3/subscriptions/$id") && "scheduledchanges" !in r } .takeIf { n -> n >= 2 } })
        }
        // Dropping the changes cleared end_of_term on the stored record.
        assertEquals(false, standIn.server.records["subscriptions"]!![id]!!.get("end_of_term").asBoolean)
    }
}
