package refund.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.fromRow
import testing.tapDetailsMenuItem

/** A credit note's "Refund" (its details' menu opens the create screen with entity "refund") loads the refund form of the credit note and saves the refund on it (474); the note's details list it, edit it and delete it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreditNoteRefundTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun refundOfACreditNoteIsSavedOnIt() {
        standIn.signInWithOrganization("700", "Acme", "credit_note")
        // The balance of 80 seeded here is the amount the refund form should open on.
        standIn.server.add("creditnotes", """{"creditnote_id":"611","creditnote_number":"CN-3","customer_name":"Acme","status":"open","total":80.0,"total_formatted":"80.00","balance":80.0,"date":"2026-12-01"}""")

        // The open credit note's details offer Refund, which opens the refund form on it.
        val intent = ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_credit_notes, "CN-3")).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.refund)
            standIn.nextStarted()!!
        }
        assertEquals("refund", intent.getStringExtra("entity"))
        // The form is launched for a result so that its result code can be read once the save
        // finishes.
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/creditnotes/refunds?") && "creditnote_id=611" in it } })
            var fragment: CreateRefundFragment? = null
            // The test waits until the presenter holds the refund details, so the form has its
            // loaded data before the test types into it.
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<CreateRefundFragment>().firstOrNull() }; fragment?.mPresenter?.refundDetails }
            // The form opens on the credit note's balance.
            assertEquals(80.0, standIn.await { fragment!!.binding?.amount?.text?.toString()?.toDoubleOrNull() })
            scenario.onActivity {
                fragment!!.binding!!.amount.text = "30"
                fragment!!.binding!!.description.text = "Returned goods"
                // The toolbar item with id 0 is the action that saves the form; the POST awaited
                // next confirms the save.
                fragment!!.binding!!.toolbar.root.menu.performIdentifierAction(0, 0)
            }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/creditnotes/611/refunds") } })
            // The new refund is the first entry of the refunds array on the note's server record.
            val refund = standIn.server.records["creditnotes"]!!["611"]!!.getAsJsonArray("refunds")[0].asJsonObject
            assertEquals(30.0, refund.get("amount").asDouble, 0.0)
            assertEquals("Returned goods", refund.get("description").asString)
            // The refund leaves the note's balance.
            assertEquals(50.0, standIn.server.records["creditnotes"]!!["611"]!!.get("balance").asDouble, 0.0)
            // Any failure while reading the result becomes null, so await keeps polling until the
            // form has finished with RESULT_OK.
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
        // Its row in the credit notes list shows the balance left; its details list the refund under their refund history, and its row's menu deletes it, once confirmed.
        ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_credit_notes, "50.00") { assertEquals(listOf("CN-3", "80.00", "Date: ", "01 Dec 2026", "Open", "Balance: ", "50.00"), it) }).use { scenario ->
            fun <T : View> all(v: View, type: Class<T>): List<T> = (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())
            var tab: TabLayout.Tab? = null
            // Every TabLayout in the window is searched for a tab whose text starts with "Refund
            // history", ignoring case. The failure message lists the server's requests to help
            // diagnose a missing tab.
            assertNotNull("the refund history tab: ${standIn.server.requests}", standIn.await { scenario.onActivity { a -> tab = all(a.window.decorView, TabLayout::class.java).flatMap { t -> (0 until t.tabCount).mapNotNull { t.getTabAt(it) } }.firstOrNull { "${it.text}".startsWith("Refund history", ignoreCase = true) } }; tab })
            scenario.onActivity { tab!!.select() }
            // The refund shows up as a visible row text of "30.00", its amount formatted with two
            // decimals.
            assertNotNull(standIn.await { var row: TextView? = null; scenario.onActivity { a -> row = all(a.window.decorView, TextView::class.java).firstOrNull { it.text.toString() == "30.00" && it.isShown } }; row })
            // The first visible more_option view is clicked, and the popup's list is returned. The
            // helper is called again before each action so that it returns the latest popup.
            fun rowMenu(): ListView {
                scenario.onActivity { a -> all(a.window.decorView, View::class.java).first { it.id == R.id.more_option && it.isShown }.performClick() }
                return shadowOf(standIn.app).latestPopupWindow.contentView as ListView
            }
            // The row menu's Edit opens the refund's form; the amount changed and saved updates the refund, and the note's balance with it.
            val edit = rowMenu()
            // Position 0 of the row menu is Edit.
            scenario.onActivity { edit.performItemClick(null, 0, 0) }
            ActivityScenario.launchActivityForResult<CreateTransactionActivity>(standIn.nextStarted()!!).use { form ->
                var fragment: CreateRefundFragment? = null
                // The read counts only once the presenter's refund details are loaded, so the 30
                // read here comes from the stored refund.
                assertEquals(30.0, standIn.await { form.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<CreateRefundFragment>().firstOrNull() }; fragment?.binding?.amount?.text?.toString()?.toDoubleOrNull()?.takeIf { fragment!!.mPresenter.refundDetails != null } })
                form.onActivity {
                    fragment!!.binding!!.amount.text = "20"
                    fragment!!.binding!!.toolbar.root.menu.performIdentifierAction(0, 0)
                }
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/creditnotes/611/refunds/") } })
                assertEquals(Activity.RESULT_OK, standIn.await { runCatching { form.result.resultCode }.getOrNull() })
            }
            // The edited refund stays first in the array with its new amount of 20.
            assertEquals(20.0, standIn.server.records["creditnotes"]!!["611"]!!.getAsJsonArray("refunds")[0].asJsonObject.get("amount").asDouble, 0.0)
            assertEquals("20.00", standIn.server.records["creditnotes"]!!["611"]!!.getAsJsonArray("refunds")[0].asJsonObject.get("amount_fcy_formatted").asString)
            // The balance is the total minus the refund: 80 minus 20 gives 60.
            assertEquals(60.0, standIn.server.records["creditnotes"]!!["611"]!!.get("balance").asDouble, 0.0)
            // The row menu's Delete, confirmed, deletes the refund.
            val before = ShadowDialog.getLatestDialog()
            val menu = rowMenu()
            // Position 1 of the row menu is Delete.
            scenario.onActivity { menu.performItemClick(null, 1, 1) }
            // Only a dialog other than the one captured before the tap is accepted, so an earlier
            // dialog is never confirmed by mistake.
            val confirm = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it !== before } as? AlertDialog }
            scenario.onActivity { confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/creditnotes/611/refunds/") } })
        }
        // After the delete the refunds array is empty, and the balance is back at the full total
        // of 80.
        assertEquals(0, standIn.server.records["creditnotes"]!!["611"]!!.getAsJsonArray("refunds").size())
        assertEquals(80.0, standIn.server.records["creditnotes"]!!["611"]!!.get("balance").asDouble, 0.0)
    }

    @Test
    fun aDraftCreditNoteIsMarkedOpenFromItsDetailsAndThenOffersRefund() {
        standIn.signInWithOrganization("700", "Acme", "credit_note")
        // The note starts as a draft.
        standIn.server.add("creditnotes", """{"creditnote_id":"612","creditnote_number":"CN-4","customer_name":"Acme","status":"draft","total":80.0,"balance":80.0}""")
        ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_credit_notes, "CN-4")).use { scenario ->
            scenario.tapDetailsMenuItem(standIn, R.id.convert_to_open)
            // The server's record must change its status to open before the test goes on.
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["creditnotes"]!!["612"]!!.get("status").asString.takeIf { it == "open" } })
            // The extra check ties the Refund tap to the details presenter showing the status
            // open.
            scenario.tapDetailsMenuItem(standIn, R.id.refund) { it.mPresenter.details?.transactionStatus == "open" }
        }
    }
}
