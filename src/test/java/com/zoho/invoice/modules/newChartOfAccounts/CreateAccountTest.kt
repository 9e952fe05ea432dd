package com.zoho.invoice.modules.newChartOfAccounts

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.navigation.events.CreateAccountEvent
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel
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

/**
 * The new account screen, as the expense category pick-list's "add" opens it (the "account" module: the screen
 * with no extras), offers the server's account types and saves the account, handing it back to the pick-list.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateAccountTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun newAccountOfAChosenTypeIsSavedAndHandedBack() {
        standIn.signInWithOrganization()
        standIn.server.add("chartofaccounts/accounttypes", """{"account_id":"other_expense","account_name":"other_expense","account_name_formatted":"Other Expense","account_type":"other_expense"}""")
        ActivityScenario.launchActivityForResult<CreateAccountActivity>(Intent(standIn.app, CreateAccountActivity::class.java)).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            // The form takes input once the account types and currencies have loaded.
            val name = standIn.app.getString(R.string.zb_account_name)
            assertNotNull("the form opens for input: ${screen.diagnostics()}", screen.node(name) { it.config.getOrNull(SemanticsActions.SetText) != null })
            screen.type(name, "Conference Fees")
            // The type dropdown is a popup that polls its place on screen every frame, which never lets the test's
            // paused looper idle: the loaded type is picked as its menu item picks it.
            var model: CreateAccountViewModel? = null
            scenario.onActivity { model = ViewModelProvider(it)[CreateAccountViewModel::class.java] }
            val type = standIn.await { model!!.uiState.value.accountTypes.firstOrNull() }
            assertEquals("the server's account types load", "Other Expense", type?.formattedName)
            scenario.onActivity { model!!.onEvent(CreateAccountEvent.AccountTypeChanged(type!!.id, type.name.orEmpty(), type.formattedName.orEmpty())) }
            assertNotNull(screen.node("Other Expense"))
            screen.click(standIn.app.getString(R.string.save))
            val stored = standIn.await { standIn.server.records["chartofaccounts"]?.values?.firstOrNull() }
            assertNotNull("Save sends the account: ${screen.diagnostics()}", stored)
            assertEquals("Conference Fees", stored!!.get("account_name").asString)
            assertEquals("other_expense", stored.get("account_type").asString)
            val result = standIn.await { runCatching { scenario.result }.getOrNull() }
            assertNotNull("the saved account closes the screen: ${screen.diagnostics()}", result)
            assertEquals(Activity.RESULT_OK, result!!.resultCode)
            @Suppress("DEPRECATION")
            val handedBack = result.resultData.getSerializableExtra("create_account_selection_result") as ChartOfAccountData
            assertEquals("Conference Fees", handedBack.accountName)
        }
    }
}
