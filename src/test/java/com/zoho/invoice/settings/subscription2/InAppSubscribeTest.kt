/*
 * Launches the settings host with entity 198 and source trial_dialog, takes the screen it starts,
 * and drives that screen as a Compose UI through ComposeScreen. Both server answers are queued
 * before the launch, so the screen's requests find them, and the test then checks that both
 * request lines were sent. After the restore text is tapped, it polls the view model's dialogState
 * until a value is set and compares the whole state by equality.
 */
package com.zoho.invoice.settings.subscription2

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.settings.BaseSettingsActivity
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp

/**
 * The upgrade page (settings entity 198, as TrialDialogs.openUpgradePage opens it) shows the in-app subscription
 * screen: it fetches the plans on sale (198) and the organization's licence (282) and shows the plan paid through
 * the store. With no store on the machine nothing can be restored: the restore link answers that no purchase is there.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InAppSubscribeTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theUpgradePageShowsTheStorePlanAndFindsNoPurchaseToRestore() {
        standIn.signInWithOrganization()
        // Only the licence answer carries the shown name Standard Monthly and the amount 20.00, so
        // the two screen checks below read the licence, not the plans list.
        standIn.server.add("settings/subscription/plans", """{"supported_plans":[{"plan_code":"com.zoho.billing.standard.monthly","name":"Standard","price":"20"}]}""")
        standIn.server.add("settings/store/subscriptions", """{"current_plan_details":[{"licensedetails":{"plan_code":"com.zoho.billing.standard.monthly","plan_name":"Standard Monthly","paid_user":true,"platform":"PLAYSTORE","pay_period":"MONTH","total_amount":"20.00"}}]}""")
        // The host is used only for the screen it starts: use closes it once nextStarted has taken
        // the intent.
        val page = ActivityScenario.launch<BaseSettingsActivity>(Intent(standIn.app, BaseSettingsActivity::class.java).putExtra("entity", 198).putExtra("source", "trial_dialog")).use { standIn.nextStarted() }
        assertEquals(NewSubscriptionActivity::class.java.name, page?.component?.className)
        ActivityScenario.launch<NewSubscriptionActivity>(page).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            // diagnostics goes into the failure message, so a miss shows what the screen held.
            assertNotNull("the store plan shows: ${screen.diagnostics()}", screen.node("Standard Monthly"))
            // The match uses contains, so the amount may sit inside a longer text on screen.
            assertTrue(screen.diagnostics(), screen.allTexts().any { it.contains("20.00") })
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/settings/subscription/plans") })
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/settings/store/subscriptions") })

            screen.click(standIn.app.getString(com.zoho.zsm.R.string.restore_purchase))
            // dialogState is read inside onActivity on the activity's thread, and await keeps
            // polling while it is still null.
            val answer = standIn.await { var state: InAppSubscribeViewModel.DialogState? = null; scenario.onActivity { state = it.viewModel.dialogState.value }; state }
            // DialogState is compared by value, so the label failure, errorCode 0 and
            // isPreviousPurchase true must all match at once.
            assertEquals(InAppSubscribeViewModel.DialogState("failure", errorCode = 0, isPreviousPurchase = true), answer)
        }
    }
}
