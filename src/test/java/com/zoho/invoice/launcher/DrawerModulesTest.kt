/*
 * Signs in against a scripted server whose organization lists five features, a subscription
 * preference and one custom module, then checks the home screen's drawer against that meta. The
 * test seeds the local account and the server records first, then launches the sign-in screen,
 * taps login and takes the intent it started. It launches that home intent and reads the drawer's
 * menu directly. It checks which items are visible, expands the custom modules group, and finally
 * taps Customers and waits for the list to show the server's contact.
 */
package com.zoho.invoice.launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import com.google.android.material.navigation.NavigationView
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.signInScreen
import testing.texts

/**
 * Signing in stores the organization's meta (request 465): its features and custom modules decide what the drawer
 * offers, with no feature list written by hand.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DrawerModulesTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun signingInOffersTheOrganizationsModulesAndOpensTheirLists() {
        val server = standIn.server
        // Gives the local account the zuid "7001", the same one the server's user record carries.
        standIn.app.getSharedPreferences("iam_local_account", Context.MODE_PRIVATE).edit().putString("zuid", "7001").commit()
        // The checks below expect these five features and the subscription preference to show
        // customers, items, subscriptions, subscription items and invoices. Expenses, retainer
        // invoices and sales receipts are not in the list, so their items must stay hidden.
        server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto",
            "features":["customer","item","invoice","subscription","product"],"preferences":{"is_subscription_enabled":true},
            "custom_modules":[{"module_id":"9001","api_name":"cm_books","plural_name":"Books"}]}""")
        server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true}""")
        // This contact's name is what the customers list must show at the end of the test.
        server.add("contacts", """{"contact_name":"Cedar Books","contact_type":"customer"}""")

        // The sign-in intent must target the launcher's GSFragmentActivity before it is launched.
        val signIn = standIn.signInScreen()
        assertEquals(GSFragmentActivity::class.java.name, signIn.component?.className)
        val home = ActivityScenario.launch<GSFragmentActivity>(signIn).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { it.findViewById<Button>(R.id.login).performClick() }
            // Takes the intent that login started; if nothing started, the !! fails the test here.
            standIn.nextStarted()!!
        }
        assertEquals(MainNavigationActivity::class.java.name, home.component?.className)

        ActivityScenario.launch<MainNavigationActivity>(home).use { scenario ->
            var drawer: NavigationView? = null
            // onActivity runs on the main thread, so the drawer is copied out to a variable and
            // the menu is read after it.
            scenario.onActivity { drawer = it.findViewById(R.id.nav_view) }
            val menu = drawer!!.menu
            listOf(R.id.nav_customers, R.id.nav_items, R.id.nav_subscriptions, R.id.nav_subscription_items, R.id.nav_invoices).forEach {
                // The failure message includes FeatureAccess.appFeatures, so a hidden item shows
                // which features the app actually took from the meta.
                assertTrue("${menu.findItem(it).title} is offered (features ${util.FeatureAccess.appFeatures})", menu.findItem(it).isVisible)
            }
            listOf(R.id.nav_expenses, R.id.nav_retainer_invoices, R.id.nav_sales_receipt).forEach { assertFalse(menu.findItem(it).isVisible) }
            // The custom modules group opens on its heading and holds the organization's module.
            assertNotNull(standIn.await { menu.findItem(R.id.nav_custom_modules).takeIf { it.isVisible } })
            // Tapping the heading expands the group, so its module items get added to the menu.
            scenario.onActivity { menu.performIdentifierAction(R.id.nav_custom_modules, 0) }
            // Scans every menu item because the module sits in its own group id. first throws if
            // no item of that group exists.
            val books = (0 until menu.size()).map { menu.getItem(it) }.first { it.groupId == R.id.nav_custom_modules_menu_group }
            assertEquals("Books", books.title)
            assertTrue(books.isVisible)

            scenario.onActivity { menu.performIdentifierAction(R.id.nav_customers, 0) }
            var list: ListFragment? = null
            // Polls until the container holds a ListFragment whose entity argument is "customers".
            // The fragment is looked up again on each round, because the one found earlier may not
            // be the customers list yet.
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list?.takeIf { it.arguments?.getString("entity") == "customers" } }
            // Waits until the list's view shows the contact name the server was given.
            assertNotNull(standIn.await { list?.view?.let { v -> texts(v).takeIf { "Cedar Books" in it } } })
        }
    }
}
