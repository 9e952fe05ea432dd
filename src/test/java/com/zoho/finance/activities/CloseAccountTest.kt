package com.zoho.finance.activities

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.invoice.launcher.MainActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp

/** Closing the account from the privacy screen: the account is closed at the sign-in service, the user is signed out and the app starts anew. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CloseAccountTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun closingTheAccountSignsOutAndRestarts() {
        standIn.signInWithOrganization()
        val sdk = IAMOAuth2SDK.getInstance(standIn.app)
        sdk.p(null, object : IAMTokenCallback {
            override fun b(iamToken: IAMToken) {}
            override fun c(iamErrorCodes: IAMErrorCodes) {}
            override fun d() {}
        })
        assertTrue(sdk.isUserSignedIn)
        ActivityScenario.launch(PrivacySettingsActivity::class.java).use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.close_account).performClick() }
            val dialog = standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(MainActivity::class.java.name, standIn.nextStarted()!!.component?.className)
        }
        assertFalse(sdk.isUserSignedIn)
        assertFalse(standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).contains("zuid"))
    }
}
