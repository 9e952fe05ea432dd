/*
 * Backs a Room database of 29 tables, most of which carry an organization id column, and hands out
 * the DAOs that work on them. createOpenHelper supplies a RoomOpenHelper delegate that creates,
 * drops and checks those tables. On each open it turns on foreign keys and starts the invalidation
 * tracker that createInvalidationTracker builds over the same table names. clearAllTables empties
 * every table in one transaction, then checkpoints the write-ahead log and vacuums. Each DAO
 * getter builds its DAO at most once per database object and passes this database to it. The table
 * lists used for clearing, tracking, creating, dropping and validating must stay in step.
 */
package com.zoho.core.database;

import address.AddressDao;
import address.AddressDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import valravo.data.ChartOfAccountTypeDao;
import valravo.data.ChartOfAccountTypeDaoImpl;
import chartofaccounts.ChartOfAccountsDao;
import chartofaccounts.ChartOfAccountsDao_Impl;

import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao;
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao_Impl;
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ModuleReportingTagDetailsDao;
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ModuleReportingTagDetailsDao_Impl;
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagDao;
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagDao_Impl;
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagDependentsDao;
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagDependentsDao_Impl;
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagOptionDao;
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagOptionDao_Impl;
import com.zoho.invoice.modules.taxInfo.TaxInfoDao;
import com.zoho.invoice.modules.taxInfo.TaxInfoDao_Impl;
import com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao.TaxRegistrationDao;
import com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao.TaxRegistrationDao_Impl;

import custommodules.CustomModuleDao;
import custommodules.CustomModuleDao_Impl;

import dashboard.DashboardCacheDao;
import dashboard.DashboardCacheDao_Impl;

import ewaybills.EWayBillLineItemDao;
import ewaybills.EWayBillLineItemDao_Impl;
import ewaybills.SpinnerDao;
import ewaybills.SpinnerDao_Impl;
import ewaybills.TransporterDao;
import ewaybills.TransporterDao_Impl;

import expense.ExpenseDao;
import expense.ExpenseDao_Impl;
import expense.ExpenseDetailsDao;
import expense.ExpenseDetailsDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import states.StatesDao;
import states.StatesDao_Impl;

import supportpanel.RemoteKeysDao;
import supportpanel.SupportPanelTicketDao;

import tax.TaxDao;
import tax.TaxDao_Impl;

/**
 * Concrete subclass of CommonRoomDatabase that answers its abstract DAO getters and the
 * RoomDatabase hooks for the open helper, the invalidation tracker, auto migrations and type
 * converters. The schema lives only as SQL strings and TableInfo descriptions below. A change to
 * one entity therefore needs matching edits to its CREATE statement, its validation block, the
 * table lists in clearAllTables, createInvalidationTracker and dropAllTables, and the schema
 * version.
 */
