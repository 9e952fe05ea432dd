package com.zoho.invoice.modules.settings.common

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp

/**
 * Log out from the settings' toolbar: after the confirmation the sign-in session, the user's settings and the cached
 * data go and the app starts anew, at the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsSignOutTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun toolbars(view: android.view.View): List<Toolbar> = (if (view is Toolbar) listOf(view) else emptyList()) +
        ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { toolbars(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun loggingOutFromTheSettingsClearsTheSessionAndRestartsTheApp() {
        standIn.signInWithOrganization()
        val app = standIn.app
        app.getSharedPreferences("iam_local_account", Context.MODE_PRIVATE).edit().putString("zuid", "7001").putBoolean("signed_in", true).commit()
        com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(app).refreshAccounts()
        app.contentResolver.insert(ProviderContracts.Organizations.CONTENT_URI, ContentValues().apply { put("companyID", "10234"); put("name", "Acme") })
        val intent = android.content.Intent(app, MainNavigationActivity::class.java).putExtra("action", "settings")
        ActivityScenario.launch<MainNavigationActivity>(intent).use { scenario ->
            val toolbar = standIn.await {
                var found: Toolbar? = null
                scenario.onActivity { a -> found = toolbars(a.window.decorView).firstOrNull { it.menu.findItem(0) != null } }
                found
            }!!
            // With no passcode set, the confirmation first offers one: Set up PIN opens the app lock's passcode settings.
            scenario.onActivity { toolbar.menu.performIdentifierAction(0, 0) }
            val offer = standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            assertEquals(app.getString(R.string.zohoinvoice_android_setup_pin), offer.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(com.zoho.applock.PasscodeSettingsActivity::class.java.name, standIn.nextStarted()?.component?.className)

            scenario.onActivity { toolbar.menu.performIdentifierAction(0, 0) }
            val dialog = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== offer } }!!
            assertEquals(app.getString(R.string.zohoinvoice_android_log_out), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

            assertEquals(MainActivity::class.java.name, standIn.nextStarted()!!.component?.className)
        }
        assertFalse(app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).contains("zuid"))
        app.contentResolver.query(ProviderContracts.Organizations.CONTENT_URI, null, null, null, null)!!.use { assertEquals(0, it.count) }
        assertFalse(com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(app).isUserSignedIn())
        ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(com.zoho.invoice.launcher.GSFragmentActivity::class.java.name, standIn.nextStarted()!!.component?.className)
        }
    }
}
