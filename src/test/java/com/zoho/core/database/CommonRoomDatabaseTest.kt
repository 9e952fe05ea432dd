/*
 * Tests three DAOs of CommonRoomDatabase against an in-memory Room instance that is built for each
 * test and closed after it. Each test writes a row, then writes again under the same key, and
 * checks that the second write replaced the first. It then queries by key, including a missing key
 * that yields null. The reporting-tag test counts option rows with raw SQL. It checks that
 * replacing a tag leaves no options, and that an option naming an absent tag fails a constraint.
 */
package com.zoho.core.database

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.invoice.model.organization.metaparams.CustomModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.tag.db.ReportingTagEntity
import reporting.tag.db.ReportingTagOptionEntity
import valravo.entity.AccountDetails

/** The shared cache database, built from its generated implementation as the app builds it. */
@RunWith(RobolectricTestRunner::class)
class CommonRoomDatabaseTest {

    /**
     * JUnit makes a new instance for each test, so each test gets an empty database;
     * allowMainThreadQueries lets the DAO calls run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CommonRoomDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun customModulesAreReplacedByIdAndFoundByApiName() {
        val dao = db.customModuleDao()
        dao.insert(listOf(CustomModule("1", "cm_vehicle", "Vehicles", true, true), CustomModule("2", "cm_site", "Sites")))
        // Id "1" again: the row is replaced, leaving two modules, with "Fleet" and is_active
        // false.
        dao.insert(listOf(CustomModule("1", "cm_vehicle", "Fleet", false, true)))

        assertEquals(2, dao.getAllCustomModule().size)
        val vehicle = dao.getCustomModule("cm_vehicle")!!
        assertEquals("Fleet", vehicle.plural_name)
        assertFalse(vehicle.is_active)
        assertNull(dao.getCustomModule("cm_missing"))
    }

    @Test
    fun replacingATagDropsItsOptionsAndAnOptionNeedsItsTag() {
        val dao = db.reportingTagDao()
        dao.insertTags(listOf(ReportingTagEntity("10234", "t1", "Region", true, false)))
        dao.insertTagOptions(listOf(ReportingTagOptionEntity("10234", "t1", "o1", "North", true)))
        assertEquals(1, optionCount())

        // Re-inserting tag t1 replaces its row, and the option count drops from 1 to 0.
        dao.insertTags(listOf(ReportingTagEntity("10234", "t1", "Area", true, true)))
        assertEquals(0, optionCount())

        assertThrows(SQLiteConstraintException::class.java) {
            // Tag "t9" was never inserted, so this option's reference fails.
            dao.insertTagOptions(listOf(ReportingTagOptionEntity("10234", "t9", "o2", "South", true)))
        }
    }

    @Test
    fun accountTypesAreUpsertedAndFilteredBySubAccountSupport() = runBlocking {
        val dao = db.getChartOfAccountTypeDao()
        dao.upsertAll(listOf(
            AccountDetails("bank", "asset", "Asset", "Bank", "bank", "Bank", true, false),
            AccountDetails("expense", "expense", "Expense", "Expense", "expense", "Expense", false, true),
        ))
        // Upserting "bank" with its last flag true makes both rows come back from
        // getSubAccountAllowed.
        dao.upsertAll(listOf(AccountDetails("bank", "asset", "Asset", "Bank", "bank", "Bank", true, true)))

        assertEquals(listOf("bank", "expense"), dao.getSubAccountAllowed().map { it.id }.sorted())
        assertEquals("asset", dao.getById("bank")!!.accountGroup)
        assertNull(dao.getById("equity"))
    }

    /**
     * Counts through the open helper, since no DAO method shown here counts options.
     */
    private fun optionCount(): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM reporting_tag_option").use { it.moveToFirst(); it.getInt(0) }
}
