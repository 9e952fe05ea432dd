package modules.subscription.details

import android.app.DatePickerDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import subscription.postpone.PostponeSubscriptionFragment
import testing.StandInApp
import testing.openSubscription
import testing.texts

/** A subscription's details screen: what it shows, its activity-history tab and the sheets it opens (pause, resume, billing cycles). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionSheetsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The subscription stored from [json] (its customer Acme Traders), its details opened from its row in the drawer's list once [ready] holds. */
    private fun open(json: String, ready: () -> Boolean = { true }, block: (String, ActivityScenario<DetailsActivity>) -> Unit): String {
        // Sign-in comes before the add, so the organization exists when the subscription is
        // stored.
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        val id = standIn.server.add("subscriptions", json).get("subscription_id").asString
        standIn.openSubscription("Acme Traders", ready = ready) { block(id, it) }
        return id
    }

    /**
     * Unlike a nullable lookup, this throws when the record is missing, so a deleted record fails
     * at once.
     */
    private fun stored(id: String) = standIn.server.records["subscriptions"]!![id]!!

    private fun ActivityScenario<DetailsActivity>.details(): SubscriptionDetailsFragment? {
        var fragment: SubscriptionDetailsFragment? = null
        // Null until the activity has added the details fragment.
        onActivity { a -> fragment = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull() }
        return fragment
    }

    private fun ActivityScenario<DetailsActivity>.tap(item: Int) {
        // The item must be visible, not only present, so the wait also covers the reload that
        // shows it.
        val toolbar = standIn.await { details()?.view?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { it.menu.findItem(item)?.isVisible == true } }!!
        onActivity { toolbar.menu.performIdentifierAction(item, 0) }
    }

    /**
     * Sheets are child fragments of the details fragment, found by tag, so the wait yields their
     * view once it is created.
     */
    private fun ActivityScenario<DetailsActivity>.sheet(tag: String): View =
        standIn.await { details()?.childFragmentManager?.findFragmentByTag(tag)?.view }!!

    /** The details, opened from the subscription's row, load it (627 with its id) and show it; its activity tab shows its history. */
    @Test
    fun theDetailsShowTheSubscriptionAndItsActivityTabItsHistory() {
        // This record gives the plan as flat plan_name and plan_code fields instead of a plan
        // object.
        open("""{"customer_id":"11","customer_name":"Acme Traders","plan_name":"Gold","plan_code":"gold","amount":30,"status":"live","subscription_number":"SUB-00042"}""") { id, it ->
            assertNotNull(standIn.await {
                var shown: List<String>? = null
                it.onActivity { a -> shown = texts(a.window.decorView) }
                // Each word may sit inside a longer text, such as a label with a prefix, since
                // contains is used.
                shown?.takeIf { s -> listOf("SUB-00042", "Acme Traders", "Gold").all { w -> s.any { t -> t.contains(w) } } }
            })
            // The load path includes the stored id.
            assertTrue(standIn.server.requests.any { r -> r.startsWith("GET /api/v3/subscriptions/$id") })
            // More than one page means the activity tab exists before the pager is moved to it.
            val pager = standIn.await { it.details()?.view?.findViewById<ViewPager2>(R.id.view_pager)?.takeIf { p -> (p.adapter?.itemCount ?: 0) > 1 } }!!
            // false skips the smooth scroll, so the page switches at once.
            it.onActivity { pager.setCurrentItem(1, false) }
            assertNotNull(standIn.await {
                // Moves the paused main looper's clock forward, so the pager lays out the new page
                // on each try.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                var shown: List<String>? = null
                it.onActivity { a -> shown = texts(a.window.decorView) }
                // The history entry must appear as its own exact text.
                shown?.takeIf { s -> s.contains("Subscription created") }
            })
        }
    }

    @Test
    fun aLiveSubscriptionIsPausedAndResumed() {
        // The organization offers pausing (its meta, which the start loads for its user).
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","features":["subscription"],"preferences":{"is_subscription_enabled":true},"can_show_pause_feature":true}""")
        // The user is marked current, so the start loads the meta for this user.
        standIn.server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true}""")
        // The start keeps the pause permission in these preferences; ready waits until it is
        // stored as true, or the menu may not offer pausing yet.
        val prefs = standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-12"}""", { prefs.getBoolean("can_show_pause_feature", false) }) { id, it ->
            // A pause on a chosen date is only scheduled; the sheet, opened again, shows the schedule, which is removed.
            it.tap(R.id.pause_subscription)
            var sheet = it.sheet("pauseConfigurationBottomSheet")
            it.onActivity {
                // Choosing a scheduled date comes before opening the picker, so the picker belongs
                // to the scheduled pause.
                sheet.findViewById<RadioButton>(R.id.scheduled_date_rb).isChecked = true
                sheet.findViewById<View>(R.id.pause_date).performClick()
            }
            val picker = standIn.await { ShadowDialog.getLatestDialog() as? DatePickerDialog }!!
            it.onActivity {
                // DatePicker months are zero-based, so the month given here is stored as the next
                // month number in the ISO date checked below.
                picker.updateDate(2027, 2, 10)
                picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            }
            // Waits until the picked date fills the field, so the save does not go out with an
            // empty date; the result is not checked.
            standIn.await { sheet.findViewById<TextView>(R.id.pause_date).text.toString().takeIf { d -> d.isNotEmpty() } }
            it.onActivity {
                sheet.findViewById<EditText>(R.id.reason).setText("Season ends")
                sheet.findViewById<View>(R.id.save_button).performClick()
            }
            assertNotNull(standIn.await { stored(id).get("pause_date")?.asString?.takeIf { d -> d == "2027-03-10" } })
            // A scheduled pause leaves the subscription live.
            assertEquals("live", stored(id).get("status").asString)
            // The block yields true only once the sheet's fragment is gone.
            standIn.await { it.details()?.childFragmentManager?.findFragmentByTag("pauseConfigurationBottomSheet").let { f -> if (f == null) true else null } }
            // Waits for the presenter to hold the reloaded pause date, so the sheet opened next
            // shows the schedule.
            standIn.await { it.details()?.presenter?.subscriptionDetails?.pause_date }
            it.tap(R.id.pause_subscription)
            sheet = it.sheet("pauseConfigurationBottomSheet")
            // The note must be showing and end with the scheduled date.
            assertNotNull(standIn.await { sheet.findViewById<TextView>(R.id.note_text).takeIf { n -> n.isShown }?.text?.toString()?.takeIf { t -> t.endsWith("2027-03-10") } })
            it.onActivity { sheet.findViewById<View>(R.id.delete_schedule).performClick() }
            // The removal of the schedule asks for confirmation in an AlertDialog.
            val warning = standIn.await { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { d -> d.isShowing } }!!
            it.onActivity { warning.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick() }
            // The stored record loses its pause date.
            assertNotNull(standIn.await { stored(id).takeIf { s -> !s.has("pause_date") } })
            assertEquals("live", stored(id).get("status").asString)
            standIn.await { it.details()?.childFragmentManager?.findFragmentByTag("pauseConfigurationBottomSheet").let { f -> if (f == null) true else null } }
            // Waits for the reload without the pause date before pausing again, so the sheet opens
            // without the old schedule.
            standIn.await { it.details()?.presenter?.subscriptionDetails?.takeIf { d -> d.pause_date == null } }

            it.tap(R.id.pause_subscription)
            sheet = it.sheet("pauseConfigurationBottomSheet")
            it.onActivity {
                // Pausing at once changes the status itself, unlike the scheduled pause.
                sheet.findViewById<RadioButton>(R.id.immediately_rb).isChecked = true
                sheet.findViewById<EditText>(R.id.reason).setText("Customer travelling")
                sheet.findViewById<View>(R.id.save_button).performClick()
            }
            assertNotNull(standIn.await { stored(id).get("status").asString.takeIf { s -> s == "paused" } })
            // The reason entered is stored with the paused record.
            assertEquals("Customer travelling", stored(id).get("pause_reason").asString)

            // The screen reloads the paused subscription, which offers to resume it.
            it.tap(R.id.resume_subscription)
            // Resuming reuses the pause sheet's tag and fields.
            sheet = it.sheet("pauseConfigurationBottomSheet")
            it.onActivity {
                sheet.findViewById<RadioButton>(R.id.immediately_rb).isChecked = true
                sheet.findViewById<EditText>(R.id.reason).setText("Back home")
                sheet.findViewById<View>(R.id.save_button).performClick()
            }
            assertNotNull(standIn.await { stored(id).get("status").asString.takeIf { s -> s == "live" } })
        }
        // Checked after the screen closed: the resume has its own endpoint.
        assert(standIn.server.requests.any { it.startsWith("POST /api/v3/subscriptions/$id/resume") })
    }

    @Test
    fun theNextBillingIsPostponed() {
        // next_billing_at is the date the sheet moves for a live subscription.
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-14","next_billing_at":"2027-01-15"}""") { id, it ->
            it.tap(R.id.postpone)
            val sheet = standIn.await {
                // The postpone sheet is found by type, not by tag; the wait holds until its save
                // control is visible.
                it.details()?.childFragmentManager?.fragments?.filterIsInstance<PostponeSubscriptionFragment>()?.firstOrNull()
                    ?.view?.takeIf { v -> v.findViewById<View>(R.id.save_tv).visibility == View.VISIBLE }
            }!!
            it.onActivity { sheet.findViewById<View>(R.id.date_text_tv).performClick() }
            val picker = standIn.await { ShadowDialog.getLatestDialog() as? DatePickerDialog }!!
            it.onActivity {
                // Month index 1 is the second month; the field shows month/day/year, while the
                // server stores year-month-day.
                picker.updateDate(2027, 1, 20)
                picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            }
            assertNotNull(standIn.await { sheet.findViewById<TextView>(R.id.date_text_tv).text.toString().takeIf { d -> d == "02/20/2027" } })
            it.onActivity { sheet.findViewById<View>(R.id.save_tv).performClick() }
            assertNotNull(standIn.await { stored(id).get("next_billing_at")?.asString?.takeIf { d -> d == "2027-02-20" } })
        }
        // A subscription in dunning: the sheet moves its next retry, shown and sent in the same place.
        val dunning = standIn.server.add("subscriptions", """{"customer_name":"Birch Farms","plan":{"name":"Gold"},"status":"dunning","subscription_number":"SUB-15","next_retry_at":"2027-01-10"}""").get("subscription_id").asString
        // Opened with all set to true.
        standIn.openSubscription("Birch Farms", all = true) {
            it.tap(R.id.postpone)
            val sheet = standIn.await {
                it.details()?.childFragmentManager?.fragments?.filterIsInstance<PostponeSubscriptionFragment>()?.firstOrNull()
                    ?.view?.takeIf { v -> v.findViewById<View>(R.id.save_tv).visibility == View.VISIBLE }
            }!!
            it.onActivity { sheet.findViewById<View>(R.id.date_text_tv).performClick() }
            val picker = standIn.await { ShadowDialog.getLatestDialog() as? DatePickerDialog }!!
            it.onActivity {
                picker.updateDate(2027, 0, 25)
                picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            }
            assertNotNull(standIn.await { sheet.findViewById<TextView>(R.id.date_text_tv).text.toString().takeIf { d -> d == "01/25/2027" } })
            it.onActivity { sheet.findViewById<View>(R.id.save_tv).performClick() }
            // For dunning, the same sheet changes next_retry_at rather than next_billing_at.
            assertNotNull(standIn.await { stored(dunning).get("next_retry_at")?.asString?.takeIf { d -> d == "2027-01-25" } })
        }
    }

    @Test
    fun theBillingCyclesAreExtended() {
        // The subscription has 3 remaining cycles.
        val id = open("""{"customer_name":"Acme Traders","plan":{"name":"Gold"},"status":"live","subscription_number":"SUB-13","remaining_billing_cycles":3}""") { id, it ->
            it.tap(R.id.extend_billing_cycles)
            val sheet = it.sheet("extendBillingCycleSheet")
            it.onActivity {
                // The sheet starts with the remaining cycles, 3.
                assertEquals("3", sheet.findViewById<EditText>(R.id.number_of_cycle_et).text.toString())
                sheet.findViewById<EditText>(R.id.number_of_cycle_et).setText("12")
                sheet.findViewById<View>(R.id.save).performClick()
            }
            // 12 entered over the 3 gives 12 stored, not 15: the number becomes the new remaining
            // count.
            assertNotNull(standIn.await { stored(id).get("remaining_billing_cycles")?.asInt?.takeIf { n -> n == 12 } })
            // The sheet closes once the answer is in.
            assertNotNull(standIn.await { it.details()?.childFragmentManager?.findFragmentByTag("extendBillingCycleSheet").let { f -> if (f == null) true else null } })
        }
    }
}
