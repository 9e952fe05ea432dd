/*
 * Drives the path from the expense form's category pick-list to the account creation screen and
 * back, under Robolectric's paused looper. Because the looper is paused, each wait for a view,
 * request or result goes through standIn.await, which keeps retrying while its block returns null.
 * The fake server is seeded before any screen opens. The new-account activity is not run by the
 * click itself: the test takes the intent the app recorded and launches it for a result, so it can
 * read what the screen hands back.
 */
package com.zoho.invoice.modules.newChartOfAccounts

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.view.AccountsSpinnerFragment
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp
import testing.recordExpenseForm
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerFragment
import testing.texts

/**
 * The new account screen, as the expense category pick-list's "add" opens it (the "account" module: the screen
 * with no extras), offers the server's account types in its pick-list sheet and saves the account, handing it back
 * to the pick-list.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateAccountTest {
    /**
     * A fresh StandInApp comes with each test instance, and stop closes it after every test.
     */
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun newAccountOfAChosenTypeIsSavedAndHandedBack() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        // One JSON object serves both as the account type and as a chart of accounts entry. Its
        // formatted name "Other Expense" is what the sheet row and form display, while
        // account_type "other_expense" is the value the save must send.
        val type = """{"account_id":"other_expense","account_name":"other_expense","account_name_formatted":"Other Expense","account_type":"other_expense"}"""
        standIn.server.add("chartofaccounts/accounttypes", type)
        standIn.server.add("chartofaccounts", type)
        // The drawer's expenses list, its create button's "record expense": the expense form.
        ActivityScenario.launch<ExpenseActivity>(standIn.recordExpenseForm()).use { form ->
            // Its category field opens the pick-list, whose "add" opens the new account screen.
            val category = standIn.await { var found: ExpenseFragment? = null; form.onActivity { found = it.supportFragmentManager.findFragmentById(R.id.expense_container) as? ExpenseFragment }; found?.binding?.category }!!
            form.onActivity { category.getChildAt(0).performClick() }
            // takeIf returns null while the add button is absent or hidden, so await keeps polling
            // until the sheet is shown.
            val add = standIn.await { var shown: View? = null; form.onActivity { a -> shown = a.supportFragmentManager.fragments.firstOrNull { it is ExpenseSpinnerFragment }?.view?.findViewById<View>(R.id.create_new_item_button)?.takeIf { it.isShown } }; shown }
            assertNotNull("the category pick-list offers to add an account", add)
            form.onActivity { add!!.performClick() }
            // nextStarted returns the intent the app tried to start. It must name
            // CreateAccountActivity before it is launched for a result.
            val create = standIn.nextStarted()!!
            assertEquals(CreateAccountActivity::class.java.name, create.component?.className)
            ActivityScenario.launchActivityForResult<CreateAccountActivity>(create).use { scenario ->
                val screen = ComposeScreen(standIn, scenario)
                // The form takes input once the account types and currencies have loaded.
                val name = standIn.app.getString(R.string.zb_account_name)
                // The name field counts as ready only once its node exposes SetText. The
                // diagnostics in the message describe the screen if that never happens.
                assertNotNull("the form opens for input: ${screen.diagnostics()}", screen.node(name) { it.config.getOrNull(SemanticsActions.SetText) != null })
                screen.type(name, "Conference Fees")
                // The type field opens the account pick-list sheet; the picked type's details are read (as a chart of
                // accounts entry) and the form shows it.
                screen.click(standIn.app.getString(R.string.zb_select_account_type))
                // Scans the sheet's laid-out RecyclerView children for one whose texts include
                // "Other Expense". The block stays null until the types have loaded.
                val row = standIn.await {
                    var shown: View? = null
                    scenario.onActivity { a ->
                        val rows = a.supportFragmentManager.fragments.firstOrNull { it is AccountsSpinnerFragment }?.view?.findViewById<RecyclerView>(R.id.spinner_recycler_view)
                        shown = rows?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { "Other Expense" in texts(it) } }
                    }
                    shown
                }
                assertNotNull("the sheet lists the server's account types: ${screen.diagnostics()}", row)
                scenario.onActivity { row!!.performClick() }
                assertNotNull(screen.node("Other Expense"))
                screen.click(standIn.app.getString(R.string.save))
                // Saved records are kept under "chartofaccounts". Filtering by the typed name
                // skips the seeded entry that shares that key.
                val stored = standIn.await { standIn.server.records["chartofaccounts"]?.values?.firstOrNull { it.get("account_name").asString == "Conference Fees" } }
                assertNotNull("Save sends the account: ${screen.diagnostics()}", stored)
                assertEquals("Conference Fees", stored!!.get("account_name").asString)
                assertEquals("other_expense", stored.get("account_type").asString)
                // scenario.result throws until the activity finishes, so runCatching turns it into
                // null and await retries.
                val result = standIn.await { runCatching { scenario.result }.getOrNull() }
                assertNotNull("the saved account closes the screen: ${screen.diagnostics()}", result)
                assertEquals(Activity.RESULT_OK, result!!.resultCode)
                // getSerializableExtra(String) is deprecated on newer API levels, and the
                // suppression covers the cast's read below.
                @Suppress("DEPRECATION")
                val handedBack = result.resultData.getSerializableExtra("create_account_selection_result") as ChartOfAccountData
                // The handed-back ChartOfAccountData carries the typed name, not the type's name,
                // showing that the pick-list receives the saved account.
                assertEquals("Conference Fees", handedBack.accountName)
            }
        }
    }
}
