package testing

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity

/** The sign-in screen as a signed-out user meets it: the screen the launcher opens; gives its intent. */
fun StandInApp.signInScreen(): Intent = ActivityScenario.launch(MainActivity::class.java).use { nextStarted() } ?: error("The launcher opened nothing")

/** The task screens as a user opens them: home (from the launcher), its toolbar's Tasks item; gives the intent that item started. */
fun StandInApp.tasksFromHome(): Intent = ActivityScenario.launch<MainNavigationActivity>(homeIntent()).use { scenario ->
    val toolbar = await { var found: Toolbar? = null; scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.binding?.toolbar }; found }
        ?: error("Home shows no toolbar")
    scenario.onActivity { toolbar.menu.performIdentifierAction(0, 0) }
    nextStarted() ?: error("Home's Tasks item opened nothing")
}
