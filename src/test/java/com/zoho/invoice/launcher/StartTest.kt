/*
 * Drives the program's start under Robolectric with the main looper paused, so posted work runs
 * only when a test idles it or waits through `StandInApp.await`. Each test seeds `standIn.server`
 * with records, launches an activity, and takes the intent it started next from `nextStarted`. It
 * then checks that intent's class and extras, the requests the server received, and the
 * organization id written to the "ServicePrefs" preferences.
 */
package com.zoho.invoice.launcher

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import modules.organization.ui.CreateOrgActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.signInScreen

/** The program's start: signed out, it asks for the sign-in; signed in, it loads the organization and opens home. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own `StandInApp` with an
     * empty server and its own preferences.
     */
    private val standIn = StandInApp()

    /**
     * Runs after every test, failed ones included, so the `StandInApp` is closed each time.
     */
    @After
    fun stop() = standIn.close()

    @Test
    fun signedOutStartAsksForSignIn() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // `nextStarted` can return null; `!!` fails the test when `MainActivity` started no
            // screen.
            val next = standIn.nextStarted()!!
            assertEquals(GSFragmentActivity::class.java.name, next.component?.className)
            // The default of false makes a missing "is_login" extra fail the test.
            assertTrue(next.getBooleanExtra("is_login", false))
        }
    }

    /** Signs in from the sign-in screen the signed-out start opens; gives the screen the app goes on to. */
    private fun signInFromTheSignInScreen(): Intent {
        val signIn = standIn.signInScreen()
        ActivityScenario.launch<GSFragmentActivity>(signIn).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { it.findViewById<Button>(R.id.login).performClick() }
            // Returning from inside `use` still closes the scenario before the intent reaches the
            // caller.
            return standIn.nextStarted()!!
        }
    }

    /** Also leaves what a person can check in app/target/start: the screens it passed and the home screen as a PNG. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signingInLoadsTheOrganizationAndOpensHome() {
        val server = standIn.server
        // One default organization, id 700 with org_action "goto", is on the server before
        // sign-in, so the sign-in can move on to home.
        server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto"}""")
        server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        val home = signInFromTheSignInScreen()
        assertEquals(MainNavigationActivity::class.java.name, home.component?.className)
        assertTrue(server.requests.any { it.startsWith("GET /api/v3/organizations?") })
        assertTrue(server.requests.any { it.startsWith("GET /api/v3/settings/subscriptions/configuration?organization_id=700") })
        // The chosen organization is persisted under "org_id".
        assertEquals("700", standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", null))

        // The dates are computed from the day the test runs, one month back, so the record stays
        // the same distance in the past whenever the test runs.
        val start = java.time.LocalDate.now().minusMonths(1).toString()
        server.add("subscriptions", """{"customer_id":"1","amount":30,"interval":1,"interval_unit":"months","created_date":"$start","activated_at":"$start"}""")
        // Relative to the test's working directory; `mkdirs` leaves the folder in place if it
        // already exists.
        val out = java.io.File("target/start").apply { mkdirs() }
        ActivityScenario.launch<MainNavigationActivity>(home).use { scenario ->
            val dashboard = standIn.await {
                var shown: View? = null
                scenario.onActivity { shown = it.findViewById<android.widget.TextView>(R.id.summary_signups)?.takeIf { view -> view.isShown && view.text == "1" } }
                shown
            }
            assertTrue("the home shows the dashboard with the server's subscription", dashboard != null)
            scenario.onActivity { screen ->
                val root = screen.window.decorView
                // The bitmap is sized from the laid-out decor view, and the NATIVE graphics mode
                // makes `draw` put real pixels into it.
                val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(picture))
                java.io.File(out, "home.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // Two class names, one per line, with a trailing newline.
        java.io.File(out, "screens.txt").writeText(listOf(GSFragmentActivity::class.java.name, home.component!!.className).joinToString("\n", postfix = "\n"))
    }

    @Test
    fun signingInWithGoogleLoadsTheOrganizationAndOpensHome() {
        val server = standIn.server
        server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto"}""")
        server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        val signIn = standIn.signInScreen()
        ActivityScenario.launch<GSFragmentActivity>(signIn).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { it.findViewById<Button>(R.id.google_sign_in_button).performClick() }
            // A missing intent fails here as an assertion against null, not as a null-pointer
            // error.
            assertEquals(MainNavigationActivity::class.java.name, standIn.nextStarted()?.component?.className)
        }
        assertTrue(server.requests.any { it.startsWith("GET /api/v3/organizations/meta?organization_id=700") })
    }

    @Test
    fun signingInWithoutAnOrganizationOpensOrganizationCreation() {
        // No organization is seeded, so the sign-in finds none.
        val next = signInFromTheSignInScreen()
        assertEquals(CreateOrgActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isFromSignup", false))
    }

    /** Signed in but no organization chosen yet (the start was left on the chooser): the list is asked for again. */
    @Test
    fun restartWithoutAChosenOrganizationLoadsTheListAndOpensHome() {
        val server = standIn.server
        server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto"}""")
        server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        // `commit` writes synchronously, so the preferences hold a zuid but no org_id before they
        // are loaded.
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zuid", "7001").putString("dc_basedomain", server.domain).commit()
        // Reloads the written preferences before `MainActivity` starts.
        com.zoho.finance.common.BaseAppDelegate.getInstance().loadPreferences()
        val next = ActivityScenario.launch(MainActivity::class.java).use { standIn.nextStarted()!! }
        assertEquals(GSFragmentActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("get_org_list", false))
        ActivityScenario.launch<GSFragmentActivity>(next).use {
            // The failure message lists the server's requests.
            assertEquals("requests ${server.requests}", MainNavigationActivity::class.java.name, standIn.nextStarted()?.component?.className)
        }
        assertEquals("700", standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", null))
    }

    @Test
    fun restartWithAnOrganizationLoadsItAndOpensHome() {
        val server = standIn.server
        server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto"}""")
        server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        standIn.signInWithOrganization("700")
        ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(MainNavigationActivity::class.java.name, standIn.nextStarted()!!.component?.className)
        }
        val paths = listOf("organizations", "users/me", "settings/subscriptions/configuration", "organizations/meta", "settings/preferences")
        // Each request becomes its bare path; for example, "GET
        // /api/v3/organizations/meta?organization_id=700" becomes "organizations/meta". The block
        // waits until all five paths have been seen.
        val sent = standIn.await { server.requests.map { it.substringBefore('?').removePrefix("GET /api/v3/") }.takeIf { it.containsAll(paths) } }
        // Set equality adds a second check to `containsAll`: no path outside the five was
        // requested.
        assertEquals(paths.toSet(), sent?.toSet())
    }
}
