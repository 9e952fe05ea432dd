package testing

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import modules.product.details.ProductDetailsFragment

/** Product [name]'s details as a user opens them: the drawer's Products entry, the product's row; gives the intent the row started. */
fun StandInApp.productDetails(name: String): Intent = fromRow(R.id.nav_subscription_items, name)

/** Taps item [id] of the loaded product details' toolbar menu once it shows, as a user does; gives the intent it started. */
fun StandInApp.tapProductMenu(details: ActivityScenario<DetailsActivity>, id: Int): Intent {
    val menu = await { var m: android.view.Menu? = null; details.onActivity { a -> m = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ProductDetailsFragment)?.binding?.toolbarLayout?.toolbar?.menu?.takeIf { it.findItem(id)?.isVisible == true } }; m }
        ?: error("The product's menu shows no $id")
    details.onActivity { menu.performIdentifierAction(id, 0) }
    return nextStarted() ?: error("Menu item $id opened nothing")
}

/** The product details that [product] (the intent the product's row started) opens, its tab [tab] (0 plans, 1 addons, 2 coupons) picked and the row showing [name] tapped; gives the intent that the row started. */
fun StandInApp.productTabRow(product: Intent, tab: Int, name: String): Intent = ActivityScenario.launch<DetailsActivity>(product).use { scenario ->
    fun rows(view: android.view.View): List<android.view.View> = when {
        view is androidx.recyclerview.widget.RecyclerView && view.id == R.id.list_recycler_view && view.isShown && view.width > 0 -> (0 until view.childCount).map { view.getChildAt(it) }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
    val tabs = await { var t: com.google.android.material.tabs.TabLayout? = null; scenario.onActivity { a -> t = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ProductDetailsFragment)?.binding?.tabs?.takeIf { it.tabCount == 3 } }; t }
        ?: error("The product's details show no tabs")
    scenario.onActivity { tabs.getTabAt(tab)!!.select() }
    val row = await { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); var r: android.view.View? = null; scenario.onActivity { a -> r = rows(a.window.decorView).firstOrNull { name in texts(it) } }; r }
        ?: error("The product's tab $tab shows no $name")
    scenario.onActivity { row.performClick() }
    nextStarted() ?: error("Tapping $name opened nothing")
}

/** The start of a user who is signed out: the launcher opens the sign-in screen, whose [button] is tapped; gives the screen that follows. */
private fun StandInApp.fromSignInScreen(button: Int): Intent {
    return ActivityScenario.launch<com.zoho.invoice.launcher.GSFragmentActivity>(signInScreen()).use { scenario ->
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        scenario.onActivity { it.findViewById<android.widget.Button>(button).performClick() }
        nextStarted() ?: error("The sign-in screen's $button opened nothing")
    }
}

/** A new user at the start: the sign-in screen's Sign up; gives the screen that the sign-up started (with no organization yet, organization creation). */
fun StandInApp.signUp(): Intent = fromSignInScreen(R.id.signup)

/** A user at the start: the sign-in screen's Sign in, which loads the organization (its settings, permissions, custom modules); gives the intent that starts home. */
fun StandInApp.signIn(): Intent = fromSignInScreen(R.id.login)
