/*
 * Checks DashboardAccess.hasDashboardAccess against the two flags this test writes to
 * ServicePrefs. It steps from nothing stored, to only view access, to neither, then tries a null
 * context.
 */
package util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen shows the dashboard only to users with one of the two dashboard permissions. */
@RunWith(RobolectricTestRunner::class)
class DashboardAccessTest {

    @Test
    fun eitherPermissionOrAMissingOneGrantsAccess() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // Nothing has been stored yet, and the unset flags still grant access.
        assertTrue(DashboardAccess.hasDashboardAccess(context))

        prefs.edit().putBoolean("has_full_dashboard_access", false).putBoolean("has_dashboard_view_access", true).commit()
        assertTrue(DashboardAccess.hasDashboardAccess(context))

        // Full access is still false from above, so now neither flag grants access.
        prefs.edit().putBoolean("has_dashboard_view_access", false).commit()
        assertFalse(DashboardAccess.hasDashboardAccess(context))
        assertFalse(DashboardAccess.hasDashboardAccess(null))
    }
}
