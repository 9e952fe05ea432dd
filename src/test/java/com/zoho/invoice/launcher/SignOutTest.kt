/*
 * Seeds a signed-in session, then runs the app lock's forced logout and checks what survives it.
 * Before launch, the session keys go into ServicePrefs, a diagnostics flag keyed by the zuid goes
 * into UserPrefs, and one organization row goes through the content provider. Afterwards the
 * session keys and organization rows must be gone while the UserPrefs flag remains.
 */
package com.zoho.invoice.launcher

import android.app.Application
import android.content.ContentValues
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zoho.invoice.modules.applock.AppLockForceLogoutActivity
import com.zoho.invoice.provider.ProviderContracts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signing out (here forced by the app lock's screen) leaves nothing of the user and the organization behind. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignOutTest {

    @Test
    fun signOutClearsTheCachedDataAndTheSession() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val servicePrefs = app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so these values are stored before the activity starts.
        servicePrefs.edit().putString("zuid", "7001").putString("org_id", "10234").commit()
        // The key ends in the zuid "7001", tying the choice to the user rather than the session.
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putBoolean("user_diagnostic_details_permission7001", false).commit()
        // One row is inserted so the empty count at the end shows the logout removed it.
        app.contentResolver.insert(
            ProviderContracts.Organizations.CONTENT_URI,
            ContentValues().apply { put("companyID", "10234"); put("name", "Acme") }
        )

        // Launching the screen is enough to sign out; the empty use block only closes the
        // scenario.
        ActivityScenario.launch(AppLockForceLogoutActivity::class.java).use { }

        assertFalse(servicePrefs.contains("zuid"))
        assertFalse(servicePrefs.contains("org_id"))
        // The query result is forced non-null, and zero rows must remain.
        app.contentResolver.query(ProviderContracts.Organizations.CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(0, it.count)
        }
        // What the user chose about diagnostics stays with the user, not the session.
        assertTrue(app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).contains("user_diagnostic_details_permission7001"))
    }
}
