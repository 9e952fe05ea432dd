/*
 * Declares a cache accessor whose implementer supplies the raw operations: cursor and object
 * reads, queries by URI, row and list writes, and table clears. The default methods build on those
 * operations. The many read names turn caller nulls into empty strings or empty arrays and convert
 * caller maps with asDataHash, so the abstract reads always get non-null selection, arguments and
 * order. The companion's static forms take the accessor as their first argument and forward to its
 * instance methods, mostly queryList. The clean methods walk table names from
 * DatabaseHelper.TABLES and LIST_CACHE_TABLES and clear each table's URI in turn.
 */
package com.zoho.invoice.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.zoho.invoice.model.organization.metaparams.CustomModule
import com.zoho.invoice.provider.DatabaseHelper
import com.zoho.invoice.provider.ProviderContracts

/**
 * Reads and writes the local cache (the tables of [DatabaseHelper], through the content provider)
 * by entity name. The app's accessor is database.DatabaseAccessor; the entity-specific reads live
 * there. The callers name the same reads in several ways, so each of those names is kept here and
 * hands on to [getObjectArrayFromDB], [getObjectFromDB], [getCursorFromDB], [updateRowsInDB] or
 * [updateObjectArrayInDB].
 */
@Suppress("UNCHECKED_CAST")
interface CommonDatabaseAccessor {

    val mContext: Context

    /** The organization whose rows are read and written. */
    val mOrgID: String

    fun checkPageContext(entity: String?): Boolean

    fun checkPageContextBasedOnEntityAndSubEntity(entity: String?, subEntity: Array<String>?): Boolean

    /**
     * Each clean method below calls this once per table, with a null selection, null args and the
     * URI that ProviderContracts.uriFor builds from the table name; which rows go is left to the
     * implementer.
     */
    fun clearFullTable(uri: Uri, selection: String?, selectionArgs: Array<out String>?)

    fun clearRowsInTable(module: String, uri: Uri, entityID: String, dataHash: HashMap<String, Any?>?): Boolean

    fun clearTable(uri: Uri, selection: String?, selectionArgs: Array<out String>?)

    /**
     * The defaults are empty values, not nulls; getCursor and queryCursor map caller nulls onto
     * them, so selection and orderBy arrive as strings through those wrappers.
     */
    fun getCursorFromDB(entity: String, selection: String = "", selectionArgs: Array<out String> = emptyArray(), orderBy: String = "", uri: Uri? = null, dataHash: HashMap<String, Any?>? = null): Cursor?

    fun getLoadMorePage(entityName: String?): Int

    /**
     * fetchObject, getObject, queryRecord and getValueForKey all land here; a null entityID from
     * any of them arrives as an empty string.
     */
    fun getObjectFromDB(entity: String, selection: String = "", selectionArgs: Array<out String> = emptyArray(), orderBy: String = "", entityID: String = "", dataHash: HashMap<String, Any?>? = null): Any?

    fun getQueryStringForINArg(argCount: Int): String

    /**
     * The default custom_modules read calls this with null projection and sort; a null cursor from
     * here makes that read return null instead of an empty list.
     */
    fun getRows(uri: Uri, items: Array<out String>?, where: String?, selectionValues: Array<out String>?, sortOrder: String?): Cursor?

    fun hasMorePage(entityName: String?): Boolean

    fun insertObjectArrayInDB(entity: String, map: HashMap<String, Any?>?): Boolean?

    fun update(uri: Uri, values: ContentValues, where: String?, selectionArgs: Array<out String>?)

    /**
     * insertList, insertCustomFields, saveColumns and the static saveFields write through here;
     * those that take additionalInfo turn a null one into an empty string, and only
     * insertCustomFields passes a data hash.
     */
    fun updateObjectArrayInDB(entity: String, data: ArrayList<*>, additionalInfo: String = "", dataHash: HashMap<String, Any?>? = null): Boolean

    fun updateObjectInDB(entity: String, data: Any?, dataHash: HashMap<String, Any?>? = null): Boolean

    /**
     * updateEntity and the static updateEntityRecords return this Boolean unchanged.
     */
    fun updateRowsInDB(transaction: Any, module: String, uri: Uri? = null, entityID: String? = null, source: String? = null, dataHash: HashMap<String, Any?>? = null): Boolean

