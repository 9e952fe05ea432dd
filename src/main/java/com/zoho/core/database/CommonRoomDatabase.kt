package com.zoho.core.database

import address.AddressDao
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import chartofaccounts.ChartOfAccountsDao
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ModuleReportingTagDetailsDao
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagDao
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagDependentsDao
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagOptionDao
import com.zoho.invoice.modules.taxInfo.TaxInfoDao
import com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao.TaxRegistrationDao
import custommodules.CustomModuleDao
import dashboard.DashboardCacheDao
import ewaybills.EWayBillLineItemDao
import ewaybills.SpinnerDao
import ewaybills.TransporterDao
import expense.ExpenseDao
import expense.ExpenseDetailsDao
import states.StatesDao
import tax.TaxDao
import valravo.data.ChartOfAccountTypeDao

/**
 * The app's shared Room database (schema version 49, tables and validation in
 * [CommonRoomDatabase_Impl]): cached meta data, reporting tags, currencies, taxes, expense and
 * e-way bill look-ups and custom modules. One instance per process.
 */
abstract class CommonRoomDatabase : RoomDatabase() {

    abstract fun getDashboardCacheDao(): DashboardCacheDao

    abstract fun getChartOfAccountsDao(): ChartOfAccountsDao

    abstract fun getChartOfAccountTypeDao(): ChartOfAccountTypeDao

    abstract fun getAddressDao(): AddressDao

    abstract fun getCurrencyDao(): CurrencyDao

    abstract fun getCustomModuleDao(): CustomModuleDao

    abstract fun getExpenseDao(): ExpenseDao

    abstract fun getExpenseDetailsDao(): ExpenseDetailsDao

    abstract fun getEWayBillLineItemDao(): EWayBillLineItemDao

    abstract fun getReportingTagOptionDao(): ReportingTagOptionDao

    abstract fun getReportingTagDao(): ReportingTagDao

    abstract fun getReportingTagDependentsDao(): ReportingTagDependentsDao

    abstract fun getSpinnerDao(): SpinnerDao

    abstract fun getStatesDao(): StatesDao

    abstract fun getTaxDao(): TaxDao

    abstract fun getTaxInfoDao(): TaxInfoDao

    abstract fun getTaxRegistrationDao(): TaxRegistrationDao

    abstract fun getModuleReportingTagDetailsDao(): ModuleReportingTagDetailsDao

    abstract fun getTransporterDao(): TransporterDao

    /** The custom-module DAO under the name its callers use. */
    fun customModuleDao(): CustomModuleDao = getCustomModuleDao()

    /** The reporting-tag DAO under the name its callers use. */
    fun reportingTagDao(): ReportingTagDao = getReportingTagDao()

    /** The module reporting-tag DAO under the name its callers use. */
    fun trackerShiftDAO(): ModuleReportingTagDetailsDao = getModuleReportingTagDetailsDao()

    /** The dependent reporting-tag DAO under the name its callers use. */
    fun tagDepencyDAO(): ReportingTagDependentsDao = getReportingTagDependentsDao()

    companion object {

        @Volatile
        private var INSTANCE: CommonRoomDatabase? = null

        /**
         * Double-checked singleton on the application context. A schema change without a migration
         * rebuilds the cache, which is refetched from the server.
         */
        @JvmStatic
        fun getInstance(context: Context): CommonRoomDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, CommonRoomDatabase::class.java, "ZF_Common.db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }

        /** The same instance under the name some callers use. */
        @JvmStatic
        fun getDatabase(context: Context): CommonRoomDatabase = getInstance(context)
    }
}
