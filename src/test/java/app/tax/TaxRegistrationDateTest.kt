package app.tax

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Whether a transaction date falls under the organisation's tax registration (TaxRegistrationUtils.isRegisteredForDate),
 * as the sync leaves the organisation in the preferences: the edition (org_version), the registration flag and dates,
 * compared as yyyy-MM-dd by InvoiceDateUtil.
 */
@RunWith(RobolectricTestRunner::class)
class TaxRegistrationDateTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferenceUtil.getPreferences(context)
    private val db = DatabaseAccessor(context)

    private fun registered(date: String) = TaxRegistrationUtils.isRegisteredForDate(prefs, db, date)

    @Test
    fun gccEditionsNeedTheFlagAndADateFromRegistrationOthersNeverCount() {
        prefs.edit().putString("org_version", "saudiarabia").putBoolean("is_tax_registered", true)
            .putString("tax_registered_date", "2024-03-10").commit()
        assertEquals(listOf(false, true, true), listOf("2024-03-09", "2024-03-10", "2025-01-01").map(::registered))

        prefs.edit().putBoolean("is_tax_registered", false).commit()
        assertEquals(false, registered("2025-01-01"))
        // No date: the registration flag alone.
        prefs.edit().putBoolean("is_tax_registered", true).commit()
        assertEquals(true, registered(""))

        // An unknown or missing edition is the global one, which is never a GCC edition.
        prefs.edit().putString("org_version", "atlantis").commit()
        assertEquals(false, registered("2025-01-01"))
    }

    @Test
    fun aDeregisteredUaeOrganisationIsRegisteredOnlyUntilItsDeregistrationDate() {
        prefs.edit().putString("org_version", "uae").putBoolean("is_tax_registered", false)
            .putString("tax_registered_date", "2024-01-01").putBoolean("is_tax_deregistered", true)
            .putString("tax_deregistered_date", "2024-06-30").commit()
        assertEquals(listOf(false, true, true, false), listOf("2023-12-31", "2024-01-01", "2024-06-29", "2024-06-30").map(::registered))
    }
}
