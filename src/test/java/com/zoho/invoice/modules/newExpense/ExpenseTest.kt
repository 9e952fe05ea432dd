package com.zoho.invoice.modules.newExpense

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.zsm.R
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import testing.StandInApp
import androidx.appcompat.app.AlertDialog

/** Expenses, with the org's "expense" feature: record one from the drawer's item, view one and delete it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExpenseTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** Runs the app's service for the request the screen sent it, as the system would. */
    private fun runService(request: Intent) {
        val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
        android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, request)
    }

    @Test
    fun theDrawersExpensesItemRecordsAnExpenseAndOpensIt() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        // The drawer's Expenses item opens the module "expenses", which in this app is the expense form.
        val intent = Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "expenses")
        val create = ActivityScenario.launch<MainNavigationActivity>(intent).use { standIn.nextStarted() }
        assertEquals(ExpenseActivity::class.java.name, create?.component?.className)

        var details: Intent? = null
        var saved: com.google.gson.JsonObject? = null
        ActivityScenario.launch<ExpenseActivity>(create).use { scenario ->
            val fragment = standIn.await {
                var found: ExpenseFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.findFragmentById(R.id.expense_container) as? ExpenseFragment }
                found?.takeIf { it.binding != null }
            }!!
            val form = fragment.binding!!
            scenario.onActivity {
                form.attachmentSection.amountEditText.setText("42.50")
                form.saveLabel.performClick()
            }
            saved = standIn.await { standIn.server.records["expenses"]?.values?.singleOrNull() }
            assertEquals(saved.toString(), 42.5, saved?.get("amount")?.asDouble)
            // The saved expense opens in its details screen.
            details = standIn.nextStarted()
            assertEquals(ExpenseDetailsActivity::class.java.name, details?.component?.className)
        }
        // It shows the saved expense as the answer gave it, without loading it again.
        ActivityScenario.launch<ExpenseDetailsActivity>(details).use { scenario ->
            val shown = standIn.await {
                var fragment: ExpenseDetailsFragment? = null
                scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.expense_details_fragment) as? ExpenseDetailsFragment }
                fragment?.expense?.takeIf { fragment?.view?.findViewById<View>(R.id.details_scrollview)?.visibility == View.VISIBLE }
            }
            assertEquals(saved!!.get("expense_id").asString, shown?.expense_id)
            assertNull(shadowOf(standIn.app).peekNextStartedService())
        }
    }

    @Test
    fun anExpenseOpensFromTheListAndIsDeleted() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        // The app's service asks the sign-in SDK whether someone is signed in, as the app's sign-in leaves it.
        IAMOAuth2SDK.getInstance(standIn.app).p(null, object : IAMTokenCallback {
            override fun b(iamToken: IAMToken) {}
            override fun c(iamErrorCodes: IAMErrorCodes) {}
            override fun d() {}
        })
        val stored = standIn.server.add("expenses", """{"account_name":"Travel","date":"2026-12-01","status":"unbilled","total":18.75,"total_formatted":"$18.75","line_items":[]}""")
        val id = stored.get("expense_id").asString
        // As the list's row opens it: ExpenseDetailsActivity with the row's entity and id.
        val intent = Intent(standIn.app, ExpenseDetailsActivity::class.java).putExtra("entity_id", id).putExtra("entity", "expenses")
        ActivityScenario.launch<ExpenseDetailsActivity>(intent).use { scenario ->
            val load = standIn.await { shadowOf(standIn.app).nextStartedService }!!
            assertEquals(5, load.getIntExtra("entity", 0))
            runService(load)
            val shown = standIn.await {
                var text: String? = null
                scenario.onActivity { text = it.findViewById<TextView>(R.id.exp_amount)?.text?.toString()?.takeIf { t -> t.isNotEmpty() } }
                text
            }
            assertEquals("$18.75", shown)
            assertEquals("Travel", scenario.let { var t: String? = null; it.onActivity { a -> t = a.findViewById<TextView>(R.id.category).text.toString() }; t })

            scenario.onActivity { it.findViewById<Toolbar>(R.id.details_toolbar).menu.performIdentifierAction(R.id.delete, 0) }
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val delete = standIn.await { shadowOf(standIn.app).nextStartedService }!!
            assertEquals(42, delete.getIntExtra("entity", 0))
            runService(delete)
            assertNotNull(standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/expenses/$id") })
            assertNull(standIn.server.records["expenses"]?.get(id))
        }
    }
}