public final class CommonRoomDatabase_Impl extends CommonRoomDatabase {
    /**
     * Each field caches one DAO. It is null until its getter first runs and is then reused for the
     * life of this database object. The getters write these fields only inside synchronized
     * (this). volatile makes the unlocked null check in a getter see a fully constructed DAO that
     * another thread published, rather than a partly built one.
     */
    public volatile DashboardCacheDao_Impl _dashboardCacheDao;
    public volatile SpinnerDao_Impl _spinnerDao;
    public volatile AddressDao_Impl _addressDao;
    public volatile StatesDao_Impl _statesDao;
    public volatile TransporterDao_Impl _transporterDao;
    public volatile EWayBillLineItemDao_Impl _eWayBillLineItemDao;
    public volatile CurrencyDao_Impl _currencyDao;
    public volatile TaxDao_Impl _taxDao;
    public volatile ExpenseDao_Impl _expenseDao;
    public volatile ExpenseDetailsDao_Impl _expenseDetailsDao;
    public volatile ReportingTagDao_Impl _reportingTagDao;
    public volatile ReportingTagOptionDao_Impl _reportingTagOptionDao;
    public volatile ReportingTagDependentsDao_Impl _reportingTagDependentsDao;
    public volatile ModuleReportingTagDetailsDao_Impl _moduleReportingTagDetailsDao;
    public volatile ChartOfAccountTypeDaoImpl _chartOfAccountTypeDao;
    public volatile ChartOfAccountsDao_Impl _chartOfAccountsDao;
    public volatile CustomModuleDao_Impl _customModuleDao;
    public volatile TaxRegistrationDao_Impl _taxRegistrationDao;
    public volatile TaxInfoDao_Impl _taxInfoDao;

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Deleting every row and vacuuming can block for a while, so this throws when called on
        // the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // Fetched before the try so that the finally block can still checkpoint and vacuum through
        // the same handle when one of the deletes throws.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share this transaction. If any DELETE fails,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back, so
            // the store is never left half cleared.
            super.beginTransaction();
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // A DELETE with no WHERE clause removes all rows but keeps the counters SQLite stores
            // for AUTOINCREMENT tables. After a clear, new ids in common_spinner_value, Address,
            // Transporters and the other AUTOINCREMENT tables continue from the old maximum
            // instead of starting again at 1.
            writableDatabase.execSQL("DELETE FROM `dashboard_api_response`");
            writableDatabase.execSQL("DELETE FROM `common_spinner_value`");
            writableDatabase.execSQL("DELETE FROM `Address`");
            writableDatabase.execSQL("DELETE FROM `states`");
            writableDatabase.execSQL("DELETE FROM `Transporters`");
            writableDatabase.execSQL("DELETE FROM `EWayBillLineItemTable`");
            writableDatabase.execSQL("DELETE FROM `support_panel_tickets`");
            writableDatabase.execSQL("DELETE FROM `remote_keys`");
            writableDatabase.execSQL("DELETE FROM `currency`");
            writableDatabase.execSQL("DELETE FROM `tax`");
            writableDatabase.execSQL("DELETE FROM `tax_group_detail`");
            writableDatabase.execSQL("DELETE FROM `expense_account`");
            writableDatabase.execSQL("DELETE FROM `paid_through_account`");
            writableDatabase.execSQL("DELETE FROM `expense_line_item`");
            writableDatabase.execSQL("DELETE FROM `reporting_tag`");
            writableDatabase.execSQL("DELETE FROM `reporting_tag_option`");
            writableDatabase.execSQL("DELETE FROM `reporting_tag_dependents`");
            writableDatabase.execSQL("DELETE FROM `module_reporting_tag_details`");
            writableDatabase.execSQL("DELETE FROM `employee`");
            writableDatabase.execSQL("DELETE FROM `tax_exemption`");
            writableDatabase.execSQL("DELETE FROM `exchange_rate`");
            writableDatabase.execSQL("DELETE FROM `chart_of_account_type`");
            writableDatabase.execSQL("DELETE FROM `account_list_entity`");
            writableDatabase.execSQL("DELETE FROM `custom_modules`");
            writableDatabase.execSQL("DELETE FROM `tax_treatment`");
            writableDatabase.execSQL("DELETE FROM `tax_registration`");
            writableDatabase.execSQL("DELETE FROM `tax_info`");
            writableDatabase.execSQL("DELETE FROM `place_of_supply`");
            writableDatabase.execSQL("DELETE FROM `expense_states`");
            // Marks the transaction for commit. It is reached only when all 29 deletes above
            // succeeded.
            super.setTransactionSuccessful();
        } finally {
            // Commits or rolls back, depending on whether setTransactionSuccessful ran. The
            // checkpoint and vacuum after it run in both cases.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When clearAllTables is called while an outer
            // transaction is open, endTransaction above only closes the nested level and
            // inTransaction stays true. The vacuum is then skipped: the rows are still gone, but
            // the file keeps its size.
            if (!writableDatabase.inTransaction()) {
                // Rebuilds the database file without the pages freed by the deletes, so the file
                // shrinks after a clear.
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views. The
        // tracker is given the same 29 tables that clearAllTables deletes from and createAllTables
        // creates. Changes to a table left out of these arguments are not tracked, so observers of
        // it are not told when it changes.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "dashboard_api_response", "common_spinner_value", "Address", "states", "Transporters", "EWayBillLineItemTable", "support_panel_tickets", "remote_keys", "currency", "tax", "tax_group_detail", "expense_account", "paid_through_account", "expense_line_item", "reporting_tag", "reporting_tag_option", "reporting_tag_dependents", "module_reporting_tag_details", "employee", "tax_exemption", "exchange_rate", "chart_of_account_type", "account_list_entity", "custom_modules", "tax_treatment", "tax_registration", "tax_info", "place_of_supply", "expense_states");
    }

    /**
     * Builds the open helper that creates, migrates and validates the schema for database version
     * 49.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // 49 is the schema version. Raising it without a matching migration leads to the
        // destructive path in dropAllTables, if the configuration allows that.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(49) {
            // Builds the whole current schema in one pass, both for a new file and after a
            // destructive drop. IF NOT EXISTS makes each statement a no-op when its table or index
            // already exists. Each unique index comes right after its table, because an index can
            // only be created on an existing table. The last two statements record the schema
            // identity that later opens compare against.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The composite key has entity first and organizationID second, so one JSON
                // response is kept per entity within each organization. onValidateSchema expects
                // exactly these key positions: 1 for entity, 2 for organizationID, and 0 for
                // jsonResponse, which is outside the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_api_response` (`jsonResponse` TEXT NOT NULL, `entity` TEXT NOT NULL, `organizationID` TEXT NOT NULL, PRIMARY KEY(`entity`, `organizationID`))");
                // id is an AUTOINCREMENT row id, and the uniqueness of a stored value comes from
                // the index on the next line. For example, two rows with the same entity,
                // organizationID and valueUnFormatted violate that index even when their
                // valueFormatted text differs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `common_spinner_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `valueFormatted` TEXT NOT NULL, `valueUnFormatted` TEXT NOT NULL, `organizationID` TEXT NOT NULL, `entity` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_common_spinner_value_entity_organizationID_valueUnFormatted` ON `common_spinner_value` (`entity`, `organizationID`, `valueUnFormatted`)");
                // Every column except deletedAddressId is NOT NULL, so inserts must supply a value
                // for each of them. The unique index that follows covers reportName,
                // organizationID and addressId. One addressId may therefore appear once under each
                // report name in an organization, for example twice in total across two report
                // names.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `addressId` TEXT NOT NULL, `attention` TEXT NOT NULL, `city` TEXT NOT NULL, `companyName` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `fax` TEXT NOT NULL, `phone` TEXT NOT NULL, `state` TEXT NOT NULL, `stateCode` TEXT NOT NULL, `street2` TEXT NOT NULL, `zip` TEXT NOT NULL, `organizationID` TEXT NOT NULL, `reportName` TEXT NOT NULL, `deletedAddressId` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Address_reportName_organizationID_addressId` ON `Address` (`reportName`, `organizationID`, `addressId`)");
                // Keyed on id alone, with no organization column, so a state id is stored once for
                // the whole database, whichever organization loaded it. text and country may be
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `states` (`id` TEXT NOT NULL, `text` TEXT, `country` TEXT, PRIMARY KEY(`id`))");
                // Every column except id is nullable. SQLite treats NULLs as distinct in a unique
                // index, so the index on transporterID and organizationID does not stop several
                // rows in one organization whose transporterID is null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Transporters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transporterID` TEXT, `transporterName` TEXT, `transporterRegistrationID` TEXT, `organizationID` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Transporters_transporterID_organizationID` ON `Transporters` (`transporterID`, `organizationID`)");
                // quantity is REAL and the other columns are nullable text. As with Transporters,
                // a null in organizationID, eWayBillId or lineItemId lets rows slip past the
                // unique index on the next line, since NULLs never compare equal there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EWayBillLineItemTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lineItemId` TEXT, `name` TEXT, `rateFormatted` TEXT, `quantity` REAL, `hsnOrSac` TEXT, `itemTotalFormatted` TEXT, `organizationID` TEXT, `eWayBillId` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_EWayBillLineItemTable_organizationID_eWayBillId_lineItemId` ON `EWayBillLineItemTable` (`organizationID`, `eWayBillId`, `lineItemId`)");
                // This table spells its organization column organizationId, unlike most others,
                // and both the unique index on the next line and the validation block use that
                // exact spelling. Apart from id, organizationId and ticketId, offsetValue is the
                // only NOT NULL column, so every insert must give it a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `support_panel_tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organizationId` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `networkTicketId` TEXT, `ticketDateFormatted` TEXT, `ticketUpdatedDateFormatted` TEXT, `categoryFormatted` TEXT, `userId` TEXT, `userName` TEXT, `orderId` TEXT, `status` TEXT, `statusFormatted` TEXT, `priorityFormatted` TEXT, `ticketSourceFormatted` TEXT, `shortDesc` TEXT, `longDesc` TEXT, `photoUrl` TEXT, `complainantName` TEXT, `dueDateFormatted` TEXT, `offsetValue` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_support_panel_tickets_organizationId_ticketId` ON `support_panel_tickets` (`organizationId`, `ticketId`)");
                // Keyed on repoId alone, so a second row with the same repoId conflicts even when
                // its moduleConstant differs. prevKey and nextKey are nullable integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`repoId` TEXT NOT NULL, `moduleConstant` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
                // Keyed on organization and currency id, so one row per currency id in each
                // organization.
                db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`organizationID` TEXT NOT NULL, `currency_id` TEXT NOT NULL, `currency_code` TEXT, `currency_symbol` TEXT, `currency_name` TEXT, `currency_name_formatted` TEXT, `currency_format` TEXT, `price_precision` INTEGER, `is_base_currency` INTEGER NOT NULL, `is_auto_exchange_rate_enabled` INTEGER NOT NULL, `exchange_rate` TEXT, `effective_date` TEXT, `effective_date_formatted` TEXT, PRIMARY KEY(`organizationID`, `currency_id`))");
                // This index repeats the two primary key columns. It must stay in step with the
                // matching index that onValidateSchema expects for currency, or validation will
                // report a difference.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_currency_organizationID_currency_id` ON `currency` (`organizationID`, `currency_id`)");
                // The primary key is tax_id alone, while the unique index pairs it with
                // organizationID. The key is the stricter rule: a tax_id stored for one
                // organization cannot be stored again for another, even though the index pair
                // would differ. tax_percentage is REAL, and the other required values are text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tax` (`organizationID` TEXT NOT NULL, `tax_id` TEXT NOT NULL, `tax_name` TEXT NOT NULL, `tax_name_formatted` TEXT, `tax_amount` TEXT NOT NULL, `tax_percentage` REAL NOT NULL, `tax_percentage_formatted` TEXT, `tax_type` TEXT NOT NULL, `tax_type_formatted` TEXT, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`tax_id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_organizationID_tax_id` ON `tax` (`organizationID`, `tax_id`)");
                // The unique triple on the next line lets a tax_id appear in a given tax_group_id
                // only once per organization. The AUTOINCREMENT id plays no part in that rule.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tax_group_detail` (`organizationID` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tax_group_id` TEXT NOT NULL, `tax_id` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_group_detail_organizationID_tax_group_id_tax_id` ON `tax_group_detail` (`organizationID`, `tax_group_id`, `tax_id`)");
                // As in tax, account_id alone is the key, so an account id is unique across all
                // organizations here. Because of that, the unique index with organizationID adds
                // no further restriction.
                db.execSQL("CREATE TABLE IF NOT EXISTS `expense_account` (`organizationID` TEXT NOT NULL, `account_id` TEXT NOT NULL, `account_name` TEXT NOT NULL, `account_type` TEXT, `account_type_formatted` TEXT, `disable_tax` INTEGER NOT NULL, `is_mileage` INTEGER NOT NULL, PRIMARY KEY(`account_id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_expense_account_organizationID_account_id` ON `expense_account` (`organizationID`, `account_id`)");
                // Also keyed on account_id alone. associated_location_ids, currency_code and
                // currency_id are NOT NULL text columns, so every row needs non-null values in
                // them as well as in the name and id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `paid_through_account` (`organizationID` TEXT NOT NULL, `account_id` TEXT NOT NULL, `account_name` TEXT NOT NULL, `account_type` TEXT, `account_type_formatted` TEXT, `account_code` TEXT, `currency_code` TEXT NOT NULL, `currency_id` TEXT NOT NULL, `associated_location_ids` TEXT NOT NULL, `disable_tax` INTEGER NOT NULL, PRIMARY KEY(`account_id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_paid_through_account_organizationID_account_id` ON `paid_through_account` (`organizationID`, `account_id`)");
                // line_item_id is an AUTOINCREMENT key declared without NOT NULL, so an insert
                // that leaves it null gets the next id from SQLite. Validation accordingly marks
                // it nullable. Most other columns are NOT NULL text, reporting_tags included, so
                // inserts must fill them; only itc_eligibility and product_type may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `expense_line_item` (`organizationID` TEXT NOT NULL, `line_item_id` INTEGER PRIMARY KEY AUTOINCREMENT, `account_id` TEXT NOT NULL, `account_name` TEXT NOT NULL, `amount` TEXT NOT NULL, `tax_id` TEXT NOT NULL, `tax_name_formatted` TEXT NOT NULL, `reverse_charge_tax_id` TEXT NOT NULL, `reverse_charge_tax_name_formatted` TEXT NOT NULL, `taxCategoryCode` TEXT NOT NULL, `taxCategoryName` TEXT NOT NULL, `description` TEXT NOT NULL, `reporting_tags` TEXT NOT NULL, `itc_eligibility` TEXT, `product_type` TEXT, `tax_exemption_code` TEXT NOT NULL, `tax_exemption_id` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_expense_line_item_organizationID_line_item_id` ON `expense_line_item` (`organizationID`, `line_item_id`)");
                // Parent table of reporting_tag_option. tag_id is its primary key, which satisfies
                // SQLite's rule that a foreign key must point at a key or uniquely indexed column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `reporting_tag` (`organizationID` TEXT NOT NULL, `tag_id` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `is_tag_mandatory` INTEGER NOT NULL, PRIMARY KEY(`tag_id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reporting_tag_organizationID_tag_id` ON `reporting_tag` (`organizationID`, `tag_id`)");
                // The foreign key ties each option to a reporting_tag row through tag_id. With
                // foreign keys on, inserting an option whose tag_id has no tag fails, and deleting
                // a tag deletes its options. ON UPDATE is NO ACTION, so changing a tag's id is
                // refused while options still point to it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `reporting_tag_option` (`organizationID` TEXT NOT NULL, `tag_id` TEXT NOT NULL, `tag_option_id` TEXT NOT NULL, `tag_option_name` TEXT NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`tag_option_id`), FOREIGN KEY(`tag_id`) REFERENCES `reporting_tag`(`tag_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reporting_tag_option_organizationID_tag_id_tag_option_id` ON `reporting_tag_option` (`organizationID`, `tag_id`, `tag_option_id`)");
                // Created before module_reporting_tag_details even though its foreign key points
                // there. SQLite accepts this because it looks up the parent table when rows are
                // written, not when the table is created. ON UPDATE CASCADE rewrites custom_id
                // here when a parent's custom_id changes, and ON DELETE CASCADE removes the
                // dependents of a deleted parent.
                db.execSQL("CREATE TABLE IF NOT EXISTS `reporting_tag_dependents` (`organization_id` TEXT NOT NULL, `custom_id` INTEGER NOT NULL, `dependent_tag_id` TEXT NOT NULL, PRIMARY KEY(`custom_id`, `dependent_tag_id`), FOREIGN KEY(`custom_id`) REFERENCES `module_reporting_tag_details`(`custom_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // custom_id is the key that reporting_tag_dependents refers to. organization_id
                // and is_tag_mandatory are the other required columns, and the rest may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `module_reporting_tag_details` (`custom_id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `tag_id` TEXT, `module_name` TEXT, `type` TEXT, `is_location_filter_configured` INTEGER, `is_tag_mandatory` INTEGER NOT NULL, PRIMARY KEY(`custom_id`))");
                // employee_id alone is the key, so an employee id is stored once across all
                // organizations. name and email are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `employee` (`organizationID` TEXT NOT NULL, `employee_id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `name_formatted` TEXT, PRIMARY KEY(`employee_id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_employee_organizationID_employee_id` ON `employee` (`organizationID`, `employee_id`)");
                // Same pattern as tax: taxExemptionId alone is the key, with an extra unique index
                // over organizationID and that id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tax_exemption` (`organizationID` TEXT NOT NULL, `taxExemptionId` TEXT NOT NULL, `taxExemptionCode` TEXT NOT NULL, PRIMARY KEY(`taxExemptionId`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_exemption_organizationID_taxExemptionId` ON `tax_exemption` (`organizationID`, `taxExemptionId`)");
                // Keyed only on exchange_rate_id, with no index. organization_id and both currency
                // ids are nullable. rate is required and is stored as text rather than as a
                // number.
                db.execSQL("CREATE TABLE IF NOT EXISTS `exchange_rate` (`exchange_rate_id` TEXT NOT NULL, `organization_id` TEXT, `currency_id` TEXT, `base_currency_id` TEXT, `is_current_rate` INTEGER NOT NULL, `rate` TEXT NOT NULL, `rate_formatted` TEXT, `effective_date` TEXT, `effective_date_formatted` TEXT, PRIMARY KEY(`exchange_rate_id`))");
                // Keyed on a text id with no organization column, so these rows are shared by
                // every organization in the file. can_enable_in_ze and is_sub_account_allowed are
                // required integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chart_of_account_type` (`id` TEXT NOT NULL, `account_group` TEXT, `account_group_formatted` TEXT, `can_enable_in_ze` INTEGER NOT NULL, `is_sub_account_allowed` INTEGER NOT NULL, `text` TEXT, `account_type` TEXT, `account_type_formatted` TEXT, PRIMARY KEY(`id`))");
                // parent_account_id refers to another account only by value, with no foreign key,
                // so a row may name a parent that is not stored. depth and is_standalone_account
                // are required integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `account_list_entity` (`account_id` TEXT NOT NULL, `account_name` TEXT, `account_type` TEXT, `account_type_formatted` TEXT, `account_code` TEXT, `account_group` TEXT, `is_standalone_account` INTEGER NOT NULL, `parent_account_id` TEXT, `parent_account_name` TEXT, `depth` INTEGER NOT NULL, PRIMARY KEY(`account_id`))");
                // module_id is the key. is_active and can_show_in_tab_menu are required integers,
                // and api_name and plural_name may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_modules` (`module_id` TEXT NOT NULL, `api_name` TEXT, `plural_name` TEXT, `is_active` INTEGER NOT NULL, `can_show_in_tab_menu` INTEGER NOT NULL, PRIMARY KEY(`module_id`))");
                // Keyed on organization, code and value, the columns of the unique index, so a code
                // is kept once per organization and value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tax_treatment` (`organizationID` TEXT NOT NULL, `code` INTEGER NOT NULL, `value` TEXT NOT NULL, `value_formatted` TEXT NOT NULL, PRIMARY KEY(`organizationID`, `code`, `value`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_treatment_organizationID_code_value` ON `tax_treatment` (`organizationID`, `code`, `value`)");
                // tax_registration_id alone is the key, so the unique index with organizationID on
                // the next line adds no further restriction. Every other column may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tax_registration` (`organizationID` TEXT NOT NULL, `tax_registration_id` TEXT NOT NULL, `jurisdiction` TEXT, `type` TEXT, `type_formatted` TEXT, `tax_reg_no` TEXT, `tax_reg_label` TEXT, `tax_registered_date` TEXT, `tax_registered_date_formatted` TEXT, `is_tax_registered` INTEGER, `tax_deregistered_date` TEXT, `tax_deregistered_date_formatted` TEXT, `tax_reg_status` TEXT, PRIMARY KEY(`tax_registration_id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_registration_organizationID_tax_registration_id` ON `tax_registration` (`organizationID`, `tax_registration_id`)");
                // Keyed on tax_info_id with no organization column. is_primary is the one other
                // required column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tax_info` (`tax_info_id` TEXT NOT NULL, `tax_registration_no` TEXT, `trader_name` TEXT, `legal_name` TEXT, `is_primary` INTEGER NOT NULL, PRIMARY KEY(`tax_info_id`))");
                // Keyed on organization and country code, so one row per country code in each
                // organization.
                db.execSQL("CREATE TABLE IF NOT EXISTS `place_of_supply` (`organizationID` TEXT NOT NULL, `country_code` TEXT NOT NULL, `country` TEXT, PRIMARY KEY(`organizationID`, `country_code`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_place_of_supply_organizationID_country_code` ON `place_of_supply` (`organizationID`, `country_code`)");
                // Unlike states, which is keyed on id alone, this table keys on organizationID and
                // id. The same state id can therefore be stored once for each organization, for
                // example twice for two organizations.
                db.execSQL("CREATE TABLE IF NOT EXISTS `expense_states` (`organizationID` TEXT NOT NULL, `id` TEXT NOT NULL, `text` TEXT, PRIMARY KEY(`organizationID`, `id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_expense_states_organizationID_id` ON `expense_states` (`organizationID`, `id`)");
                // Room keeps its schema identity in this table. On later opens the helper reads
                // the stored hash and compares it with the identity given to RoomOpenHelper, and
                // refuses to open a file whose hash matches neither value it was given.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row in the table even when this statement runs
                // over an existing one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ecf3c26690cf11932a06174bdf9e988')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Reached when the helper takes the destructive path. It drops tables in creation
                // order, and IF EXISTS lets it run over a schema that lacks some of them.
                // room_master_table is not dropped, because the INSERT OR REPLACE in
                // createAllTables overwrites its row afterwards.
                db.execSQL("DROP TABLE IF EXISTS `dashboard_api_response`");
                db.execSQL("DROP TABLE IF EXISTS `common_spinner_value`");
                db.execSQL("DROP TABLE IF EXISTS `Address`");
                db.execSQL("DROP TABLE IF EXISTS `states`");
                db.execSQL("DROP TABLE IF EXISTS `Transporters`");
                db.execSQL("DROP TABLE IF EXISTS `EWayBillLineItemTable`");
                db.execSQL("DROP TABLE IF EXISTS `support_panel_tickets`");
                db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
                db.execSQL("DROP TABLE IF EXISTS `currency`");
                db.execSQL("DROP TABLE IF EXISTS `tax`");
                db.execSQL("DROP TABLE IF EXISTS `tax_group_detail`");
                db.execSQL("DROP TABLE IF EXISTS `expense_account`");
                db.execSQL("DROP TABLE IF EXISTS `paid_through_account`");
                db.execSQL("DROP TABLE IF EXISTS `expense_line_item`");
                db.execSQL("DROP TABLE IF EXISTS `reporting_tag`");
                db.execSQL("DROP TABLE IF EXISTS `reporting_tag_option`");
                db.execSQL("DROP TABLE IF EXISTS `reporting_tag_dependents`");
                db.execSQL("DROP TABLE IF EXISTS `module_reporting_tag_details`");
                db.execSQL("DROP TABLE IF EXISTS `employee`");
                db.execSQL("DROP TABLE IF EXISTS `tax_exemption`");
                db.execSQL("DROP TABLE IF EXISTS `exchange_rate`");
                db.execSQL("DROP TABLE IF EXISTS `chart_of_account_type`");
                db.execSQL("DROP TABLE IF EXISTS `account_list_entity`");
                db.execSQL("DROP TABLE IF EXISTS `custom_modules`");
                db.execSQL("DROP TABLE IF EXISTS `tax_treatment`");
                db.execSQL("DROP TABLE IF EXISTS `tax_registration`");
                db.execSQL("DROP TABLE IF EXISTS `tax_info`");
                db.execSQL("DROP TABLE IF EXISTS `place_of_supply`");
                db.execSQL("DROP TABLE IF EXISTS `expense_states`");
                // mCallbacks is null when the builder registered no callbacks. Otherwise each
                // callback is told of the destructive migration after the tables are already gone.
                List list = CommonRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Runs when the file is first created. Only the registered callbacks run here,
                // because the tables themselves come from createAllTables.
                List list = CommonRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the opened connection on the database object, so the rest of RoomDatabase
                // works through it.
                CommonRoomDatabase_Impl.this.mDatabase = db;
                // SQLite leaves foreign key enforcement off on every new connection, so it is
                // switched on at each open. Without it, the cascades on reporting_tag_option and
                // reporting_tag_dependents would not fire, and options could point at tags that do
                // not exist.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking on this connection after foreign keys are on and before
                // any callback runs, so the tracker is ready when callback code touches the
                // tables.
                CommonRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Callbacks run last, so they see a connection with foreign keys and tracking
                // already in place.
                List list = CommonRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Removes the triggers Room uses to keep full-text tables in sync before any
                // migration runs, so migration statements can alter tables without those triggers
                // firing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Checks the tables in a fixed order and returns at the first mismatch, so a
                // failure names only the first table that differs. Each expected column gives its
                // name, SQL type, NOT NULL flag and 1-based position in the primary key, with 0
                // for columns outside it. Here jsonResponse is 0, entity 1 and organizationID 2,
                // matching PRIMARY KEY(entity, organizationID).
                HashMap<String, TableInfo.Column> columns1 = new HashMap<>(3);
                columns1.put("jsonResponse", new TableInfo.Column("jsonResponse", "TEXT", true, 0, null, 1));
                columns1.put("entity", new TableInfo.Column("entity", "TEXT", true, 1, null, 1));
                columns1.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys1 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices1 = new HashSet<>(0);
                TableInfo tableInfo1 = new TableInfo("dashboard_api_response", columns1, foreignKeys1, indices1);
                // Reads the live columns, foreign keys and indices of the table from the opened
                // file. A missing table yields an empty description, which never equals the
                // expected one.
                TableInfo existing1 = TableInfo.read(db, "dashboard_api_response");
                if (!tableInfo1.equals(existing1)) {
                    // The message names the table and the entity it maps to, then the expected and
                    // found descriptions, so the report shows which column, key or index differs.
                    // A false result stops the database from opening.
                    return new RoomOpenHelper.ValidationResult(false, "dashboard_api_response(com.zoho.core.database.modules.dashboard.entity.DashboardCache).\n Expected:\n" + tableInfo1 + "\n Found:\n" + existing1);
                }
                // common_spinner_value: id is the only key column, at position 1, and every column
                // is expected NOT NULL.
                HashMap<String, TableInfo.Column> columns2 = new HashMap<>(5);
                columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns2.put("valueFormatted", new TableInfo.Column("valueFormatted", "TEXT", true, 0, null, 1));
                columns2.put("valueUnFormatted", new TableInfo.Column("valueUnFormatted", "TEXT", true, 0, null, 1));
                columns2.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns2.put("entity", new TableInfo.Column("entity", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices2 = new HashSet<>(1);
                // An index is described by name, unique flag, columns and sort orders. Every order
                // is ASC because none of the CREATE INDEX statements gives a direction, and the
                // column order must match the statement.
                indices2.add(new TableInfo.Index("index_common_spinner_value_entity_organizationID_valueUnFormatted", true, Arrays.asList("entity", "organizationID", "valueUnFormatted"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo tableInfo2 = new TableInfo("common_spinner_value", columns2, foreignKeys2, indices2);
                TableInfo existing2 = TableInfo.read(db, "common_spinner_value");
                if (!tableInfo2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, "common_spinner_value(com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.SpinnerCache).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
                }
                // Address: 17 columns with only id in the key. deletedAddressId is the one column
                // expected to be nullable, mirroring the CREATE statement.
                HashMap<String, TableInfo.Column> columns3 = new HashMap<>(17);
                columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns3.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                columns3.put("addressId", new TableInfo.Column("addressId", "TEXT", true, 0, null, 1));
                columns3.put("attention", new TableInfo.Column("attention", "TEXT", true, 0, null, 1));
                columns3.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                columns3.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, 1));
                columns3.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                columns3.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
                columns3.put("fax", new TableInfo.Column("fax", "TEXT", true, 0, null, 1));
                columns3.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                columns3.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                columns3.put("stateCode", new TableInfo.Column("stateCode", "TEXT", true, 0, null, 1));
                columns3.put("street2", new TableInfo.Column("street2", "TEXT", true, 0, null, 1));
                columns3.put("zip", new TableInfo.Column("zip", "TEXT", true, 0, null, 1));
                columns3.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns3.put("reportName", new TableInfo.Column("reportName", "TEXT", true, 0, null, 1));
                columns3.put("deletedAddressId", new TableInfo.Column("deletedAddressId", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices3 = new HashSet<>(1);
                indices3.add(new TableInfo.Index("index_Address_reportName_organizationID_addressId", true, Arrays.asList("reportName", "organizationID", "addressId"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo tableInfo3 = new TableInfo("Address", columns3, foreignKeys3, indices3);
                TableInfo existing3 = TableInfo.read(db, "Address");
                if (!tableInfo3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, "Address(com.zoho.invoice.address.dataclass.AddressCache).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
                }
                // states: id is the lone key column at position 1, and text and country are
                // nullable. No indices are expected.
                HashMap<String, TableInfo.Column> columns4 = new HashMap<>(3);
                columns4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columns4.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                columns4.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys4 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices4 = new HashSet<>(0);
                TableInfo tableInfo4 = new TableInfo("states", columns4, foreignKeys4, indices4);
                TableInfo existing4 = TableInfo.read(db, "states");
                if (!tableInfo4.equals(existing4)) {
                    return new RoomOpenHelper.ValidationResult(false, "states(com.zoho.invoice.modules.states.java.database.entity.State).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existing4);
                }
                // Transporters: only id is NOT NULL, and all other columns are nullable. One
                // unique two-column index is expected.
                HashMap<String, TableInfo.Column> columns5 = new HashMap<>(5);
                columns5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns5.put("transporterID", new TableInfo.Column("transporterID", "TEXT", false, 0, null, 1));
                columns5.put("transporterName", new TableInfo.Column("transporterName", "TEXT", false, 0, null, 1));
                columns5.put("transporterRegistrationID", new TableInfo.Column("transporterRegistrationID", "TEXT", false, 0, null, 1));
                columns5.put("organizationID", new TableInfo.Column("organizationID", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys5 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices5 = new HashSet<>(1);
                indices5.add(new TableInfo.Index("index_Transporters_transporterID_organizationID", true, Arrays.asList("transporterID", "organizationID"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo5 = new TableInfo("Transporters", columns5, foreignKeys5, indices5);
                TableInfo existing5 = TableInfo.read(db, "Transporters");
                if (!tableInfo5.equals(existing5)) {
                    return new RoomOpenHelper.ValidationResult(false, "Transporters(com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existing5);
                }
                // EWayBillLineItemTable: quantity is expected as REAL. Changing its type means
                // editing this line and the CREATE statement together, or validation fails on the
                // next open.
                HashMap<String, TableInfo.Column> columns6 = new HashMap<>(9);
                columns6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns6.put("lineItemId", new TableInfo.Column("lineItemId", "TEXT", false, 0, null, 1));
                columns6.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                columns6.put("rateFormatted", new TableInfo.Column("rateFormatted", "TEXT", false, 0, null, 1));
                columns6.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1));
                columns6.put("hsnOrSac", new TableInfo.Column("hsnOrSac", "TEXT", false, 0, null, 1));
                columns6.put("itemTotalFormatted", new TableInfo.Column("itemTotalFormatted", "TEXT", false, 0, null, 1));
                columns6.put("organizationID", new TableInfo.Column("organizationID", "TEXT", false, 0, null, 1));
                columns6.put("eWayBillId", new TableInfo.Column("eWayBillId", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys6 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices6 = new HashSet<>(1);
                indices6.add(new TableInfo.Index("index_EWayBillLineItemTable_organizationID_eWayBillId_lineItemId", true, Arrays.asList("organizationID", "eWayBillId", "lineItemId"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo tableInfo6 = new TableInfo("EWayBillLineItemTable", columns6, foreignKeys6, indices6);
                TableInfo existing6 = TableInfo.read(db, "EWayBillLineItemTable");
                if (!tableInfo6.equals(existing6)) {
                    return new RoomOpenHelper.ValidationResult(false, "EWayBillLineItemTable(com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem).\n Expected:\n" + tableInfo6 + "\n Found:\n" + existing6);
                }
                // support_panel_tickets: 20 columns. The expected names use organizationId, the
                // same spelling as in the CREATE statement, and offsetValue is expected NOT NULL.
                HashMap<String, TableInfo.Column> columns7 = new HashMap<>(20);
                columns7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns7.put("organizationId", new TableInfo.Column("organizationId", "TEXT", true, 0, null, 1));
                columns7.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 0, null, 1));
                columns7.put("networkTicketId", new TableInfo.Column("networkTicketId", "TEXT", false, 0, null, 1));
                columns7.put("ticketDateFormatted", new TableInfo.Column("ticketDateFormatted", "TEXT", false, 0, null, 1));
                columns7.put("ticketUpdatedDateFormatted", new TableInfo.Column("ticketUpdatedDateFormatted", "TEXT", false, 0, null, 1));
                columns7.put("categoryFormatted", new TableInfo.Column("categoryFormatted", "TEXT", false, 0, null, 1));
                columns7.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                columns7.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                columns7.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
                columns7.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                columns7.put("statusFormatted", new TableInfo.Column("statusFormatted", "TEXT", false, 0, null, 1));
                columns7.put("priorityFormatted", new TableInfo.Column("priorityFormatted", "TEXT", false, 0, null, 1));
                columns7.put("ticketSourceFormatted", new TableInfo.Column("ticketSourceFormatted", "TEXT", false, 0, null, 1));
                columns7.put("shortDesc", new TableInfo.Column("shortDesc", "TEXT", false, 0, null, 1));
                columns7.put("longDesc", new TableInfo.Column("longDesc", "TEXT", false, 0, null, 1));
                columns7.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, 1));
                columns7.put("complainantName", new TableInfo.Column("complainantName", "TEXT", false, 0, null, 1));
                columns7.put("dueDateFormatted", new TableInfo.Column("dueDateFormatted", "TEXT", false, 0, null, 1));
                columns7.put("offsetValue", new TableInfo.Column("offsetValue", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys7 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices7 = new HashSet<>(1);
                indices7.add(new TableInfo.Index("index_support_panel_tickets_organizationId_ticketId", true, Arrays.asList("organizationId", "ticketId"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo7 = new TableInfo("support_panel_tickets", columns7, foreignKeys7, indices7);
                TableInfo existing7 = TableInfo.read(db, "support_panel_tickets");
                if (!tableInfo7.equals(existing7)) {
                    return new RoomOpenHelper.ValidationResult(false, "support_panel_tickets(com.zoho.core.database.model.SupportPanelTicket).\n Expected:\n" + tableInfo7 + "\n Found:\n" + existing7);
                }
                // remote_keys: repoId at key position 1, the two key columns nullable, and no
                // indices.
                HashMap<String, TableInfo.Column> columns8 = new HashMap<>(4);
                columns8.put("repoId", new TableInfo.Column("repoId", "TEXT", true, 1, null, 1));
                columns8.put("moduleConstant", new TableInfo.Column("moduleConstant", "TEXT", true, 0, null, 1));
                columns8.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                columns8.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys8 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices8 = new HashSet<>(0);
                TableInfo tableInfo8 = new TableInfo("remote_keys", columns8, foreignKeys8, indices8);
                TableInfo existing8 = TableInfo.read(db, "remote_keys");
                if (!tableInfo8.equals(existing8)) {
                    return new RoomOpenHelper.ValidationResult(false, "remote_keys(com.zoho.core.database.model.RemoteKeys).\n Expected:\n" + tableInfo8 + "\n Found:\n" + existing8);
                }
                // currency: organizationID and currency_id at positions 1 and 2 of the composite
                // key, plus a unique index over the same two columns.
                HashMap<String, TableInfo.Column> columns9 = new HashMap<>(13);
                columns9.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 1, null, 1));
                columns9.put("currency_id", new TableInfo.Column("currency_id", "TEXT", true, 2, null, 1));
                columns9.put("currency_code", new TableInfo.Column("currency_code", "TEXT", false, 0, null, 1));
                columns9.put("currency_symbol", new TableInfo.Column("currency_symbol", "TEXT", false, 0, null, 1));
                columns9.put("currency_name", new TableInfo.Column("currency_name", "TEXT", false, 0, null, 1));
                columns9.put("currency_name_formatted", new TableInfo.Column("currency_name_formatted", "TEXT", false, 0, null, 1));
                columns9.put("currency_format", new TableInfo.Column("currency_format", "TEXT", false, 0, null, 1));
                columns9.put("price_precision", new TableInfo.Column("price_precision", "INTEGER", false, 0, null, 1));
                columns9.put("is_base_currency", new TableInfo.Column("is_base_currency", "INTEGER", true, 0, null, 1));
                columns9.put("is_auto_exchange_rate_enabled", new TableInfo.Column("is_auto_exchange_rate_enabled", "INTEGER", true, 0, null, 1));
                columns9.put("exchange_rate", new TableInfo.Column("exchange_rate", "TEXT", false, 0, null, 1));
                columns9.put("effective_date", new TableInfo.Column("effective_date", "TEXT", false, 0, null, 1));
                columns9.put("effective_date_formatted", new TableInfo.Column("effective_date_formatted", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys9 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices9 = new HashSet<>(1);
                indices9.add(new TableInfo.Index("index_currency_organizationID_currency_id", true, Arrays.asList("organizationID", "currency_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo9 = new TableInfo("currency", columns9, foreignKeys9, indices9);
                TableInfo existing9 = TableInfo.read(db, "currency");
                if (!tableInfo9.equals(existing9)) {
                    return new RoomOpenHelper.ValidationResult(false, "currency(com.zoho.invoice.modules.currency.kotlin.data.database.entity.CurrencyEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + existing9);
                }
                // tax: tax_id at key position 1 and organizationID at 0. This is how a
                // single-column key shows up next to a two-column unique index.
                HashMap<String, TableInfo.Column> columns10 = new HashMap<>(10);
                columns10.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns10.put("tax_id", new TableInfo.Column("tax_id", "TEXT", true, 1, null, 1));
                columns10.put("tax_name", new TableInfo.Column("tax_name", "TEXT", true, 0, null, 1));
                columns10.put("tax_name_formatted", new TableInfo.Column("tax_name_formatted", "TEXT", false, 0, null, 1));
                columns10.put("tax_amount", new TableInfo.Column("tax_amount", "TEXT", true, 0, null, 1));
                columns10.put("tax_percentage", new TableInfo.Column("tax_percentage", "REAL", true, 0, null, 1));
                columns10.put("tax_percentage_formatted", new TableInfo.Column("tax_percentage_formatted", "TEXT", false, 0, null, 1));
                columns10.put("tax_type", new TableInfo.Column("tax_type", "TEXT", true, 0, null, 1));
                columns10.put("tax_type_formatted", new TableInfo.Column("tax_type_formatted", "TEXT", false, 0, null, 1));
                columns10.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys10 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices10 = new HashSet<>(1);
                indices10.add(new TableInfo.Index("index_tax_organizationID_tax_id", true, Arrays.asList("organizationID", "tax_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo10 = new TableInfo("tax", columns10, foreignKeys10, indices10);
                TableInfo existing10 = TableInfo.read(db, "tax");
                if (!tableInfo10.equals(existing10)) {
                    return new RoomOpenHelper.ValidationResult(false, "tax(com.zoho.invoice.modules.newTax.kotlin.data.database.entity.TaxEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + existing10);
                }
                // tax_group_detail: id is expected NOT NULL at key position 1, even though the
                // unique rule lives in the three-column index.
                HashMap<String, TableInfo.Column> columns11 = new HashMap<>(4);
                columns11.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns11.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns11.put("tax_group_id", new TableInfo.Column("tax_group_id", "TEXT", true, 0, null, 1));
                columns11.put("tax_id", new TableInfo.Column("tax_id", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys11 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices11 = new HashSet<>(1);
                indices11.add(new TableInfo.Index("index_tax_group_detail_organizationID_tax_group_id_tax_id", true, Arrays.asList("organizationID", "tax_group_id", "tax_id"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo tableInfo11 = new TableInfo("tax_group_detail", columns11, foreignKeys11, indices11);
                TableInfo existing11 = TableInfo.read(db, "tax_group_detail");
                if (!tableInfo11.equals(existing11)) {
                    return new RoomOpenHelper.ValidationResult(false, "tax_group_detail(com.zoho.invoice.modules.newTax.kotlin.data.database.entity.TaxGroupDetailEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + existing11);
                }
                // expense_account: account_id is the key, and disable_tax and is_mileage are
                // expected as required integers.
                HashMap<String, TableInfo.Column> columns12 = new HashMap<>(7);
                columns12.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns12.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, 1));
                columns12.put("account_name", new TableInfo.Column("account_name", "TEXT", true, 0, null, 1));
                columns12.put("account_type", new TableInfo.Column("account_type", "TEXT", false, 0, null, 1));
                columns12.put("account_type_formatted", new TableInfo.Column("account_type_formatted", "TEXT", false, 0, null, 1));
                columns12.put("disable_tax", new TableInfo.Column("disable_tax", "INTEGER", true, 0, null, 1));
                columns12.put("is_mileage", new TableInfo.Column("is_mileage", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys12 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices12 = new HashSet<>(1);
                indices12.add(new TableInfo.Index("index_expense_account_organizationID_account_id", true, Arrays.asList("organizationID", "account_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo12 = new TableInfo("expense_account", columns12, foreignKeys12, indices12);
                TableInfo existing12 = TableInfo.read(db, "expense_account");
                if (!tableInfo12.equals(existing12)) {
                    return new RoomOpenHelper.ValidationResult(false, "expense_account(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.ExpenseAccountEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + existing12);
                }
                // paid_through_account: ten columns with account_id as the key.
                // associated_location_ids is expected NOT NULL, as in the CREATE statement.
                HashMap<String, TableInfo.Column> columns13 = new HashMap<>(10);
                columns13.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns13.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, 1));
                columns13.put("account_name", new TableInfo.Column("account_name", "TEXT", true, 0, null, 1));
                columns13.put("account_type", new TableInfo.Column("account_type", "TEXT", false, 0, null, 1));
                columns13.put("account_type_formatted", new TableInfo.Column("account_type_formatted", "TEXT", false, 0, null, 1));
                columns13.put("account_code", new TableInfo.Column("account_code", "TEXT", false, 0, null, 1));
                columns13.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, 1));
                columns13.put("currency_id", new TableInfo.Column("currency_id", "TEXT", true, 0, null, 1));
                columns13.put("associated_location_ids", new TableInfo.Column("associated_location_ids", "TEXT", true, 0, null, 1));
                columns13.put("disable_tax", new TableInfo.Column("disable_tax", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys13 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices13 = new HashSet<>(1);
                indices13.add(new TableInfo.Index("index_paid_through_account_organizationID_account_id", true, Arrays.asList("organizationID", "account_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo13 = new TableInfo("paid_through_account", columns13, foreignKeys13, indices13);
                TableInfo existing13 = TableInfo.read(db, "paid_through_account");
                if (!tableInfo13.equals(existing13)) {
                    return new RoomOpenHelper.ValidationResult(false, "paid_through_account(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.PaidThroughAccountEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + existing13);
                }
                // expense_line_item: line_item_id is expected nullable at key position 1, matching
                // an AUTOINCREMENT key declared without NOT NULL. Setting that flag to true here
                // alone would make every open fail validation.
                HashMap<String, TableInfo.Column> columns14 = new HashMap<>(17);
                columns14.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns14.put("line_item_id", new TableInfo.Column("line_item_id", "INTEGER", false, 1, null, 1));
                columns14.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, 1));
                columns14.put("account_name", new TableInfo.Column("account_name", "TEXT", true, 0, null, 1));
                columns14.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
                columns14.put("tax_id", new TableInfo.Column("tax_id", "TEXT", true, 0, null, 1));
                columns14.put("tax_name_formatted", new TableInfo.Column("tax_name_formatted", "TEXT", true, 0, null, 1));
                columns14.put("reverse_charge_tax_id", new TableInfo.Column("reverse_charge_tax_id", "TEXT", true, 0, null, 1));
                columns14.put("reverse_charge_tax_name_formatted", new TableInfo.Column("reverse_charge_tax_name_formatted", "TEXT", true, 0, null, 1));
                columns14.put("taxCategoryCode", new TableInfo.Column("taxCategoryCode", "TEXT", true, 0, null, 1));
                columns14.put("taxCategoryName", new TableInfo.Column("taxCategoryName", "TEXT", true, 0, null, 1));
                columns14.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                columns14.put("reporting_tags", new TableInfo.Column("reporting_tags", "TEXT", true, 0, null, 1));
                columns14.put("itc_eligibility", new TableInfo.Column("itc_eligibility", "TEXT", false, 0, null, 1));
                columns14.put("product_type", new TableInfo.Column("product_type", "TEXT", false, 0, null, 1));
                columns14.put("tax_exemption_code", new TableInfo.Column("tax_exemption_code", "TEXT", true, 0, null, 1));
                columns14.put("tax_exemption_id", new TableInfo.Column("tax_exemption_id", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys14 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices14 = new HashSet<>(1);
                indices14.add(new TableInfo.Index("index_expense_line_item_organizationID_line_item_id", true, Arrays.asList("organizationID", "line_item_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo14 = new TableInfo("expense_line_item", columns14, foreignKeys14, indices14);
                TableInfo existing14 = TableInfo.read(db, "expense_line_item");
                if (!tableInfo14.equals(existing14)) {
                    return new RoomOpenHelper.ValidationResult(false, "expense_line_item(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.ExpenseLineItemEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + existing14);
                }
                // reporting_tag: has no foreign keys of its own. It is the parent checked in the
                // next block.
                HashMap<String, TableInfo.Column> columns15 = new HashMap<>(5);
                columns15.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns15.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 1, null, 1));
                columns15.put("tag_name", new TableInfo.Column("tag_name", "TEXT", true, 0, null, 1));
                columns15.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
                columns15.put("is_tag_mandatory", new TableInfo.Column("is_tag_mandatory", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys15 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices15 = new HashSet<>(1);
                indices15.add(new TableInfo.Index("index_reporting_tag_organizationID_tag_id", true, Arrays.asList("organizationID", "tag_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo15 = new TableInfo("reporting_tag", columns15, foreignKeys15, indices15);
                TableInfo existing15 = TableInfo.read(db, "reporting_tag");
                if (!tableInfo15.equals(existing15)) {
                    return new RoomOpenHelper.ValidationResult(false, "reporting_tag(com.zoho.invoice.modules.reportingTags.kotlin.data.database.entity.ReportingTagEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + existing15);
                }
                // reporting_tag_option: tag_option_id is the key, and one foreign key and one
                // three-column unique index are expected.
                HashMap<String, TableInfo.Column> columns16 = new HashMap<>(5);
                columns16.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns16.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 0, null, 1));
                columns16.put("tag_option_id", new TableInfo.Column("tag_option_id", "TEXT", true, 1, null, 1));
                columns16.put("tag_option_name", new TableInfo.Column("tag_option_name", "TEXT", true, 0, null, 1));
                columns16.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys16 = new HashSet<>(1);
                // ForeignKey takes the referenced table, the on-delete action, the on-update
                // action, the local columns and the referenced columns. CASCADE then NO ACTION
                // therefore matches ON DELETE CASCADE and ON UPDATE NO ACTION, even though the SQL
                // writes ON UPDATE first.
                foreignKeys16.add(new TableInfo.ForeignKey("reporting_tag", "CASCADE", "NO ACTION", Arrays.asList("tag_id"), Arrays.asList("tag_id")));
                HashSet<TableInfo.Index> indices16 = new HashSet<>(1);
                indices16.add(new TableInfo.Index("index_reporting_tag_option_organizationID_tag_id_tag_option_id", true, Arrays.asList("organizationID", "tag_id", "tag_option_id"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo tableInfo16 = new TableInfo("reporting_tag_option", columns16, foreignKeys16, indices16);
                TableInfo existing16 = TableInfo.read(db, "reporting_tag_option");
                if (!tableInfo16.equals(existing16)) {
                    return new RoomOpenHelper.ValidationResult(false, "reporting_tag_option(com.zoho.invoice.modules.reportingTags.kotlin.data.database.entity.ReportingTagOptionEntity).\n Expected:\n" + tableInfo16 + "\n Found:\n" + existing16);
                }
                // reporting_tag_dependents: custom_id at position 1 and dependent_tag_id at
                // position 2 match PRIMARY KEY(custom_id, dependent_tag_id). No index is expected.
                HashMap<String, TableInfo.Column> columns17 = new HashMap<>(3);
                columns17.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, 1));
                columns17.put("custom_id", new TableInfo.Column("custom_id", "INTEGER", true, 1, null, 1));
                columns17.put("dependent_tag_id", new TableInfo.Column("dependent_tag_id", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys17 = new HashSet<>(1);
                // Both actions are CASCADE, matching ON UPDATE CASCADE ON DELETE CASCADE in the
                // CREATE statement.
                foreignKeys17.add(new TableInfo.ForeignKey("module_reporting_tag_details", "CASCADE", "CASCADE", Arrays.asList("custom_id"), Arrays.asList("custom_id")));
                HashSet<TableInfo.Index> indices17 = new HashSet<>(0);
                TableInfo tableInfo17 = new TableInfo("reporting_tag_dependents", columns17, foreignKeys17, indices17);
                TableInfo existing17 = TableInfo.read(db, "reporting_tag_dependents");
                if (!tableInfo17.equals(existing17)) {
                    return new RoomOpenHelper.ValidationResult(false, "reporting_tag_dependents(com.zoho.invoice.modules.reportingTags.kotlin.data.database.entity.ReportingTagDependentsEntity).\n Expected:\n" + tableInfo17 + "\n Found:\n" + existing17);
                }
                // module_reporting_tag_details: checked after its dependent table. The order does
                // not matter here, since each block only reads the schema.
                HashMap<String, TableInfo.Column> columns18 = new HashMap<>(7);
                columns18.put("custom_id", new TableInfo.Column("custom_id", "INTEGER", true, 1, null, 1));
                columns18.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, 1));
                columns18.put("tag_id", new TableInfo.Column("tag_id", "TEXT", false, 0, null, 1));
                columns18.put("module_name", new TableInfo.Column("module_name", "TEXT", false, 0, null, 1));
                columns18.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns18.put("is_location_filter_configured", new TableInfo.Column("is_location_filter_configured", "INTEGER", false, 0, null, 1));
                columns18.put("is_tag_mandatory", new TableInfo.Column("is_tag_mandatory", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys18 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices18 = new HashSet<>(0);
                TableInfo tableInfo18 = new TableInfo("module_reporting_tag_details", columns18, foreignKeys18, indices18);
                TableInfo existing18 = TableInfo.read(db, "module_reporting_tag_details");
                if (!tableInfo18.equals(existing18)) {
                    return new RoomOpenHelper.ValidationResult(false, "module_reporting_tag_details(com.zoho.invoice.modules.reportingTags.kotlin.data.database.entity.ModuleReportingTagDetailsEntity).\n Expected:\n" + tableInfo18 + "\n Found:\n" + existing18);
                }
                // employee: employee_id at key position 1, and name_formatted the only nullable
                // column.
                HashMap<String, TableInfo.Column> columns19 = new HashMap<>(5);
                columns19.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns19.put("employee_id", new TableInfo.Column("employee_id", "TEXT", true, 1, null, 1));
                columns19.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columns19.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                columns19.put("name_formatted", new TableInfo.Column("name_formatted", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys19 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices19 = new HashSet<>(1);
                indices19.add(new TableInfo.Index("index_employee_organizationID_employee_id", true, Arrays.asList("organizationID", "employee_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo19 = new TableInfo("employee", columns19, foreignKeys19, indices19);
                TableInfo existing19 = TableInfo.read(db, "employee");
                if (!tableInfo19.equals(existing19)) {
                    return new RoomOpenHelper.ValidationResult(false, "employee(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.EmployeeEntity).\n Expected:\n" + tableInfo19 + "\n Found:\n" + existing19);
                }
                // tax_exemption: all three columns are required, with taxExemptionId as the key.
                HashMap<String, TableInfo.Column> columns20 = new HashMap<>(3);
                columns20.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns20.put("taxExemptionId", new TableInfo.Column("taxExemptionId", "TEXT", true, 1, null, 1));
                columns20.put("taxExemptionCode", new TableInfo.Column("taxExemptionCode", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys20 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices20 = new HashSet<>(1);
                indices20.add(new TableInfo.Index("index_tax_exemption_organizationID_taxExemptionId", true, Arrays.asList("organizationID", "taxExemptionId"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo20 = new TableInfo("tax_exemption", columns20, foreignKeys20, indices20);
                TableInfo existing20 = TableInfo.read(db, "tax_exemption");
                if (!tableInfo20.equals(existing20)) {
                    return new RoomOpenHelper.ValidationResult(false, "tax_exemption(com.zoho.invoice.modules.newTax.kotlin.data.database.entity.TaxExemptionEntity).\n Expected:\n" + tableInfo20 + "\n Found:\n" + existing20);
                }
                // exchange_rate: exchange_rate_id is the key, and no indices or foreign keys are
                // expected.
                HashMap<String, TableInfo.Column> columns21 = new HashMap<>(9);
                columns21.put("exchange_rate_id", new TableInfo.Column("exchange_rate_id", "TEXT", true, 1, null, 1));
                columns21.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, 1));
                columns21.put("currency_id", new TableInfo.Column("currency_id", "TEXT", false, 0, null, 1));
                columns21.put("base_currency_id", new TableInfo.Column("base_currency_id", "TEXT", false, 0, null, 1));
                columns21.put("is_current_rate", new TableInfo.Column("is_current_rate", "INTEGER", true, 0, null, 1));
                columns21.put("rate", new TableInfo.Column("rate", "TEXT", true, 0, null, 1));
                columns21.put("rate_formatted", new TableInfo.Column("rate_formatted", "TEXT", false, 0, null, 1));
                columns21.put("effective_date", new TableInfo.Column("effective_date", "TEXT", false, 0, null, 1));
                columns21.put("effective_date_formatted", new TableInfo.Column("effective_date_formatted", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys21 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices21 = new HashSet<>(0);
                TableInfo tableInfo21 = new TableInfo("exchange_rate", columns21, foreignKeys21, indices21);
                TableInfo existing21 = TableInfo.read(db, "exchange_rate");
                if (!tableInfo21.equals(existing21)) {
                    return new RoomOpenHelper.ValidationResult(false, "exchange_rate(com.zoho.invoice.modules.currency.kotlin.data.database.entity.ExchangeRateEntity).\n Expected:\n" + tableInfo21 + "\n Found:\n" + existing21);
                }
                // chart_of_account_type: a text id key and two required integer flags.
                HashMap<String, TableInfo.Column> columns22 = new HashMap<>(8);
                columns22.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columns22.put("account_group", new TableInfo.Column("account_group", "TEXT", false, 0, null, 1));
                columns22.put("account_group_formatted", new TableInfo.Column("account_group_formatted", "TEXT", false, 0, null, 1));
                columns22.put("can_enable_in_ze", new TableInfo.Column("can_enable_in_ze", "INTEGER", true, 0, null, 1));
                columns22.put("is_sub_account_allowed", new TableInfo.Column("is_sub_account_allowed", "INTEGER", true, 0, null, 1));
                columns22.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                columns22.put("account_type", new TableInfo.Column("account_type", "TEXT", false, 0, null, 1));
                columns22.put("account_type_formatted", new TableInfo.Column("account_type_formatted", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys22 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices22 = new HashSet<>(0);
                TableInfo tableInfo22 = new TableInfo("chart_of_account_type", columns22, foreignKeys22, indices22);
                TableInfo existing22 = TableInfo.read(db, "chart_of_account_type");
                if (!tableInfo22.equals(existing22)) {
                    return new RoomOpenHelper.ValidationResult(false, "chart_of_account_type(com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model.ChartOfAccountTypeItem).\n Expected:\n" + tableInfo22 + "\n Found:\n" + existing22);
                }
                // account_list_entity: account_id is the key, and depth and is_standalone_account
                // are required.
                HashMap<String, TableInfo.Column> columns23 = new HashMap<>(10);
                columns23.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, 1));
                columns23.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, null, 1));
                columns23.put("account_type", new TableInfo.Column("account_type", "TEXT", false, 0, null, 1));
                columns23.put("account_type_formatted", new TableInfo.Column("account_type_formatted", "TEXT", false, 0, null, 1));
                columns23.put("account_code", new TableInfo.Column("account_code", "TEXT", false, 0, null, 1));
                columns23.put("account_group", new TableInfo.Column("account_group", "TEXT", false, 0, null, 1));
                columns23.put("is_standalone_account", new TableInfo.Column("is_standalone_account", "INTEGER", true, 0, null, 1));
                columns23.put("parent_account_id", new TableInfo.Column("parent_account_id", "TEXT", false, 0, null, 1));
                columns23.put("parent_account_name", new TableInfo.Column("parent_account_name", "TEXT", false, 0, null, 1));
                columns23.put("depth", new TableInfo.Column("depth", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys23 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices23 = new HashSet<>(0);
                TableInfo tableInfo23 = new TableInfo("account_list_entity", columns23, foreignKeys23, indices23);
                TableInfo existing23 = TableInfo.read(db, "account_list_entity");
                if (!tableInfo23.equals(existing23)) {
                    return new RoomOpenHelper.ValidationResult(false, "account_list_entity(com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model.ChartOfAccountListItem).\n Expected:\n" + tableInfo23 + "\n Found:\n" + existing23);
                }
                // custom_modules: module_id is the key, with two required integer flags.
                HashMap<String, TableInfo.Column> columns24 = new HashMap<>(5);
                columns24.put("module_id", new TableInfo.Column("module_id", "TEXT", true, 1, null, 1));
                columns24.put("api_name", new TableInfo.Column("api_name", "TEXT", false, 0, null, 1));
                columns24.put("plural_name", new TableInfo.Column("plural_name", "TEXT", false, 0, null, 1));
                columns24.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
                columns24.put("can_show_in_tab_menu", new TableInfo.Column("can_show_in_tab_menu", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys24 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices24 = new HashSet<>(0);
                TableInfo tableInfo24 = new TableInfo("custom_modules", columns24, foreignKeys24, indices24);
                TableInfo existing24 = TableInfo.read(db, "custom_modules");
                if (!tableInfo24.equals(existing24)) {
                    return new RoomOpenHelper.ValidationResult(false, "custom_modules(com.zoho.invoice.model.organization.metaparams.CustomModule).\n Expected:\n" + tableInfo24 + "\n Found:\n" + existing24);
                }
                // tax_treatment: organizationID, code and value hold key positions 1, 2 and 3, and
                // code is expected as INTEGER.
                HashMap<String, TableInfo.Column> columns25 = new HashMap<>(4);
                columns25.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 1, null, 1));
                columns25.put("code", new TableInfo.Column("code", "INTEGER", true, 2, null, 1));
                columns25.put("value", new TableInfo.Column("value", "TEXT", true, 3, null, 1));
                columns25.put("value_formatted", new TableInfo.Column("value_formatted", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys25 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices25 = new HashSet<>(1);
                indices25.add(new TableInfo.Index("index_tax_treatment_organizationID_code_value", true, Arrays.asList("organizationID", "code", "value"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo tableInfo25 = new TableInfo("tax_treatment", columns25, foreignKeys25, indices25);
                TableInfo existing25 = TableInfo.read(db, "tax_treatment");
                if (!tableInfo25.equals(existing25)) {
                    return new RoomOpenHelper.ValidationResult(false, "tax_treatment(com.zoho.invoice.modules.newTax.kotlin.data.database.entity.TaxTreatmentEntity).\n Expected:\n" + tableInfo25 + "\n Found:\n" + existing25);
                }
                // tax_registration: tax_registration_id at position 1, with every column other
                // than the two keys nullable.
                HashMap<String, TableInfo.Column> columns26 = new HashMap<>(13);
                columns26.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 0, null, 1));
                columns26.put("tax_registration_id", new TableInfo.Column("tax_registration_id", "TEXT", true, 1, null, 1));
                columns26.put("jurisdiction", new TableInfo.Column("jurisdiction", "TEXT", false, 0, null, 1));
                columns26.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns26.put("type_formatted", new TableInfo.Column("type_formatted", "TEXT", false, 0, null, 1));
                columns26.put("tax_reg_no", new TableInfo.Column("tax_reg_no", "TEXT", false, 0, null, 1));
                columns26.put("tax_reg_label", new TableInfo.Column("tax_reg_label", "TEXT", false, 0, null, 1));
                columns26.put("tax_registered_date", new TableInfo.Column("tax_registered_date", "TEXT", false, 0, null, 1));
                columns26.put("tax_registered_date_formatted", new TableInfo.Column("tax_registered_date_formatted", "TEXT", false, 0, null, 1));
                columns26.put("is_tax_registered", new TableInfo.Column("is_tax_registered", "INTEGER", false, 0, null, 1));
                columns26.put("tax_deregistered_date", new TableInfo.Column("tax_deregistered_date", "TEXT", false, 0, null, 1));
                columns26.put("tax_deregistered_date_formatted", new TableInfo.Column("tax_deregistered_date_formatted", "TEXT", false, 0, null, 1));
                columns26.put("tax_reg_status", new TableInfo.Column("tax_reg_status", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys26 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices26 = new HashSet<>(1);
                indices26.add(new TableInfo.Index("index_tax_registration_organizationID_tax_registration_id", true, Arrays.asList("organizationID", "tax_registration_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo26 = new TableInfo("tax_registration", columns26, foreignKeys26, indices26);
                TableInfo existing26 = TableInfo.read(db, "tax_registration");
                if (!tableInfo26.equals(existing26)) {
                    return new RoomOpenHelper.ValidationResult(false, "tax_registration(com.zoho.invoice.modules.taxRegistration.kotlin.data.database.entity.TaxRegistrationEntity).\n Expected:\n" + tableInfo26 + "\n Found:\n" + existing26);
                }
                // tax_info: tax_info_id is the key, and is_primary the only other required column.
                HashMap<String, TableInfo.Column> columns27 = new HashMap<>(5);
                columns27.put("tax_info_id", new TableInfo.Column("tax_info_id", "TEXT", true, 1, null, 1));
                columns27.put("tax_registration_no", new TableInfo.Column("tax_registration_no", "TEXT", false, 0, null, 1));
                columns27.put("trader_name", new TableInfo.Column("trader_name", "TEXT", false, 0, null, 1));
                columns27.put("legal_name", new TableInfo.Column("legal_name", "TEXT", false, 0, null, 1));
                columns27.put("is_primary", new TableInfo.Column("is_primary", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys27 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices27 = new HashSet<>(0);
                TableInfo tableInfo27 = new TableInfo("tax_info", columns27, foreignKeys27, indices27);
                TableInfo existing27 = TableInfo.read(db, "tax_info");
                if (!tableInfo27.equals(existing27)) {
                    return new RoomOpenHelper.ValidationResult(false, "tax_info(com.zoho.invoice.modules.taxInfo.TaxInfo).\n Expected:\n" + tableInfo27 + "\n Found:\n" + existing27);
                }
                // place_of_supply: organizationID and country_code at positions 1 and 2, and
                // country nullable.
                HashMap<String, TableInfo.Column> columns28 = new HashMap<>(3);
                columns28.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 1, null, 1));
                columns28.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 2, null, 1));
                columns28.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys28 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices28 = new HashSet<>(1);
                indices28.add(new TableInfo.Index("index_place_of_supply_organizationID_country_code", true, Arrays.asList("organizationID", "country_code"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo28 = new TableInfo("place_of_supply", columns28, foreignKeys28, indices28);
                TableInfo existing28 = TableInfo.read(db, "place_of_supply");
                if (!tableInfo28.equals(existing28)) {
                    return new RoomOpenHelper.ValidationResult(false, "place_of_supply(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.PlaceOfSupplyEntity).\n Expected:\n" + tableInfo28 + "\n Found:\n" + existing28);
                }
                // expense_states: organizationID and id at positions 1 and 2, matching its
                // composite key.
                HashMap<String, TableInfo.Column> columns29 = new HashMap<>(3);
                columns29.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 1, null, 1));
                columns29.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
                columns29.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys29 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices29 = new HashSet<>(1);
                indices29.add(new TableInfo.Index("index_expense_states_organizationID_id", true, Arrays.asList("organizationID", "id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo29 = new TableInfo("expense_states", columns29, foreignKeys29, indices29);
                TableInfo existing29 = TableInfo.read(db, "expense_states");
                if (!tableInfo29.equals(existing29)) {
                    return new RoomOpenHelper.ValidationResult(false, "expense_states(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.StatesEntity).\n Expected:\n" + tableInfo29 + "\n Found:\n" + existing29);
                }
                // Reached only when all 29 tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7ecf3c26690cf11932a06174bdf9e988", "e930055e83cc3af01daf6e75ae492f44");
        // The actual helper comes from the factory in the configuration. It is given the context,
        // the file name and RoomOpenHelper as its callback, so create, upgrade and open events
        // reach the delegate above. A null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(openHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Returns the single DashboardCacheDao_Impl for this database, built on first use with
     * double-checked locking.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final DashboardCacheDao getDashboardCacheDao() {
        // Fast path: once the volatile field is set, every later call returns it without taking
        // the lock.
        if (this._dashboardCacheDao != null) {
            return this._dashboardCacheDao;
        }
        DashboardCacheDao_Impl dashboardCacheDao;
        // Every getter in this class locks this same database object, so first creations of
        // different DAOs wait for one another briefly.
        synchronized (this) {
            // Checked again under the lock, because another thread may have created the DAO
            // between the unlocked check and entering this block. Without this check, two
            // instances could be built, and a caller could get one that is not the cached one.
            if (this._dashboardCacheDao == null) {
                this._dashboardCacheDao = new DashboardCacheDao_Impl(this);
            }
            // Read into a local while holding the lock, so the value returned is the one this
            // thread saw under it.
            dashboardCacheDao = this._dashboardCacheDao;
        }
        return dashboardCacheDao;
    }

    /**
     * Same lazy pattern for ChartOfAccountsDao_Impl. The first call passes this database to its
     * constructor, and later calls reuse that instance.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final ChartOfAccountsDao getChartOfAccountsDao() {
        if (this._chartOfAccountsDao != null) {
            return this._chartOfAccountsDao;
        }
        ChartOfAccountsDao_Impl chartOfAccountsDao;
        synchronized (this) {
            if (this._chartOfAccountsDao == null) {
                this._chartOfAccountsDao = new ChartOfAccountsDao_Impl(this);
            }
            chartOfAccountsDao = this._chartOfAccountsDao;
        }
        return chartOfAccountsDao;
    }

    /**
     * Lazily builds the ChartOfAccountTypeDaoImpl once, under the shared lock on this database.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final ChartOfAccountTypeDao getChartOfAccountTypeDao() {
        if (this._chartOfAccountTypeDao != null) {
            return this._chartOfAccountTypeDao;
        }
        ChartOfAccountTypeDaoImpl chartOfAccountTypeDao;
        synchronized (this) {
            if (this._chartOfAccountTypeDao == null) {
                this._chartOfAccountTypeDao = new ChartOfAccountTypeDaoImpl(this);
            }
            chartOfAccountTypeDao = this._chartOfAccountTypeDao;
        }
        return chartOfAccountTypeDao;
    }

    /**
     * Returns the cached AddressDao_Impl, creating it on the first call.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final AddressDao getAddressDao() {
        if (this._addressDao != null) {
            return this._addressDao;
        }
        AddressDao_Impl addressDao;
        synchronized (this) {
            if (this._addressDao == null) {
                this._addressDao = new AddressDao_Impl(this);
            }
            addressDao = this._addressDao;
        }
        return addressDao;
    }

    /**
     * Returns the cached CurrencyDao_Impl, creating it under the lock on the first call.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final CurrencyDao getCurrencyDao() {
        if (this._currencyDao != null) {
            return this._currencyDao;
        }
        CurrencyDao_Impl currencyDao;
        synchronized (this) {
            if (this._currencyDao == null) {
                this._currencyDao = new CurrencyDao_Impl(this);
            }
            currencyDao = this._currencyDao;
        }
        return currencyDao;
    }

    /**
     * Lazily creates the CustomModuleDao_Impl once per database object.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final CustomModuleDao getCustomModuleDao() {
        if (this._customModuleDao != null) {
            return this._customModuleDao;
        }
        CustomModuleDao_Impl customModuleDao;
        synchronized (this) {
            if (this._customModuleDao == null) {
                this._customModuleDao = new CustomModuleDao_Impl(this);
            }
            customModuleDao = this._customModuleDao;
        }
        return customModuleDao;
    }

    /**
     * Returns the cached ExpenseDao_Impl, creating it under the shared lock on first use.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final ExpenseDao getExpenseDao() {
        if (this._expenseDao != null) {
            return this._expenseDao;
        }
        ExpenseDao_Impl expenseDao;
        synchronized (this) {
            if (this._expenseDao == null) {
                this._expenseDao = new ExpenseDao_Impl(this);
            }
            expenseDao = this._expenseDao;
        }
        return expenseDao;
    }

    /**
     * No auto migrations are declared, so a new empty list is returned each time and the given
     * spec map is not read.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * No auto migration needs a spec class, so the set is empty.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Maps each DAO interface to the type converter classes it needs. Every entry shares one
     * immutable empty list, so none of these DAOs requires a converter from the builder, and
     * adding to that list would throw UnsupportedOperationException.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        List<Class<?>> noConverters = Collections.emptyList();
        typeConverters.put(DashboardCacheDao.class, noConverters);
        typeConverters.put(SpinnerDao.class, noConverters);
        typeConverters.put(AddressDao.class, noConverters);
        typeConverters.put(StatesDao.class, noConverters);
        typeConverters.put(TransporterDao.class, noConverters);
        typeConverters.put(EWayBillLineItemDao.class, noConverters);
        typeConverters.put(SupportPanelTicketDao.class, noConverters);
        typeConverters.put(RemoteKeysDao.class, noConverters);
        typeConverters.put(CurrencyDao.class, noConverters);
        typeConverters.put(TaxDao.class, noConverters);
        typeConverters.put(ExpenseDao.class, noConverters);
        typeConverters.put(ExpenseDetailsDao.class, noConverters);
        typeConverters.put(ReportingTagDao.class, noConverters);
        typeConverters.put(ReportingTagOptionDao.class, noConverters);
        typeConverters.put(ReportingTagDependentsDao.class, noConverters);
        typeConverters.put(ModuleReportingTagDetailsDao.class, noConverters);
        typeConverters.put(ChartOfAccountTypeDao.class, noConverters);
        typeConverters.put(ChartOfAccountsDao.class, noConverters);
        typeConverters.put(CustomModuleDao.class, noConverters);
        typeConverters.put(TaxRegistrationDao.class, noConverters);
        typeConverters.put(TaxInfoDao.class, noConverters);
        return typeConverters;
    }

    /**
     * Returns the cached ExpenseDetailsDao_Impl, creating it on the first call.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final ExpenseDetailsDao getExpenseDetailsDao() {
        if (this._expenseDetailsDao != null) {
            return this._expenseDetailsDao;
        }
        ExpenseDetailsDao_Impl expenseDetailsDao;
        synchronized (this) {
            if (this._expenseDetailsDao == null) {
                this._expenseDetailsDao = new ExpenseDetailsDao_Impl(this);
            }
            expenseDetailsDao = this._expenseDetailsDao;
        }
        return expenseDetailsDao;
    }

    /**
     * Lazily creates the EWayBillLineItemDao_Impl once, with the same double check as the other
     * getters.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final EWayBillLineItemDao getEWayBillLineItemDao() {
        if (this._eWayBillLineItemDao != null) {
            return this._eWayBillLineItemDao;
        }
        EWayBillLineItemDao_Impl eWayBillLineItemDao;
        synchronized (this) {
            if (this._eWayBillLineItemDao == null) {
                this._eWayBillLineItemDao = new EWayBillLineItemDao_Impl(this);
            }
            eWayBillLineItemDao = this._eWayBillLineItemDao;
        }
        return eWayBillLineItemDao;
    }

    /**
     * Returns the cached ReportingTagOptionDao_Impl, creating it under the lock on first use.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final ReportingTagOptionDao getReportingTagOptionDao() {
        if (this._reportingTagOptionDao != null) {
            return this._reportingTagOptionDao;
        }
        ReportingTagOptionDao_Impl reportingTagOptionDao;
        synchronized (this) {
            if (this._reportingTagOptionDao == null) {
                this._reportingTagOptionDao = new ReportingTagOptionDao_Impl(this);
            }
            reportingTagOptionDao = this._reportingTagOptionDao;
        }
        return reportingTagOptionDao;
    }

    /**
     * Lazily creates the ReportingTagDao_Impl once per database object.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final ReportingTagDao getReportingTagDao() {
        if (this._reportingTagDao != null) {
            return this._reportingTagDao;
        }
        ReportingTagDao_Impl reportingTagDao;
        synchronized (this) {
            if (this._reportingTagDao == null) {
                this._reportingTagDao = new ReportingTagDao_Impl(this);
            }
            reportingTagDao = this._reportingTagDao;
        }
        return reportingTagDao;
    }

    /**
     * Returns the cached ReportingTagDependentsDao_Impl, building it on the first call.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final ReportingTagDependentsDao getReportingTagDependentsDao() {
        if (this._reportingTagDependentsDao != null) {
            return this._reportingTagDependentsDao;
        }
        ReportingTagDependentsDao_Impl reportingTagDependentsDao;
        synchronized (this) {
            if (this._reportingTagDependentsDao == null) {
                this._reportingTagDependentsDao = new ReportingTagDependentsDao_Impl(this);
            }
            reportingTagDependentsDao = this._reportingTagDependentsDao;
        }
        return reportingTagDependentsDao;
    }

    /**
     * Lazily creates the SpinnerDao_Impl once, under the shared lock.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final SpinnerDao getSpinnerDao() {
        if (this._spinnerDao != null) {
            return this._spinnerDao;
        }
        SpinnerDao_Impl spinnerDao;
        synchronized (this) {
            if (this._spinnerDao == null) {
                this._spinnerDao = new SpinnerDao_Impl(this);
            }
            spinnerDao = this._spinnerDao;
        }
        return spinnerDao;
    }

    /**
     * Returns the cached StatesDao_Impl, creating it on first use.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final StatesDao getStatesDao() {
        if (this._statesDao != null) {
            return this._statesDao;
        }
        StatesDao_Impl statesDao;
        synchronized (this) {
            if (this._statesDao == null) {
                this._statesDao = new StatesDao_Impl(this);
            }
            statesDao = this._statesDao;
        }
        return statesDao;
    }

    /**
     * Lazily creates the TaxDao_Impl once per database object.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final TaxDao getTaxDao() {
        if (this._taxDao != null) {
            return this._taxDao;
        }
        TaxDao_Impl taxDao;
        synchronized (this) {
            if (this._taxDao == null) {
                this._taxDao = new TaxDao_Impl(this);
            }
            taxDao = this._taxDao;
        }
        return taxDao;
    }

    /**
     * Returns the cached TaxInfoDao_Impl, creating it under the lock on the first call.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final TaxInfoDao getTaxInfoDao() {
        if (this._taxInfoDao != null) {
            return this._taxInfoDao;
        }
        TaxInfoDao_Impl taxInfoDao;
        synchronized (this) {
            if (this._taxInfoDao == null) {
                this._taxInfoDao = new TaxInfoDao_Impl(this);
            }
            taxInfoDao = this._taxInfoDao;
        }
        return taxInfoDao;
    }

    /**
     * Lazily creates the TaxRegistrationDao_Impl once, with the same double check.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final TaxRegistrationDao getTaxRegistrationDao() {
        if (this._taxRegistrationDao != null) {
            return this._taxRegistrationDao;
        }
        TaxRegistrationDao_Impl taxRegistrationDao;
        synchronized (this) {
            if (this._taxRegistrationDao == null) {
                this._taxRegistrationDao = new TaxRegistrationDao_Impl(this);
            }
            taxRegistrationDao = this._taxRegistrationDao;
        }
        return taxRegistrationDao;
    }

    /**
     * Returns the cached ModuleReportingTagDetailsDao_Impl, building it on first use.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final ModuleReportingTagDetailsDao getModuleReportingTagDetailsDao() {
        if (this._moduleReportingTagDetailsDao != null) {
            return this._moduleReportingTagDetailsDao;
        }
        ModuleReportingTagDetailsDao_Impl moduleReportingTagDetailsDao;
        synchronized (this) {
            if (this._moduleReportingTagDetailsDao == null) {
                this._moduleReportingTagDetailsDao = new ModuleReportingTagDetailsDao_Impl(this);
            }
            moduleReportingTagDetailsDao = this._moduleReportingTagDetailsDao;
        }
        return moduleReportingTagDetailsDao;
    }

    /**
     * Lazily creates the TransporterDao_Impl once per database object, under the shared lock.
     */
    @Override // com.zoho.core.database.CommonRoomDatabase
    public final TransporterDao getTransporterDao() {
        if (this._transporterDao != null) {
            return this._transporterDao;
        }
        TransporterDao_Impl transporterDao;
        synchronized (this) {
            if (this._transporterDao == null) {
                this._transporterDao = new TransporterDao_Impl(this);
            }
            transporterDao = this._transporterDao;
        }
        return transporterDao;
    }
}
