package testing

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import org.robolectric.Shadows.shadowOf

/** The app started as a user starts it: its launcher (signed in) hands on to home; gives the intent that starts home. */
fun StandInApp.homeIntent(): Intent {
    // The user answered home's notification prompt at an earlier start (its permission screen would come among the screens started).
    shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    // The app's service asks the sign-in SDK whether someone is signed in, as the app's sign-in leaves it.
    com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(app).p(null, object : com.zoho.accounts.zohoaccounts.IAMTokenCallback {
        override fun b(iamToken: com.zoho.accounts.zohoaccounts.IAMToken) {}
        override fun c(iamErrorCodes: com.zoho.accounts.zohoaccounts.IAMErrorCodes) {}
        override fun d() {}
    })
    return ActivityScenario.launch(MainActivity::class.java).use { started(MainNavigationActivity::class.java) } ?: error("The launcher did not start home")
}

/** The next screen of [type] the app started (passing over the others started before it). */
fun StandInApp.started(type: Class<*>): Intent? = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name } }

/** Home, started from the launcher, with its drawer entry [id] tapped as a user does; [block] runs while it is open. */
fun <T> StandInApp.fromDrawer(id: Int, block: (ActivityScenario<MainNavigationActivity>) -> T): T =
    ActivityScenario.launch<MainNavigationActivity>(homeIntent()).use { scenario ->
        await { var shown = false; scenario.onActivity { shown = it.mNavigationViewBinding.navigationView.menu.findItem(id)?.isVisible == true }; shown.takeIf { it } }
            ?: error("Home's drawer shows no entry $id")
        scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(id, 0) }
        block(scenario)
    }
