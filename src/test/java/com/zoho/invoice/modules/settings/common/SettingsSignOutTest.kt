package com.zoho.invoice.modules.settings.common

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.fromSettings
import testing.organizationOnServer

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

    @Test
    fun loggingOutFromTheSettingsClearsTheSessionAndRestartsTheApp() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer()
        val app = standIn.app
        standIn.fromSettings { scenario, settings ->
            // The start has stored the organization (the server's list of the user's organizations).
            assertNotNull(standIn.await { app.contentResolver.query(ProviderContracts.Organizations.CONTENT_URI, null, null, null, null)!!.use { c -> c.count.takeIf { it > 0 } } })
            val toolbar = settings.binding!!.toolbar.toolbar
            // With no passcode set, the confirmation first offers one: Set up PIN opens the app lock's passcode settings.
            scenario.onActivity { toolbar.menu.performIdentifierAction(0, 0) }
            // With the looper paused, the dialog may not exist right after the action, so the test
            // waits for it before reading its buttons.
            val offer = standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            assertEquals(app.getString(R.string.zohoinvoice_android_setup_pin), offer.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(com.zoho.applock.PasscodeSettingsActivity::class.java.name, standIn.nextStarted()?.component?.className)

            scenario.onActivity { toolbar.menu.performIdentifierAction(0, 0) }
            // The identity check against offer keeps the earlier passcode dialog from being taken
            // for the confirmation while it is still the latest dialog.
            val dialog = standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== offer } }!!
            assertEquals(app.getString(R.string.zohoinvoice_android_log_out), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
            // In this dialog, Log out is the negative button.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

            assertEquals(MainActivity::class.java.name, standIn.nextStarted()!!.component?.className)
        }
        // These checks run after the scenario has closed.
        assertFalse(app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).contains("zuid"))
        app.contentResolver.query(ProviderContracts.Organizations.CONTENT_URI, null, null, null, null)!!.use { assertEquals(0, it.count) }
        assertFalse(com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(app).isUserSignedIn())
        // With no session left, this launch must hand on to GSFragmentActivity; use closes the
        // scenario afterwards.
        ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(com.zoho.invoice.launcher.GSFragmentActivity::class.java.name, standIn.nextStarted()!!.component?.className)
        }
    }
}