    /**
     * The stored list of an entity for the organization. Entities that no accessor reads come back
     * as null.
     */
    fun getObjectArrayFromDB(entity: String, selection: String = "", selectionArgs: Array<out String> = emptyArray(), projections: Array<out String>? = null, orderBy: String = "", additionalArgValue: String? = null, dataHash: HashMap<String, Any?>? = null): ArrayList<*>? =
        when (entity) {
            "custom_modules" -> getRows(ProviderContracts.CustomModules.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)?.use { cursor ->
                ArrayList<CustomModule>(cursor.count).apply {
                    // moveToNext returns false past the last row, so a cursor with 3 rows gives 3
                    // modules and an empty cursor gives an empty list, not null; use closes the
                    // cursor when the loop ends or throws.
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                        // missing; a null module column becomes an empty module_id, while api_name
                        // and plural_name are passed as read.
                        add(CustomModule(
                            module_id = cursor.getString(cursor.getColumnIndexOrThrow("module")) ?: "",
                            api_name = cursor.getString(cursor.getColumnIndexOrThrow("api_name")),
                            plural_name = cursor.getString(cursor.getColumnIndexOrThrow("plural_name"))
                        ))
                    }
                }
            }
            else -> null
        }

    /** Empties the list caches (the rows that list screens reload from the server). */
    fun cleanDBCache() {
        // setOf keeps insertion order, so the tables are cleared in the order LIST_CACHE_TABLES
        // lists them, one provider call each.
        for (table in LIST_CACHE_TABLES) {
            clearFullTable(ProviderContracts.uriFor(table), null, null)
        }
    }

    /** Empties every table of the local cache. */
    fun cleanFullDB(isLogout: Boolean) {
        // Walks every key of DatabaseHelper.TABLES, list caches included, so it covers the tables
        // of both cleanDBCache and cleanNonCacheDB.
        for (table in DatabaseHelper.TABLES.keys) {
            clearFullTable(ProviderContracts.uriFor(table), null, null)
        }
    }

    /** Empties the tables that are not list caches: settings, preferences and meta data. */
    suspend fun cleanNonCacheDB(isLogout: Boolean) {
        // Set difference: a key of TABLES that also appears in LIST_CACHE_TABLES, such as
        // invoices, is skipped, and a name in LIST_CACHE_TABLES that TABLES lacks changes nothing.
        for (table in DatabaseHelper.TABLES.keys - LIST_CACHE_TABLES) {
            clearFullTable(ProviderContracts.uriFor(table), null, null)
        }
    }

    // The names the callers use for the same reads and writes.

    fun getList(tableName: String, selection: String? = null, selectionArgs: Array<out String>? = null, projections: Array<out String>? = null, orderBy: String? = null, entity: String? = null, dataHash: Map<*, *>? = null, addCriteria: String? = null, custombuttonId: String? = null): ArrayList<*>? =
        list(tableName, selection, selectionArgs, projections, orderBy, entity ?: addCriteria ?: custombuttonId, dataHash)

    /**
     * queryId travels as additionalArgValue, and uniqueConstraintMap becomes the data hash once
     * asDataHash turns its keys into strings.
     */
    fun getDataList(entity: String, queryId: String? = null, uniqueConstraintMap: Map<*, *>? = null): ArrayList<*>? =
        list(entity, additionalArgValue = queryId, dataHash = uniqueConstraintMap)

    /**
     * Unlike getDataList, this form forwards orderBy; filterValue becomes additionalArgValue.
     */
    fun getEntityList(entity: String, filterValue: String? = null, orderBy: String? = null, additionalValues: Map<*, *>? = null): ArrayList<*>? =
        list(entity, orderBy = orderBy, additionalArgValue = filterValue, dataHash = additionalValues)

    /**
     * Makes the same call as getAllListWithFilter: only the entity and the filter value reach the
     * read.
     */
    fun getListFromDatabase(entity: String, filterValue: String? = null): ArrayList<*>? = list(entity, additionalArgValue = filterValue)

    fun getAllListWithFilter(entity: String, filterValue: String? = null): ArrayList<*>? = list(entity, additionalArgValue = filterValue)

    /**
     * getResults, getRecords, getRecordList and getObjectList all read the entity with every other
     * argument at its empty default.
     */
    fun getResults(entity: String): ArrayList<*>? = list(entity)

    fun getRecords(entity: String): ArrayList<*>? = list(entity)

    fun getRecordList(entity: String): ArrayList<*>? = list(entity)

    fun getObjectList(entity: String): ArrayList<*>? = list(entity)

    /**
     * The id goes in as additionalArgValue, not as a selection.
     */
    fun query(entity: String, id: String? = null): ArrayList<*>? = list(entity, additionalArgValue = id)

    /**
     * moduleName is likewise passed as additionalArgValue.
     */
    fun queryTable(entity: String, moduleName: String? = null): ArrayList<*>? = list(entity, additionalArgValue = moduleName)

    /**
     * The form the companion's list reads forward to; every argument keeps its position on the way
     * into list.
     */
    fun queryList(entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, projections: Array<out String>? = null, orderBy: String? = null, additionalArgValue: String? = null, dataHash: Map<*, *>? = null): ArrayList<*>? =
        list(entity, selection, selectionArgs, projections, orderBy, additionalArgValue, dataHash)

    /**
     * Same arguments, call and result as queryList.
     */
    fun getCommonDetails(entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, projections: Array<out String>? = null, orderBy: String? = null, additionalArgValue: String? = null, dataHash: Map<*, *>? = null): ArrayList<*>? =
        list(entity, selection, selectionArgs, projections, orderBy, additionalArgValue, dataHash)

    /** The first argument names the list; `entity` narrows it to one module of that list. */
    fun getDataFromDB(key: String, selection: String? = null, selectionArgs: Array<out String>? = null, entity: String? = null): ArrayList<*>? =
        list(key, selection, selectionArgs, additionalArgValue = entity)

    /** The first argument names the record kind; `entity` is the module (or id) it is kept under. */
    fun fetchObject(key: String, entity: String? = null): Any? = getObjectFromDB(key, entityID = entity ?: "")

    /**
     * Caller nulls become empty values and the map passes through asDataHash; orderBy stays at its
     * empty default, so no sort can be asked for through this form.
     */
    fun getObject(entity: String, selection: String?, selectionArgs: Array<out String>?, entityID: String?, dataHash: Map<*, *>?): Any? =
        getObjectFromDB(entity, selection ?: "", selectionArgs ?: emptyArray(), entityID = entityID ?: "", dataHash = asDataHash(dataHash))

    fun queryRecord(entity: String, selection: String?, selectionArgs: Array<out String>?, entityID: String?, dataHash: Map<*, *>?): Any? =
        getObject(entity, selection, selectionArgs, entityID, dataHash)

    /**
     * Nulls become empty values; uri and dataHash stay null.
     */
    fun getCursor(entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, orderBy: String? = null): Cursor? =
        getCursorFromDB(entity, selection ?: "", selectionArgs ?: emptyArray(), orderBy ?: "")

    /**
     * Only selectionArgs are passed; selection and orderBy reach getCursorFromDB as empty strings.
     */
    fun queryCursor(entity: String, selectionArgs: Array<out String>? = null): Cursor? = getCursor(entity, selectionArgs = selectionArgs)

    /**
     * entityType is handed on as the source argument; uri, entityID and dataHash stay null.
     */
    fun updateEntity(transaction: Any, module: String, entityType: String? = null): Boolean =
        updateRowsInDB(transaction, module, source = entityType)

    /**
     * A null additionalInfo becomes an empty string, and no data hash is passed.
     */
    fun insertList(entity: String, data: ArrayList<*>, additionalInfo: String?): Boolean =
        updateObjectArrayInDB(entity, data, additionalInfo ?: "")

    /**
     * Like insertList, but the caller's map is converted by asDataHash and passed as the data
     * hash.
     */
    fun insertCustomFields(entity: String, data: ArrayList<*>, additionalInfo: String?, dataHash: Map<*, *>?): Boolean =
        updateObjectArrayInDB(entity, data, additionalInfo ?: "", asDataHash(dataHash))

    /** Stores the customized list columns of an entity. */
    fun saveColumns(columns: List<*>): Boolean = updateObjectArrayInDB("entity_list_customized_columns", ArrayList(columns))

    /**
     * Funnel for the instance list reads: null selection and orderBy become empty strings, null
     * args an empty array, and asDataHash turns map keys into strings. For example, list("items")
     * calls getObjectArrayFromDB("items", "", [], null, "", null, null). If two keys share a
     * string form, such as 1 and "1", the later one in the map's iteration order wins.
     */
    private fun list(entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, projections: Array<out String>? = null, orderBy: String? = null, additionalArgValue: String? = null, dataHash: Map<*, *>? = null): ArrayList<*>? =
        getObjectArrayFromDB(entity, selection ?: "", selectionArgs ?: emptyArray(), projections, orderBy ?: "", additionalArgValue, asDataHash(dataHash))

    /**
     * The static forms. Where a caller passes a trailing mask, its set bits mark the arguments
     * left at their defaults; the nulls it passes already say so, so the mask is not read.
     */
    companion object {

        /** The callers' maps (of any key and value types) as the accessor's data hash. */
        @JvmStatic
        fun asDataHash(map: Map<*, *>?): HashMap<String, Any?>? =
            map?.entries?.associateTo(HashMap()) { (key, value) -> key.toString() to value }

        // It has default arguments but no JvmOverloads, so Java callers pass all nine arguments,
        // mask included; the rest go to queryList unchanged.
        @JvmStatic
        fun getList(accessor: CommonDatabaseAccessor, entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, projections: Array<out String>? = null, orderBy: String? = null, additionalArgValue: String? = null, dataHash: Map<*, *>? = null, mask: Int = 0): ArrayList<*>? =
            accessor.queryList(entity, selection, selectionArgs, projections, orderBy, additionalArgValue, dataHash)

        // entityId takes the additionalArgValue position.
        @JvmStatic
        fun getDataList(accessor: CommonDatabaseAccessor, entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, projections: Array<out String>? = null, orderBy: String? = null, entityId: String? = null, dataHash: Map<*, *>? = null): ArrayList<*>? =
            accessor.queryList(entity, selection, selectionArgs, projections, orderBy, entityId, dataHash)

        // Only the entity and entityId, as additionalArgValue, are forwarded.
        @JvmStatic
        fun getEntityList(accessor: CommonDatabaseAccessor, entity: String, entityId: String? = null): ArrayList<*>? =
            accessor.queryList(entity, additionalArgValue = entityId)

        // This form has no defaults, and every argument after the accessor is forwarded in order.
        @JvmStatic
        fun queryTable(accessor: CommonDatabaseAccessor, entity: String, selection: String?, selectionArgs: Array<out String>?, projections: Array<out String>?, orderBy: String?, additionalArgValue: String?, dataHash: Map<*, *>?): ArrayList<*>? =
            accessor.queryList(entity, selection, selectionArgs, projections, orderBy, additionalArgValue, dataHash)

        /** The rows of [contentUri] as the list the accessor reads them into (the organizations as OrgDetails). */
        @JvmStatic
        fun queryTable(databaseAccessor: CommonDatabaseAccessor, contentUri: String): ArrayList<*>? = databaseAccessor.queryList(contentUri)

        /** The cursor form: the organizations' rows and other raw reads. */
        @JvmStatic
        fun queryTable(databaseAccessor: CommonDatabaseAccessor, contentUri: String, selection: String? = null, selectionArgs: Array<out String>? = null, orderBy: String? = null, mask: Int = 0): Cursor? =
            databaseAccessor.getCursor(contentUri, selection, selectionArgs, orderBy)

        // The instance getCursor turns nulls into empty values; uri and dataHash are never set
        // along this path.
        @JvmStatic
        fun getCursor(accessor: CommonDatabaseAccessor, entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, orderBy: String? = null, mask: Int = 0): Cursor? =
            accessor.getCursor(entity, selection, selectionArgs, orderBy)

        // Forwards its arguments the same way as queryTable's full form.
        @JvmStatic
        fun query(accessor: CommonDatabaseAccessor, entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, projections: Array<out String>? = null, orderBy: String? = null, additionalArgValue: String? = null, dataHash: Map<*, *>? = null): ArrayList<*>? =
            accessor.queryList(entity, selection, selectionArgs, projections, orderBy, additionalArgValue, dataHash)

        // Forwards only the selection and its arguments; projections, order, the extra value and
        // the data hash stay null.
        @JvmStatic
        fun queryList(accessor: CommonDatabaseAccessor, entity: String, selection: String? = null, selectionArgs: Array<out String>? = null): ArrayList<*>? =
            accessor.queryList(entity, selection, selectionArgs)

        // Forwards its arguments the same way as query.
        @JvmStatic
        fun getObjectList(accessor: CommonDatabaseAccessor, entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, projections: Array<out String>? = null, orderBy: String? = null, additionalArgValue: String? = null, dataHash: Map<*, *>? = null): ArrayList<*>? =
            accessor.queryList(entity, selection, selectionArgs, projections, orderBy, additionalArgValue, dataHash)

        // getRecords, queryRows and g each read the entity with every filter left empty.
        @JvmStatic
        fun getRecords(accessor: CommonDatabaseAccessor, entity: String): ArrayList<*>? = accessor.queryList(entity)

        @JvmStatic
        fun queryRows(accessor: CommonDatabaseAccessor, entity: String): ArrayList<*>? = accessor.queryList(entity)

        // Reads the entity's list with no filter, as getRecords does.
        @JvmStatic
        fun g(accessor: CommonDatabaseAccessor, entity: String): ArrayList<*>? = accessor.queryList(entity)

        // The cast is unchecked: generics are erased, so a list whose elements are not T passes
        // here and fails with ClassCastException only where an element is used as T.
        @JvmStatic
        fun <T> loadList(accessor: CommonDatabaseAccessor, entity: String): ArrayList<T>? = accessor.queryList(entity) as ArrayList<T>?

        @JvmStatic
        fun getObject(accessor: CommonDatabaseAccessor, entity: String, selection: String? = null, selectionArgs: Array<out String>? = null, module: String? = null, dataHash: Map<*, *>? = null): Any? =
            accessor.getObject(entity, selection, selectionArgs, module, dataHash)

        // Calls getObjectFromDB directly instead of going through getObject, so unlike that path
        // it forwards orderBy.
        @JvmStatic
        fun getValueForKey(accessor: CommonDatabaseAccessor, entity: String, selection: String?, selectionArgs: Array<out String>?, orderBy: String?, entityID: String?, mask: Int, dataHash: Map<*, *>? = null): Any? =
            accessor.getObjectFromDB(entity, selection ?: "", selectionArgs ?: emptyArray(), orderBy ?: "", entityID ?: "", asDataHash(dataHash))

        /** Writes the given custom field values of an entity. */
        @JvmStatic
        fun saveFields(accessor: CommonDatabaseAccessor, entity: String, values: ArrayList<*>, additionalInfo: String?): Boolean =
            accessor.updateObjectArrayInDB(entity, values, additionalInfo ?: "")

        // uri, entityID, source and dataHash all stay at their null defaults.
        @JvmStatic
        fun updateEntityRecords(accessor: CommonDatabaseAccessor, transaction: Any, module: String): Boolean =
            accessor.updateRowsInDB(transaction, module)

        /** Tables that list screens fill from the server and reload on refresh. */
        @JvmField
        val LIST_CACHE_TABLES: Set<String> = setOf(
            "customers", "vendors", "items", "invoices", "estimates", "credit_notes", "recurring_invoices",
            "retainer_invoices", "sales_receipts", "sales_orders", "purchase_orders", "bills", "vendor_credits",
            "expenses", "payments_received", "payments_made", "payment_links", "products", "subscriptions",
            "projects", "time_entries", "delivery_challans", "manual_journals", "notifications", "announcements",
            "transaction_links", "vendor_transactions", "associated_transactions", "page_context",
            "custom_module_records", "search_history"
        )
    }

    /** The list read under the name some callers give it. */
    object CommonDatabaseQueries {
        /**
         * Same as the companion's getRecords: the entity's list with no filter.
         */
        @JvmStatic
        fun getList(accessor: CommonDatabaseAccessor, entity: String): ArrayList<*>? = accessor.queryList(entity)
    }
}
