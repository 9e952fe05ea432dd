/*
 * Reads and writes the app's locally cached data for the current organization through the content
 * resolver, choosing the provider table from an entity or module string. Reads go through getRows,
 * which runs a CursorLoader synchronously on the calling thread; the read methods then map each
 * row into a model object and close the cursor before returning. Writes use resolver updates and
 * deletes, raw SQL in one case, and batches of ContentProviderOperations, and most are limited to
 * rows whose companyID equals the organization id read once at construction. Many branches cast
 * values from dataHash, a map or a data list to fixed types, so callers must pass the keys and
 * types each branch expects.
 */
package database

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import androidx.annotation.IntRange
import androidx.loader.content.CursorLoader
import billing.EntityAssociations
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.database.BatchValueAppender
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.organization.UqcDetails
import com.zoho.invoice.model.common.WBPermission
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.organization.BranchTaxSettings
import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import com.zoho.invoice.model.organization.DateFormatDetails
import com.zoho.invoice.model.organization.metaparams.SupportedTaxRegistrationMeta
import com.zoho.invoice.model.organization.metaparams.TaxRegNumLabelItem
import com.zoho.invoice.model.organization.metaparams.TaxRegistrationDateMeta
import com.zoho.invoice.model.organization.metaparams.TaxRegistrationNumberFieldMeta
import com.zoho.invoice.model.organization.metaparams.TaxRegistrationNumberLabelMeta
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.common.list.customization.EntityListColumn
import com.zoho.invoice.provider.DatabaseHelper
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.StringUtils
import app.sync.ProviderBatchWriter
import app.sync.ValuesMapper
import products.ProductSummary
import subscriptions.CustomerSubscription
import records.RecordDetails
import modules.reports.model.Product

/**
 * The unchecked-cast suppression covers the casts of map and list values to generic lists, such as
 * ArrayList<CustomField> and ArrayList<AnnouncementDetails>, in the insert and update methods.
 * Every read and write is dispatched by string on the entity or module name, so a name that
 * matches no branch silently does nothing.
 */
@Suppress("UNCHECKED_CAST")
class DatabaseAccessor(context: Context) : ZBZIDatabaseAccessor {

    /**
     * Held for the accessor's lifetime and used for the content resolver, the loaders in getRows,
     * shared preferences and the database helper.
     */
    override val mContext: Context = context
    /**
     * Read once when the accessor is built and never refreshed, so an accessor made before an
     * organization switch keeps filtering by the old id. When no organization is set the id is the
     * empty string, and every companyID=? filter then matches only rows stored with an empty id.
     */
    override val mOrgID: String = CompanyUtil.getOrganizationId() ?: ""

    /**
     * Returns false only when the page-context query succeeded and found no row for the entity; a
     * null cursor counts as valid. It only checks whether a row exists and never reads its
     * columns.
     */
    override fun checkPageContext(entity: String?): Boolean {
        val cursor = getPageContextCursor(entity)
        val valid = !(cursor != null && cursor.count == 0)
        cursor?.close()
        return valid
    }

    /**
     * Here the entity argument is passed as the raw selection clause and subEntity as its
     * arguments, so callers supply the whole where clause. As in checkPageContext, only a non-null
     * empty cursor gives false.
     */
    override fun checkPageContextBasedOnEntityAndSubEntity(entity: String?, subEntity: Array<String>?): Boolean {
        val cursor = mContext.contentResolver?.query(ProviderContracts.PageContexts.CONTENT_URI, null, entity, subEntity, null)
        val valid = !(cursor != null && cursor.count == 0)
        cursor?.close()
        return valid
    }

    override fun cleanDBCache() {
        super.cleanDBCache()
    }

    override fun cleanFullDB(isLogout: Boolean) {
        super.cleanFullDB(isLogout)
    }

    /**
     * Only forwards to the interface's default; being suspend, it must be called from a coroutine.
     */
    override suspend fun cleanNonCacheDB(isLogout: Boolean) {
        super.cleanNonCacheDB(isLogout)
    }

    /**
     * Deletes the matching rows and then notifies observers of the uri so that loaders on that
     * table re-query. A null selection deletes every row the provider exposes at the uri, whatever
     * its organization.
     */
    override fun clearFullTable(uri: Uri, selection: String?, selectionArgs: Array<out String>?) {
        val cResolver = mContext.contentResolver
        cResolver.delete(uri, selection, selectionArgs)
        cResolver.notifyChange(uri, null)
    }

    /**
     * Removes the rows a module keeps for one entity. The result is true for every module,
     * including names that match no branch and delete nothing.
     */
    override fun clearRowsInTable(module: String, uri: Uri, entityID: String, dataHash: HashMap<String, Any?>?): Boolean {
        when (module) {
            "custom_fields" -> clearTable(ProviderContracts.CustomFieldContract.CONTENT_URI, "companyID=? AND customfield_id=?", arrayOf(mOrgID, entityID))
            "cfdi_reference_type" -> clearTable(uri, "entity=?", arrayOf(module))
            "cm_row_values" -> {
                // Both values come from dataHash; row_index must be an Int, because a value of
                // another type casts to null.
                val entity = dataHash?.get("entity") as? String
                val rowIndex = dataHash?.get("row_index") as? Int
                val cmRowValuesUri = ProviderContracts.CmRowValues.CONTENT_URI
                // Deletes the single line-item row at rowIndex for this organization and entity
                // before the rows below it are renumbered.
                clearTable(cmRowValuesUri, "companyID=? AND entity=? AND line_item_index=?", arrayOf(mOrgID, entity ?: "", rowIndex.toString()))
                // Move the following rows up to close the gap left by the removed row
                val sql = "UPDATE ${cmRowValuesUri.lastPathSegment} SET line_item_index = line_item_index - '1' WHERE companyID=? AND entity=? AND line_item_index > $rowIndex"
                // The renumbering runs as raw SQL on a database opened through the helper, not
                // through the resolver, so no change notification is sent for it. The table name
                // is taken from the last path segment of the provider uri. For example, with rows
                // at indexes 0, 1, 2 and 3 and row 1 removed, rows 2 and 3 become 1 and 2, so the
                // indexes stay contiguous from 0.
                val dbHelper = DatabaseHelper(mContext)
                val db = dbHelper.writableDatabase
                db.execSQL(sql, arrayOf<Any>(mOrgID, entity ?: ""))
                // Closes the helper's database once the single UPDATE has run.
                db.close()
            }
        }
        return true
    }

    /**
     * Forwards to clearFullTable, so clearing a table also notifies the table's observers.
     */
    override fun clearTable(uri: Uri, selection: String?, selectionArgs: Array<out String>?) {
        clearFullTable(uri, selection, selectionArgs)
    }

    /**
     * Returns an open cursor that the caller must close, or null for any entity not listed. The
     * uri and dataHash arguments are not read by any branch.
     */
    override fun getCursorFromDB(entity: String, selection: String, selectionArgs: Array<out String>, orderBy: String, uri: Uri?, dataHash: HashMap<String, Any?>?): Cursor? {
        val cursor: Cursor?

        when (entity) {
            "pms_applied_bills" -> cursor = getRows(ProviderContracts.PmsAppliedBills.CONTENT_URI, null, selection, selectionArgs, orderBy)
            "org_details", "org_list" -> {
                // For org_list the selection is dropped so every stored organization is returned.
                // Only org_details applies the caller's filter; its callers pass only the organization's id.
                val (key, value) = if (entity == "org_details") Pair(selection.ifEmpty { "companyID=?" }, selectionArgs) else Pair(null, null)
                // For org_details with an empty selection the filter becomes companyID=? with the
                // caller's args, so callers must pass exactly one argument, the organization id.
                // For example, selection "" with args [id] queries companyID=? [id]. For org_list
                // both key and value are null, so every stored organization is returned. Neither
                // case applies an order.
                cursor = getRows(ProviderContracts.OrganizationDetails.CONTENT_URI, null, key, value, null)
            }
            "customer" -> cursor = getRows(ProviderContracts.Customers.CONTENT_URI, null, selection, selectionArgs, orderBy)
            "vendor" -> cursor = getRows(ProviderContracts.Vendors.CONTENT_URI, null, selection, selectionArgs, orderBy)
            "contact_unbilled_bills" -> cursor = getRows(ProviderContracts.ContactUnbilledBills.CONTENT_URI, null, selection, selectionArgs, orderBy)
            "contact_unbilled_expenses" -> cursor = getRows(ProviderContracts.ContactUnbilledExpenses.CONTENT_URI, null, selection, selectionArgs, orderBy)
            "user_permission" -> cursor = getRows(ProviderContracts.UserPermissions.CONTENT_URI, null, selection, selectionArgs, null)
            "report_permission" -> cursor = getRows(ProviderContracts.ReportPermissions.CONTENT_URI, null, selection, selectionArgs, null)
            "contact_address" -> cursor = getRows(ProviderContracts.ContactAddresses.CONTENT_URI, null, selection, selectionArgs, orderBy)
            "delivery_address" -> cursor = getRows(ProviderContracts.DeliveryAddresses.CONTENT_URI, null, selection, selectionArgs, orderBy)
            else -> cursor = null
        }
        return cursor
    }

    /**
     * Returns the page to request next, or 0 when there is nothing more to load. For example, a
     * stored row with page 3 and has_more_page 1 gives 4; has_more_page 0 gives 0; no row gives 0.
     * A null cursor also gives 0, because its has_more_page read is null, which does not equal 1.
     */
    override fun getLoadMorePage(entityName: String?): Int {
        val pageContextCursor = getPageContextCursor(entityName)
        var nextPage = 0
        if (!(pageContextCursor != null && pageContextCursor.count == 0)) {
            pageContextCursor?.moveToFirst()
            // The fallback of page 1 applies only when the cursor is null, and in that case
            // nextPage is never set.
            val curPage = pageContextCursor?.getInt(pageContextCursor.getColumnIndex("page")) ?: 1
            if (pageContextCursor?.getInt(pageContextCursor.getColumnIndex("has_more_page")) == 1)
                nextPage = curPage + 1
        }
        pageContextCursor?.close()
        return nextPage
    }

    /**
     * Builds a list of models for the entity. An empty table still gives an empty, non-null list,
     * so the interface's own implementation is consulted only when no branch matches or the query
     * returns a null cursor. Only subscription_taxes, org_list and accounts_list read the caller's
     * selection, and no branch reads projections or orderBy.
     */
    override fun getObjectArrayFromDB(entity: String, selection: String, selectionArgs: Array<out String>, projections: Array<out String>?, orderBy: String, additionalArgValue: String?, dataHash: HashMap<String, Any?>?): ArrayList<*>? {
        var returnData: ArrayList<*>? = null
        var cursor: Cursor? = null
        when(entity)
        {
            "productsList" ->
            {
                // Ignores the caller's selection and returns every product stored for this
                // organization, in the provider's order.
                cursor = getRows(ProviderContracts.Products.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    // Each list is sized from the row count. A fresh cursor sits before the first
                    // row, so moveToNext visits every row exactly once.
                    val products = ArrayList<Product>(count)
                    while (moveToNext()) {
                        products.add(Product(this))
                    }
                    returnData = products
                }
            }
            "date_formats" -> {
                // The formats stored for one field separator (additionalArgValue), in the order
                // the server listed them.
                cursor = getRows(ProviderContracts.date_format_field_value.CONTENT_URI, null, "companyID=? AND date_format_field_separator=?", arrayOf(mOrgID, additionalArgValue ?: ""), null)
                cursor?.apply {
                    val list = ArrayList<DateFormatDetails>(count)
                    while (moveToNext()) {
                        // getColumnIndexOrThrow throws if the stored table lacks one of the named
                        // columns, so a schema change shows up here as an exception, not as null
                        // fields.
                        list.add(DateFormatDetails().also { format ->
                            format.id = getString(getColumnIndexOrThrow("date_format_id"))
                            format.name = getString(getColumnIndexOrThrow("date_format_name"))
                            format.group = getString(getColumnIndexOrThrow("date_format_group"))
                        })
                    }
                    returnData = list
                }
            }
            // The cached lists of the settings and meta answers, in the order they were stored.
            "countries" -> {
                // All countries stored for this organization, with no filter by region.
                cursor = getRows(ProviderContracts.Countries.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<Country>(count)
                    while (moveToNext()) {
                        list.add(Country().also { country ->
                            country.country = getString(getColumnIndexOrThrow("country"))
                            country.country_code = getString(getColumnIndexOrThrow("country_code"))
                            country.mobile_code = getString(getColumnIndexOrThrow("mobile_code"))
                        })
                    }
                    returnData = list
                }
            }
            // The subscription form's payment terms and salespersons, as its edit page stored them.
            "payment_terms" -> {
                // Columns are renamed to the model's fields: term_id becomes payment_terms_id and
                // days becomes payment_terms.
                cursor = getRows(ProviderContracts.PaymentTermsTable.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<PaymentTerm>(count)
                    while (moveToNext()) {
                        list.add(PaymentTerm().also { term ->
                            term.payment_terms_id = getString(getColumnIndexOrThrow("term_id"))
                            term.payment_terms = getString(getColumnIndexOrThrow("days"))
                            term.payment_terms_label = getString(getColumnIndexOrThrow("label"))
                            // Flags are stored as integers; only 1 reads as true, and 0 or any
                            // other value reads as false.
                            term.is_default = getInt(getColumnIndexOrThrow("is_default")) == 1
                        })
                    }
                    returnData = list
                }
            }
            // The payment modes the payment form's edit page stored.
            "payment_mode" -> {
                cursor = getRows(ProviderContracts.PaymentModesTable.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<PaymentMode>(count)
                    while (moveToNext()) {
                        list.add(PaymentMode().also { mode ->
                            mode.paymentModeID = getString(getColumnIndexOrThrow("payment_mode_id"))
                            mode.name = getString(getColumnIndexOrThrow("payment_mode"))
                            mode.isDefault = getInt(getColumnIndexOrThrow("is_default")) == 1
                        })
                    }
                    returnData = list
                }
            }
            // The taxes the subscription form offers, chosen by the caller's selection.
            "subscription_taxes" -> {
                // The caller's selection and args are passed through unchanged, so the caller
                // alone decides which tax rows are returned, including which organization.
                cursor = getRows(ProviderContracts.Taxes.CONTENT_URI, null, selection, selectionArgs, null)
                cursor?.apply {
                    val list = ArrayList<Tax>(count)
                    while (moveToNext()) {
                        list.add(Tax(this))
                    }
                    returnData = list
                }
            }
            // The challan types of the delivery challan form, as its edit page stored them.
            "challan_types" -> {
                cursor = getRows(ProviderContracts.ChallanTypeTable.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    // The challan type model is named by its full package because it is not among
                    // the imports.
                    val list = ArrayList<com.zoho.invoice.model.transaction.ChallanType>(count)
                    while (moveToNext()) {
                        list.add(com.zoho.invoice.model.transaction.ChallanType().also { type ->
                            type.challan_type = getString(getColumnIndexOrThrow("challan_type"))
                            type.challan_type_formatted = getString(getColumnIndexOrThrow("challan_type_formatted"))
                        })
                    }
                    returnData = list
                }
            }
            // The periods of a recurring invoice's custom recurrence, as its edit page stored them.
            "recurrence_frequency" -> {
                cursor = getRows(ProviderContracts.RecurrenceFrequencies.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                // The id and text columns are read from recurrence_frequency_id and
                // recurrence_frequency instead of commonDetails' defaults.
                returnData = cursor?.let { commonDetails(it, "recurrence_frequency_id", "recurrence_frequency") }
            }
            "revenue_recognition_rules" -> {
                // Every revenue recognition rule stored for this organization, in the provider's
                // order.
                cursor = getRows(ProviderContracts.RevenueRecognitionRules.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<com.zoho.invoice.model.items.RevenueRecognitionRule>(count)
                    while (moveToNext()) {
                        list.add(com.zoho.invoice.model.items.RevenueRecognitionRule().also { rule ->
                            rule.rule_id = getString(getColumnIndexOrThrow("rule_id"))
                            rule.name = getString(getColumnIndexOrThrow("name"))
                            rule.is_default = getInt(getColumnIndexOrThrow("is_default")) == 1
                        })
                    }
                    returnData = list
                }
            }
            "sales_persons" -> {
                // Every salesperson stored for this organization; none is marked as a default
                // here.
                cursor = getRows(ProviderContracts.SalesPersons.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<SalesPerson>(count)
                    while (moveToNext()) {
                        list.add(SalesPerson().also { person ->
                            person.salesperson_id = getString(getColumnIndexOrThrow("salesperson_id"))
                            person.salesperson_name = getString(getColumnIndexOrThrow("salesperson_name"))
                            person.salesperson_email = getString(getColumnIndexOrThrow("salesperson_email"))
                        })
                    }
                    returnData = list
                }
            }
            "currencies" -> {
                // Each Currency reads its own columns from the current row, so this branch does
                // not depend on the column names.
                cursor = getRows(ProviderContracts.CurrencyContract.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<Currency>(count)
                    while (moveToNext()) {
                        list.add(Currency(this))
                    }
                    returnData = list
                }
            }
            // The organization's units of measure, and the unit quantity codes (UQC) they may be
            // filed under.
            "item_units" -> {
                // Every unit stored for this organization; Units reads the row itself, as
                // getObjectFromDB's item_unit branch also does.
                cursor = getRows(ProviderContracts.ItemUnits.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<Units>(count)
                    while (moveToNext()) {
                        list.add(Units(this))
                    }
                    returnData = list
                }
            }
            "uqc" -> {
                // The uqc_name column fills the code and uqc_display_name fills the label shown
                // for it.
                cursor = getRows(ProviderContracts.UqcProviderUris.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<UqcDetails>(count)
                    while (moveToNext()) {
                        list.add(UqcDetails().also { uqc ->
                            uqc.uqc = getString(getColumnIndexOrThrow("uqc_name"))
                            uqc.uqcDisplayName = getString(getColumnIndexOrThrow("uqc_display_name"))
                        })
                    }
                    returnData = list
                }
            }
            "states" -> {
                // The states of one country (additionalArgValue); the states that came with the
                // organization's settings are stored without a country (they are its own
                // country's) and are listed with every country asked for.
                cursor = if (additionalArgValue.isNullOrEmpty()) {
                    // With no country given, every stored state of the organization is returned,
                    // whatever its country.
                    getRows(ProviderContracts.StateTable.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                } else {
                    // For example, additionalArgValue "CA" returns the rows stored with country CA
                    // plus the rows stored with an empty country.
                    getRows(ProviderContracts.StateTable.CONTENT_URI, null, "companyID=? AND (country=? OR country='')", arrayOf(mOrgID, additionalArgValue), null)
                }
                returnData = cursor?.let { commonDetails(it) }
            }
            // The industries the business profile offers, as the industries answer (530) stored them.
            "industries" -> {
                cursor = getRows(ProviderContracts.IndustryTable.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                // Uses commonDetails' default id and text columns.
                returnData = cursor?.let { commonDetails(it) }
            }
            // The emirates table holds the GCC (or EU) countries (is_emirate 0) and the UAE
            // emirates (is_emirate 1): the tax form's country list reads the countries.
            "emirates", "gcc_countries", "uae_emirates" -> {
                // Only entity "uae_emirates" asks for is_emirate 1; "emirates" and "gcc_countries"
                // both ask for 0 and so return the countries, not the emirates.
                cursor = getRows(ProviderContracts.EmiratesTable.CONTENT_URI, null, "companyID=? AND is_emirate=?", arrayOf(mOrgID, if (entity == "uae_emirates") "1" else "0"), null)
                cursor?.apply {
                    val list = ArrayList<Emirates>(count)
                    while (moveToNext()) {
                        list.add(Emirates(this))
                    }
                    returnData = list
                }
            }
            "tax_authority", "tax_authorities" -> {
                // Both names read the same table and give the same list of every tax authority
                // stored for this organization.
                cursor = getRows(ProviderContracts.TaxAuthorities.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<TaxAuthority>(count)
                    while (moveToNext()) {
                        list.add(TaxAuthority(this))
                    }
                    returnData = list
                }
            }
            "tax_specific_values" -> {
                // Every stored tax-specific value paired with its formatted form, in the
                // provider's order.
                cursor = getRows(ProviderContracts.TaxSpecificValues.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                cursor?.apply {
                    val list = ArrayList<TaxSpecificValues>(count)
                    while (moveToNext()) {
                        list.add(TaxSpecificValues().also { taxValue ->
                            taxValue.value = getString(getColumnIndexOrThrow("value"))
                            taxValue.valueFormatted = getString(getColumnIndexOrThrow("value_formatted"))
                        })
                    }
                    returnData = list
                }
            }
            // The placeholders a project invoice's item name or description may hold, for one
            // view type (additionalArgValue).
            "project_item_name_placeholders", "project_item_desc_placeholders" -> {
                // The entity name picks the item-name or the item-description placeholder table;
                // both then share the same query and mapping.
                val uri = if (entity == "project_item_name_placeholders") ProviderContracts.ItemNamePlaceHolders.CONTENT_URI else ProviderContracts.ItemDescPlaceHolders.CONTENT_URI
                // A null view type is queried as view_type=''.
                cursor = getRows(uri, null, "companyID=? AND view_type=?", arrayOf(mOrgID, additionalArgValue ?: ""), null)
                cursor?.apply {
                    val list = ArrayList<ViewTypePlaceHolderDetails>(count)
                    while (moveToNext()) {
                        list.add(ViewTypePlaceHolderDetails().also { placeHolder ->
                            placeHolder.label = getString(getColumnIndexOrThrow("label"))
                            placeHolder.value = getString(getColumnIndexOrThrow("value"))
                        })
                    }
                    returnData = list
                }
            }
            "org_list" -> {
                // Goes through getCursorFromDB, which drops the selection for org_list, so every
                // stored organization is returned; the cursor is closed at the end of this method
                // like the others.
                cursor = getCursorFromDB(entity, selection, selectionArgs, orderBy, null, dataHash)
                returnData = cursor?.let { rows -> ArrayList<com.zoho.invoice.model.organization.OrgDetails>(rows.count).apply { while (rows.moveToNext()) add(com.zoho.invoice.model.organization.OrgDetails(rows)) } }
            }
            // The accounts an item's sales or purchases are booked to, as the item form's page gave them, and those a payment is
            // deposited to, as the payment form's page gave them.
            "sales_accounts", "purchase_accounts", "deposit_accounts" -> {
                // uriFor maps the entity name to its own accounts table, so the three names read
                // three different tables through one shared query.
                cursor = getRows(ProviderContracts.uriFor(entity), null, "companyID=?", arrayOf(mOrgID), null)
                returnData = cursor?.let { rows -> ArrayList<Account>(rows.count).apply { while (rows.moveToNext()) add(Account(rows)) } }
            }
            // The items' tax exemptions, as the edit pages stored them (the exemptions of type item).
            "item_tax_exemption" -> {
                // Only exemptions stored with type item are returned; the same table may hold
                // other types.
                cursor = getRows(ProviderContracts.TaxExemptions.CONTENT_URI, null, "companyID=? AND type=?", arrayOf(mOrgID, "item"), null)
                returnData = cursor?.let { rows -> ArrayList<com.zoho.invoice.modules.taxes.model.TaxExemption>(rows.count).apply { while (rows.moveToNext()) add(com.zoho.invoice.modules.taxes.model.TaxExemption(rows)) } }
            }
            // The Avalara tax codes, as the edit pages stored them.
            "avalara_tax_codes" -> {
                cursor = getRows(ProviderContracts.AvalaraTaxCodes.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                // Only the code's id and text are filled in on each model.
                returnData = cursor?.let { rows -> ArrayList<com.zoho.invoice.model.settings.tax.AvalaraTaxCode>(rows.count).apply { while (rows.moveToNext()) add(com.zoho.invoice.model.settings.tax.AvalaraTaxCode().also {
                    it.tax_code_id = rows.getString(rows.getColumnIndexOrThrow("tax_code_id")); it.tax_code = rows.getString(rows.getColumnIndexOrThrow("tax_code")) }) } }
            }
            "accounts_list" -> {
                // Unlike the other account lists, the caller's selection and args decide which
                // accounts are returned.
                cursor = getRows(ProviderContracts.Accounts.CONTENT_URI, null, selection, selectionArgs, null)
                cursor?.apply {
                    val list = ArrayList<Account>(count)
                    while (moveToNext()) {
                        list.add(Account(this))
                    }
                    returnData = list
                }
            }
        }
        // The one cursor any branch opened is closed here, so branches must not close it
        // themselves. Branches that opened nothing leave cursor null, and this call does nothing.
        cursor?.close()
        // An empty list is non-null and is returned as it is; only a null result reaches the
        // interface's own implementation.
        return returnData ?: super.getObjectArrayFromDB(entity, selection, selectionArgs, projections, orderBy, additionalArgValue, dataHash)
    }

    /**
     * Returns one model, a string, a number or a list for the entity, or null when no row matches
     * or no branch matches; there is no fallback to the interface here. orderBy is passed only by
     * item_unit and transaction_settings, and only the first matching row is used.
     */
    override fun getObjectFromDB(entity: String, selection: String, selectionArgs: Array<out String>, orderBy: String, entityID: String, dataHash: HashMap<String, Any?>?): Any? {
        var returnObj: Any? = null
        var cur: Cursor? = null

        when (entity) {
            "item_unit" -> {
                // Reads only the first unit with this id for the organization and returns null
                // when there is none.
                cur = getRows(ProviderContracts.ItemUnits.CONTENT_URI, null, "companyID=? AND unit_id=?", arrayOf(mOrgID, entityID), orderBy)
                returnObj = cur?.run {
                    if (count > 0) {
                        moveToFirst()
                        Units(this)
                    } else null
                }
            }

            "transaction_settings" -> {
                // Here entityID is the transaction entity name, such as an invoice module, not a
                // row id.
                cur = getRows(ProviderContracts.TransactionSettings.CONTENT_URI, null, "companyID=? AND entity=?", arrayOf(mOrgID, entityID), orderBy)
                returnObj = cur?.run {
                    if (count > 0) {
                        moveToFirst()
                        TransactionSettings(this)
                    } else null
                }
            }

            "branch_tax_settings" -> {
                // entityID is matched against tax_settings_id to pick one branch's tax settings.
                cur = getRows(ProviderContracts.BranchTaxSettings.CONTENT_URI, null, "companyID=? AND tax_settings_id=?", arrayOf(mOrgID, entityID), null)
                returnObj = cur?.run {
                    if (count > 0) {
                        moveToFirst()
                        BranchTaxSettings(this)
                    } else null
                }
            }

            "whatsapp_permission" -> {
                // entityID names the module whose messaging permission row is read.
                cur = getRows(ProviderContracts.WhatsappPermissions.CONTENT_URI, null, "companyID=? AND module=?", arrayOf(mOrgID, entityID), null)
                returnObj = cur?.run {
                    if (count > 0) {
                        moveToFirst()
                        WBPermission(this)
                    } else null
                }
            }

            "date_templates" -> {
                // The table holds one row per boundary, with the boundary's name in date and its
                // value in date_value. All rows are folded into one DateTemplateList; for example,
                // a row with date "ThisMonth.START" and date_value V calls setThisMonthStart(V).
                // Names not listed are skipped, and a boundary with no row keeps the template's
                // default.
                cur = getRows(ProviderContracts.DateTemplates.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                returnObj = cur?.run {
                    if (count > 0) {
                        val dateTemplateList = DateTemplateList()
                        // The count check has left the cursor before the first row, so moveToNext
                        // reads every row.
                        while (moveToNext()) {
                            val dateValue = getString(getColumnIndexOrThrow("date_value"))
                            val date = getString(getColumnIndexOrThrow("date"))
                            when (date) {
                                "ThisMonth.START" -> dateTemplateList.setThisMonthStart(dateValue)
                                "ThisMonth.END" -> dateTemplateList.setThisMonthEnd(dateValue)
                                "PreviousMonth.START" -> dateTemplateList.setPreviousMonthStart(dateValue)
                                "PreviousMonth.END" -> dateTemplateList.setPreviousMonthEnd(dateValue)
                                "Today.START" -> dateTemplateList.setTodayStart(dateValue)
                                "Today.END" -> dateTemplateList.setTodayEnd(dateValue)
                                "ThisWeek.START" -> dateTemplateList.setThisWeekStart(dateValue)
                                "ThisWeek.END" -> dateTemplateList.setThisWeekEnd(dateValue)
                                "PreviousWeek.START" -> dateTemplateList.setPreviousWeekStart(dateValue)
                                "PreviousWeek.END" -> dateTemplateList.setPreviousWeekEnd(dateValue)
                                "PreviousDay.START" -> dateTemplateList.setPreviousDayStart(dateValue)
                                "PreviousDay.END" -> dateTemplateList.setPreviousDayEnd(dateValue)
                                "ThisYear.START" -> dateTemplateList.setThisYearStart(dateValue)
                                "ThisYear.END" -> dateTemplateList.setThisYearEnd(dateValue)
                                "PreviousYear.START" -> dateTemplateList.setPreviousYearStart(dateValue)
                                "PreviousYear.END" -> dateTemplateList.setPreviousYearEnd(dateValue)
                                "ThisQuarter.START" -> dateTemplateList.setThisQuarterStart(dateValue)
                                "ThisQuarter.END" -> dateTemplateList.setThisQuarterEnd(dateValue)
                                "PreviousQuarter.START" -> dateTemplateList.setPreviousQuarterStart(dateValue)
                                "PreviousQuarter.END" -> dateTemplateList.setPreviousQuarterEnd(dateValue)
                            }
                        }
                        dateTemplateList
                    } else null
                }
            }

            "gcc_registered_date" -> {
                // A blank entityID, empty or whitespace only, falls back to the organization's
                // country code saved in the preferences.
                var countryCode = entityID
                if (countryCode.isBlank()) {
                    // Without an explicit country code, use the organization's stored one
                    val sPrefs = mContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    // With a non-null default, an absent key gives the empty string, which then
                    // matches only rows stored with an empty country code.
                    countryCode = sPrefs.getString("org_country_code", "") as String
                }
                cur = getRows(ProviderContracts.VatRegistrationDates.CONTENT_URI, null, "companyID=? AND country_code=?", arrayOf(mOrgID, countryCode), null)
                returnObj = cur?.run {
                    if (count > 0) {
                        moveToFirst()
                        // Returns the stored date string itself, not a model; with no row the
                        // result is null.
                        getString(getColumnIndex("vat_implemented_date"))
                    } else null
                }
            }

            "contact_address" -> {
                // The caller's selection picks the address, and only the first match is returned;
                // Address is also given the entity name.
                cur = getRows(ProviderContracts.ContactAddresses.CONTENT_URI, null, selection, selectionArgs, null)
                returnObj = cur?.run {
                    if (count > 0) {
                        moveToFirst()
                        Address(this, entity)
                    } else null
                }
            }

            "reverse_charge_configuration" -> {
                cur = getRows(ProviderContracts.ReverseChargeConfigurations.CONTENT_URI, null, selection, selectionArgs, null)
                returnObj = cur?.run {
                    if (count > 0) {
                        moveToFirst()
                        ReverseChargeConfiguration(this)
                    } else null
                }
            }

            "item_unit_conversions" -> {
                // All three ids come from dataHash, and a missing or non-String value becomes the
                // empty string.
                val baseUnitID = (dataHash?.get("unit_id") as? String) ?: ""
                val unitGroupId = (dataHash?.get("unit_group_id") as? String) ?: ""
                val conversionID = (dataHash?.get("unit_conversion_id") as? String) ?: ""

                // A conversion id leads to a query for that exact conversion of the base unit. The
                // where clause and the args grow together so placeholders and values stay aligned;
                // for example, with a group id the clause gets a fourth condition,
                // unit_group_id=?, and the args become org, base unit, conversion, group.
                if (StringUtils.isNotNullOrEmpty(conversionID)) {
                    val whereClause = StringBuilder("companyID=? AND base_unit_id=? AND unit_conversion_id=?")
                    val args = ArrayList<String>().apply {
                        add(mOrgID)
                        add(baseUnitID)
                        add(conversionID)
                        if (StringUtils.isNotNullOrEmpty(unitGroupId)) {
                            whereClause.append(" AND unit_group_id=?")
                            add(unitGroupId)
                        }
                    }

                    cur = getRows(ProviderContracts.ItemUnitConversions.CONTENT_URI, null, whereClause.toString(), args.toTypedArray(), null)

                    returnObj = cur?.run {
                        if (count > 0) {
                            moveToFirst()
                            UnitConversions(this)
                        } else null
                    }
                } else {
                    // No conversion chosen: the base unit converts to itself
                    val units: Units? = getObjectFromDB("item_unit", entityID = baseUnitID) as? Units
                    returnObj = UnitConversions().apply {
                        target_unit = units?.unit
                        conversion_rate = 1.0
                        unit_conversion_id = ""
                        mBaseUnit = units?.unit
                        mTargetUnitName = units?.name
                    }
                }
            }

            "notifications" -> {
                // Reads the push counter from this organization's details row and returns it as an
                // Int, or null when the row is missing.
                cur = getRows(ProviderContracts.OrganizationDetails.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                returnObj = cur?.run {
                    if (count > 0) {
                        moveToFirst()
                        getInt(getColumnIndex("push_notifications_count"))
                    } else null
                }
            }

            "supportedTaxRegistrationMeta" -> {
                // With a blank organization id no query runs and the result stays null.
                if (mOrgID.isNotBlank()) {
                    cur = getRows(ProviderContracts.SupportedTaxRegistrations.CONTENT_URI, null, "companyID=?", arrayOf(mOrgID), null)
                    returnObj = cur?.run {
                        val mSupportedTaxRegistrations = ArrayList<SupportedTaxRegistrationMeta>(count)
                        while (moveToNext()) {
                            val taxRegLabelsListString = getString(getColumnIndexOrThrow("tax_reg_num_label_ids"))
                            // The label ids are stored as one comma-joined string; for example,
                            // "12,,34" splits into "12", "" and "34", the blank part is dropped,
                            // and two label items are made. A null column gives an empty list.
                            val taxRegLabelList: List<TaxRegNumLabelItem> = taxRegLabelsListString?.split(",")?.filter { it.isNotBlank() }?.map { TaxRegNumLabelItem(it) } ?: emptyList()

                            // Constructor arguments are positional, so the column each one reads
                            // must stay in the order the meta types declare.
                            val mTaxRegMeta = SupportedTaxRegistrationMeta(
                                    getString(getColumnIndexOrThrow("tax_authority_name")),
                                    getString(getColumnIndexOrThrow("jurisdiction")),
                                    TaxRegistrationNumberLabelMeta(
                                            getInt(getColumnIndexOrThrow("tax_reg_num_label_is_supported")) == 1,
                                            getString(getColumnIndexOrThrow("tax_reg_num_label_field_name")),
                                            taxRegLabelList
                                    ),
                                    TaxRegistrationDateMeta(
                                            getInt(getColumnIndexOrThrow("tax_reg_date_is_supported")) == 1,
                                            getInt(getColumnIndexOrThrow("tax_reg_date_is_mandatory")) == 1,
                                            getString(getColumnIndexOrThrow("tax_reg_date_field_name"))
                                    ),
                                    TaxRegistrationNumberFieldMeta(
                                            getString(getColumnIndexOrThrow("tax_reg_num_regex")),
                                            getString(getColumnIndexOrThrow("tax_reg_num_description")),
                                            getInt(getColumnIndexOrThrow("tax_reg_num_is_mandatory")) == 1,
                                            getString(getColumnIndexOrThrow("tax_reg_num_field_name"))
                                    ),
                                    getString(getColumnIndexOrThrow("tax_reg_type")),
                                    getString(getColumnIndexOrThrow("tax_reg_type_formatted"))
                            )

                            mSupportedTaxRegistrations.add(mTaxRegMeta)
                        }
                        mSupportedTaxRegistrations
                    }
                }
            }
        }
        // Closes whichever cursor the matched branch opened; the item_unit_conversions default
        // path opens none here, because its recursive call closes its own.
        cur?.close()
        return returnObj
    }

    /**
     * Builds the placeholder list for an IN clause; for example, argCount 3 gives "?, ?, ?". The
     * number of placeholders must equal the number of args bound with it. A count of 0 gives the
     * empty string because the loop never runs.
     */
    override fun getQueryStringForINArg(@IntRange(from = 1) argCount: Int): String {
        val queryBuilder = StringBuilder()
        for (i in 0..<argCount) {
            queryBuilder.append("?");
            if (i != argCount - 1)
                queryBuilder.append(", ");
        }
        return queryBuilder.toString()
    }

    /** The rows of [cursor] as picker entries, each the id and the text of the columns named. */
    private fun commonDetails(cursor: Cursor, idColumn: String = "id", textColumn: String = "text") = ArrayList<CommonDetails>(cursor.count).apply {
        // Reads from the cursor's current position onward, so it expects a fresh cursor; both
        // callers pass one straight from getRows. Both columns are read as strings.
        while (cursor.moveToNext()) add(CommonDetails(cursor.getString(cursor.getColumnIndexOrThrow(idColumn)), cursor.getString(cursor.getColumnIndexOrThrow(textColumn))))
    }

    /**
     * Runs the query synchronously on the calling thread and returns the open cursor, or null; the
     * caller owns and must close it. Nothing here watches for later changes.
     */
    override fun getRows(uri: Uri, items: Array<out String>?, where: String?, selectionValues: Array<out String>?, sortOrder: String?): Cursor? {
        // Building a CursorLoader creates a content observer with a Handler, which needs a Looper
        // on the current thread. Background threads without one get a Looper prepared here, and
        // only once, because Looper.prepare throws if the thread already has one.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        val loader = CursorLoader(mContext, uri, items, where, selectionValues, sortOrder);
        // loadInBackground runs the resolver query directly, outside any LoaderManager, so this
        // call blocks until the rows are ready.
        return loader.loadInBackground();
    }

    /**
     * True only when a page-context row exists and its has_more_page is 1. No row, or a null
     * cursor, gives false.
     */
    override fun hasMorePage(entityName: String?): Boolean {
        val pageContextCursor = getPageContextCursor(entityName)
        var hasMorePage = false
        if (!(pageContextCursor != null && pageContextCursor.count == 0)) {
            pageContextCursor?.moveToFirst()
            hasMorePage = pageContextCursor?.getInt(pageContextCursor.getColumnIndex("has_more_page")) == 1
        }
        pageContextCursor?.close()
        return hasMorePage
    }

    /**
     * Stores whole lists taken from the map. It returns true for the three entities it handles and
     * null for any other. The casts throw if a required entry is missing or has another type.
     */
    override fun insertObjectArrayInDB(entity: String, map: HashMap<String, Any?>?): Boolean? {
        var returnVal: Boolean? = null
        when (entity) {
            "announcements" -> {
                // The list is read from the map's "announcements" entry and written in one batch
                // for this organization.
                ProviderBatchWriter.insertAnnouncements2(list = map?.get("announcements") as ArrayList<AnnouncementDetails>, resolver = mContext.contentResolver, companyId = mOrgID)
                returnVal = true
            }
            "custom_fields" -> {
                // Needs both the "custom_fields" list and the "entity" name, and replaces the
                // stored custom fields of that entity with this list.
                val customFields = map?.get("custom_fields") as ArrayList<CustomField>
                ProviderBatchWriter.replaceCustomFields(
                        context = mContext,
                        orgID = mOrgID,
                        entity = map!!.get("entity") as String,
                        response = customFields
                )
                returnVal = true
            }
            "page_context" -> {
                // Needs both the "page_context" object and the "entity" name under which its
                // fields are saved.
                val page = map?.get("page_context") as PageContext
                val pageEntity = map!!.get("entity") as String
                ProviderBatchWriter.saveEntityFields(page, mOrgID, pageEntity, mContext.contentResolver)
                returnVal = true
            }
        }
        return returnVal
    }

    /**
     * Unlike clearFullTable, this sends no change notification of its own; the notifications
     * branch of updateRowsInDB sends one itself after calling it.
     */
    override fun update(uri: Uri, values: ContentValues, where: String?, selectionArgs: Array<out String>?) {
        mContext.contentResolver.update(uri, values, where, selectionArgs)
    }

    /**
     * Writes a list for the entity and returns true for the entities handled and false for any
     * other.
     */
    override fun updateObjectArrayInDB(entity: String, data: ArrayList<*>, additionalInfo: String, dataHash: HashMap<String, Any?>?): Boolean {
        var flag = false
        when (entity) {
            "custom_fields" -> {
                // Each field is updated in its own call, and additionalInfo is passed as the
                // source, which updateRowsInDB writes into the entity column.
                for (cf in data) {
                    updateRowsInDB(cf as CustomField, "custom_fields", source = additionalInfo)
                }
                flag = true
            }
            "cf_temp_table_line_item" -> {
                // The temporary line-item table is emptied with no selection, which removes every
                // row of every organization, before this list is inserted in its place.
                val accessor = DatabaseAccessor(mContext)
                accessor.clearTable(ProviderContracts.CustomFieldLineItems.CONTENT_URI, null, null)
                val ops = ArrayList<ContentProviderOperation>()

                for (customFieldObj in data) {
                    val customField: CustomField = customFieldObj as CustomField
                    // apply returns the same builder, so each withValue adds to the one insert
                    // being prepared for this field.
                    val builder = ContentProviderOperation.newInsert(ProviderContracts.CustomFieldLineItems.CONTENT_URI).withValue("companyID", mOrgID).apply {
                        withValue("customfield_id", customField.customfield_id)
                        withValue("value", customField.value)
                        withValue("entity", additionalInfo)
                        withValue("value_formatted", customField.value_formatted)
                        withValue("ms_value", customField.convertMultiSelectValueToJson().toString())
                        withValue("msl_value", customField.convertMultiSelectLookupValueToJson().toString())
                    }
                    // The builder and the ops list are passed to BatchValueAppender together; this
                    // loop never builds the insert or adds it to ops itself.
                    BatchValueAppender.append(builder, "attachment_file_type", customField.file_type, ops)
                }
                // All inserts go to the provider in one batch after the loop.
                ProviderBatchWriter.applyBatch(mContext.contentResolver, ops)
                flag = true
            }
            "cm_table_values" -> {
                // Only a Boolean true selects the edit path; a missing or other value saves the
                // fields as a new row.
                if (dataHash?.get("isEdit") == true) {
                    for (cf in data) {
                        updateRowsInDB(cf as CustomField, "cm_table_values", dataHash = dataHash)
                    }
                } else {
                    val cmEntity = dataHash?.get("entity") as? String
                    val rowIndex = dataHash?.get("row_index") as? Int
                    // New rows are stored under the given entity and row index in the row-values
                    // table; a missing entity becomes "".
                    ProviderBatchWriter.saveCustomFields(data as ArrayList<CustomField>, mContext, mOrgID, cmEntity ?: "", ProviderContracts.CmRowValues.CONTENT_URI, rowIndex)
                }
                flag = true
            }
            "search_history" -> {
                // Each search term is inserted separately, with additionalInfo passed alongside
                // it.
                for (search in data as ArrayList<String>) {
                    ProviderBatchWriter.insertSearchHistory(search, mOrgID, mContext.contentResolver, additionalInfo)
                }
                flag = true
            }
            "announcements" -> {
                ProviderBatchWriter.insertAnnouncements2(list = data as ArrayList<AnnouncementDetails>, resolver = mContext.contentResolver, companyId = mOrgID)
                flag = true
            }
            "entity_list_customized_columns" -> {
                val resolver = mContext.contentResolver
                val ops = ArrayList<ContentProviderOperation>()
                // The delete comes first in the same batch, so the module's stored columns are
                // replaced, not added to. It matches on module only, not companyID. Each insert's
                // position comes from the column object.
                ops.add(ContentProviderOperation.newDelete(ProviderContracts.EntityListColumns.CONTENT_URI).withSelection("module=?", arrayOf(additionalInfo)).build())
                for (obj in data) {
                    val column = obj as EntityListColumn
                    ops.add(ContentProviderOperation.newInsert(ProviderContracts.EntityListColumns.CONTENT_URI).withValue("companyID", mOrgID).apply {
                        withValue("value", column.value)
                        withValue("key", column.key)
                        withValue("module", additionalInfo)
                        withValue("position", column.position)
                    }.build())
                }
                ProviderBatchWriter.applyBatch(resolver, ops)
                flag = true
            }
        }
        return flag
    }

    /**
     * Only custom_fields is handled; any other entity writes nothing and returns false.
     */
    override fun updateObjectInDB(entity: String, data: Any?, dataHash: HashMap<String, Any?>?): Boolean {
        var flag = false
        var args: Array<String>
        var customField: CustomField
        when (entity) {
            "custom_fields" -> {
                customField = data as CustomField
                val mContentValues = ContentValues().apply {
                    put("show_in_all_pdf", customField.show_in_all_pdf)
                    put("is_mandatory", customField.is_mandatory)
                    put("is_active", customField.is_active)
                    put("customfield_id", customField.customfield_id)
                    put("api_name", customField.api_name)
                    put("entity", customField.entity)
                    put("status", customField.status)
                }
                // The trailing space in the clause does not change the match.
                val where = "customfield_id=? AND entity=? AND companyID=? "
                // Reads the organization id again at call time instead of using mOrgID, so this
                // update follows the current organization even if the accessor is older.
                args = arrayOf(customField.customfield_id ?: "", customField.entity ?: "", CompanyUtil.getOrganizationId())
                update(ProviderContracts.CustomFieldContract.CONTENT_URI, mContentValues, where, args)
                flag = true
            }
        }
        return flag
    }

    /**
     * Rewrites the cached row of one object for a module and returns true for the modules handled
     * and false for any other. A source of "from_contact_details" also rewrites the row in the
     * contact's transaction links with the customer association, and "from_vendor_details"
     * rewrites the row in the vendor's transactions with the vendor association. Each module casts
     * transaction to its own list type.
     */
    override fun updateRowsInDB(transaction: Any, module: String, uri: Uri?, entityID: String?, source: String?, dataHash: HashMap<String, Any?>?): Boolean {
        var flag = false

        val comesFromContact = source == "from_contact_details"
        val comesFromVendor = source == "from_vendor_details"

        var values: ContentValues
        var mContentValues: ContentValues
        var transactionId: String
        var mProductSummery: ProductSummary
        var mSubscription: CustomerSubscription
        when (module) {
            "organization_profile" -> {
                values = ContentValues().apply {
                    // A transaction that is not a String writes an empty name.
                    put("name", transaction as? String ?: "")
                }
                update(ProviderContracts.OrganizationDetails.CONTENT_URI, values, "companyID=?", arrayOf(mOrgID))
                flag = true
            }
            "announcements" -> {
                values = ContentValues().apply {
                    put("is_unread", 0)
                }
                // The announcement id comes from dataHash "entity_id"; setting is_unread to 0
                // marks that announcement as read for this organization.
                update(ProviderContracts.Announcements.CONTENT_URI, values, "companyID=? AND announcement_id=?", arrayOf(mOrgID, dataHash?.get("entity_id") as? String ?: ""))
                flag = true
            }
            "notifications" -> {
                values = ContentValues().apply {
                    // A transaction that is not an Int stores 0.
                    put("push_notifications_count", transaction as? Int ?: 0)
                }
                update(ProviderContracts.OrganizationDetails.CONTENT_URI, values, "companyID=?", arrayOf(mOrgID))
                // Notifies explicitly, since update sends no notification, so observers of the
                // organization details re-read the counter.
                mContext.contentResolver?.notifyChange(ProviderContracts.OrganizationDetails.CONTENT_URI, null)
                flag = true
            }
            "transaction_settings" -> {
                val info2 = transaction as TransactionSettings

                mContentValues = ContentValues().apply {
                    // Values are copied straight from the settings object, whose type decides how
                    // each value is stored.
                    put("is_autogenerate_number", info2.auto_generate)
                    put("prefix_string", info2.prefix_string)
                    put("ph_replaced_prefix", info2.phReplacedPrefix)
                    put("next_number", info2.next_number)
                    // The default series id is written only when a number group is set, so
                    // otherwise the stored value stays as it was.
                    if (info2.auto_number_generation_group != null) {
                        put("default_transaction_number_series_id", info2.auto_number_generation_group?.autoNumberGenerationGroupId)
                    }
                }
                // entityID names the transaction entity whose settings row is replaced; null
                // matches entity=''.
                update(ProviderContracts.TransactionSettings.CONTENT_URI, mContentValues, "companyID=? AND entity=?", arrayOf(mOrgID, entityID ?: ""))
                flag = true
            }
            "invoices" -> {
                transactionId = (transaction as InvoiceList).invoice_id ?: ""
                // The invoice's own table is always updated. The link row is written only for the
                // contact source, with the customer association and an empty vendor-side value.
                mContentValues = ValuesMapper.toInvoiceValues(transaction, mOrgID)
                update(ProviderContracts.Invoices.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toInvoiceListValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }
            "retainer_invoices" -> {
                // Retainer invoices follow the invoice pattern, keyed by their own id in
                // transaction_id.
                transactionId = (transaction as RetainerInvoiceList).rendaro_id ?: ""
                mContentValues = ValuesMapper.toRendaRoValues(transaction, mOrgID)
                update(ProviderContracts.RetainerInvoices.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toRendaRoListValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }
            "items" -> {
                // Items have no linked rows; only the item table row is updated.
                val itemId = (transaction as ItemsList).item_id ?: ""
                mContentValues = ValuesMapper.toItemValues(transaction, mOrgID)
                update(ProviderContracts.Items.CONTENT_URI, mContentValues, "companyID=? AND item_id=?", arrayOf(mOrgID, itemId))
                flag = true
            }
            "customers" -> {
                // Customers and vendors are each keyed by contact_id in their own tables, with no
                // linked-row update.
                values = ValuesMapper.toCustomerValues(transaction as CustomersList, mOrgID)
                update(ProviderContracts.Customers.CONTENT_URI, values, "companyID=? AND contact_id=?", arrayOf(mOrgID, transaction.contact_id ?: ""))
                flag = true
            }
            "vendors" -> {
                values = ValuesMapper.toVendorValues(transaction as VendorsList, mOrgID)
                update(ProviderContracts.Vendors.CONTENT_URI, values, "companyID=? AND contact_id=?", arrayOf(mOrgID, transaction.contact_id ?: ""))
                flag = true
            }
            "estimates" -> {
                transactionId = (transaction as EstimateList).estimate_id ?: ""
                mContentValues = ValuesMapper.toEstimateValues(transaction, mOrgID)
                update(ProviderContracts.Estimates.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toEstimateListValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }

            "bills" -> {
                // The contact source is checked first, so with else-if at most one of the two
                // linked tables is updated, never both.
                transactionId = (transaction as BillsList).bill_id ?: ""
                mContentValues = ValuesMapper.toBillValues(transaction, mOrgID)
                update(ProviderContracts.Bills.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toBillSummaryValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                } else if (comesFromVendor) {
                    mContentValues = ValuesMapper.toBillListValues(transaction, mOrgID, "", EntityAssociations.associationType(module, "vendor"))
                    update(ProviderContracts.VendorTransactions.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }

            "vendor_credits" -> {
                // Vendor credits update the vendor's transactions only, and only for the vendor
                // source; a contact source changes only the vendor credit table.
                transactionId = (transaction as VendorCreditsList).vendor_credit_id ?: ""
                mContentValues = ValuesMapper.toVendorCreditValues(transaction, mOrgID)
                update(ProviderContracts.VendorCredits.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromVendor) {
                    mContentValues = ValuesMapper.toVendorCreditListValues(transaction, mOrgID, "", EntityAssociations.associationType(module, "vendor"))
                    update(ProviderContracts.VendorTransactions.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }

            "purchase_order" -> {
                // Purchase orders follow the vendor credit pattern: own table always, vendor
                // transactions only for the vendor source.
                transactionId = (transaction as PurchaseOrderList).purchaseorder_id ?: ""
                mContentValues = ValuesMapper.toPurchaseOrderValues(transaction, mOrgID)
                update(ProviderContracts.PurchaseOrders.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromVendor) {
                    mContentValues = ValuesMapper.toPurchaseOrderListValues(transaction, mOrgID, "", EntityAssociations.associationType(module, "vendor"))
                    update(ProviderContracts.VendorTransactions.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }

            "salesorder" -> {
                // Sales orders follow the invoice pattern: own table always, customer links only
                // for the contact source.
                transactionId = (transaction as SalesOrderList).salesorder_id ?: ""
                mContentValues = ValuesMapper.toSalesOrderValues(transaction, mOrgID)
                update(ProviderContracts.SalesOrders.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toSalesOrderListValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }

            "expenses" -> {
                // Expenses have no own-table update here. They write only to the uri the caller
                // passes, and only when the source is the contact or the vendor one and the uri is
                // non-null; otherwise nothing changes, yet the result is still true.
                transactionId = (transaction as ExpenseList).expense_id ?: ""
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toExpenseSummaryValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    if (uri != null) {
                        update(uri, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                    }
                }
                if (comesFromVendor) {
                    mContentValues = ValuesMapper.toExpenseListValues(transaction, mOrgID, "", EntityAssociations.associationType(module, "vendor"))
                    if (uri != null) {
                        update(uri, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                    }
                }
                flag = true
            }
            "recurring_invoices" -> {
                // Recurring invoices follow the invoice pattern, keyed by recurring_invoice_id.
                transactionId = (transaction as RecurringInvoiceList).recurring_invoice_id ?: ""
                mContentValues = ValuesMapper.toRecurringInvoiceValues(transaction, mOrgID)
                update(ProviderContracts.RecurringInvoices.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toRecurringInvoiceListValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }

            "cm_table_values" -> {
                // Each field's row is found by organization, entity, row index and field id. A
                // missing entity or row index becomes "", so such a call matches only rows stored
                // with empty values.
                val customField = transaction as CustomField
                values = ValuesMapper.toCustomFieldValues(customField)

                val cmEntity = dataHash?.get("entity") as? String
                val rowIndex = dataHash?.get("row_index") as? Int

                val args = arrayOf(
                    mOrgID,
                    cmEntity ?: "",
                    rowIndex?.toString() ?: "",
                    customField.customfield_id ?: ""
                )
                update(ProviderContracts.CmRowValues.CONTENT_URI, values, "companyID=? AND entity=? AND line_item_index=? AND customfield_id=?", args)
                flag = true
            }

            "custom_fields" -> {
                val customField = transaction as CustomField
                values = ValuesMapper.toCustomFieldValues(customField)
                // The entity column is set from source after mapping, so it replaces any entity
                // value the mapper put in; a null source stores null.
                values.put("entity", source)
                update(ProviderContracts.CustomFieldContract.CONTENT_URI, values, "companyID=? AND customfield_id=?", arrayOf(mOrgID, customField.customfield_id ?: ""))
                flag = true
            }

            "contact_address" -> {
                // Only the verification status is changed, on the address whose id is entityID; a
                // missing status stores "".
                val status = (dataHash?.get("address_verification_status") as? String) ?: ""
                values = ContentValues().apply {
                    put("address_verification_status", status)
                }
                update(ProviderContracts.ContactAddresses.CONTENT_URI, values, "companyID=? AND address_id=?", arrayOf(mOrgID, entityID ?: ""))
                flag = true
            }

            "payments_received", "customer_advance" -> {
                // Both modules share the payments table, keyed by payment_id, and neither writes a
                // linked row.
                transactionId = (transaction as PaymentReceivedList).payment_id ?: ""
                mContentValues = ValuesMapper.toPaymentReceivedValues(transaction, mOrgID)
                update(ProviderContracts.PaymentsReceived.CONTENT_URI, mContentValues, "companyID=? AND payment_id=?", arrayOf(mOrgID, transactionId))
                flag = true
            }

            "credit_notes" -> {
                // Credit notes follow the invoice pattern, keyed by creditnote_id.
                transactionId = (transaction as CreditNoteList).creditnote_id ?: ""
                mContentValues = ValuesMapper.toCreditNoteValues(transaction, mOrgID)
                update(ProviderContracts.CreditNotes.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toCreditNoteListValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }

            "sales_receipt" -> {
                // Sales receipts follow the invoice pattern, keyed by sales_receipt_id.
                transactionId = (transaction as SalesReceiptList).sales_receipt_id ?: ""
                mContentValues = ValuesMapper.toSalesReceiptValues(transaction, mOrgID)
                update(ProviderContracts.SalesReceipts.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toSalesReceiptListValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }

            "delivery_challan" -> {
                // Delivery challans follow the invoice pattern, keyed by deliverychallan_id.
                transactionId = (transaction as DeliveryChallanList).deliverychallan_id ?: ""
                mContentValues = ValuesMapper.toDeliveryChallanValues(transaction, mOrgID)
                update(ProviderContracts.DeliveryChallans.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toDeliveryChallanListValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }

            "custom_modules_records" -> {
                val customModuleRecord = transaction as RecordDetails
                // source carries the custom module's name here, and null becomes "", both in the
                // stored value and in the where clause.
                val customModule = source ?: ""
                values = ContentValues().apply {
                    put("companyID", mOrgID)
                    put("created_by", customModuleRecord.createdBy)
                    put("record_name", customModuleRecord.recordName)
                    put("record_id", customModuleRecord.recordId)
                    put("custom_module", customModule)
                }
                update(ProviderContracts.CustomModuleRecords.CONTENT_URI, values, "companyID=? AND custom_module=? AND record_id=?", arrayOf(mOrgID, customModule, customModuleRecord.recordId ?: ""))
                flag = true
            }

            "subscription" -> {
                mSubscription = transaction as CustomerSubscription
                // The subscription table is keyed by subscription_id, and the same id is used as
                // transaction_id in the customer links.
                mContentValues = ValuesMapper.toSubscriptionValues(mSubscription, mOrgID)
                update(ProviderContracts.Subscriptions.CONTENT_URI, mContentValues, "companyID=? AND subscription_id=?", arrayOf(mOrgID, mSubscription.subscriptionId ?: ""))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toSubscriptionTransactionValues(mSubscription, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, mSubscription.subscriptionId ?: ""))
                }
                flag = true
            }

            "product" -> {
                mProductSummery = transaction as ProductSummary
                // Products are keyed by product_id in their own table, with no linked-row update.
                mContentValues = ValuesMapper.toProductValues(mProductSummery, mOrgID)
                update(ProviderContracts.Products.CONTENT_URI, mContentValues, "companyID=? AND product_id=?", arrayOf(mOrgID, mProductSummery.productId ?: ""))
                flag = true
            }

            "payment_links" -> {
                // The own table is keyed by payment_link_id, but the same id is matched as
                // transaction_id in the customer links.
                transactionId = (transaction as PaymentLinksList).payment_link_id ?: ""
                mContentValues = ValuesMapper.toPaymentLinkValues(transaction, mOrgID)
                update(ProviderContracts.PaymentLinks.CONTENT_URI, mContentValues, "companyID=? AND payment_link_id=?", arrayOf(mOrgID, transactionId))
                if (comesFromContact) {
                    mContentValues = ValuesMapper.toPaymentLinkListValues(transaction, mOrgID, EntityAssociations.associationType(module, "customer"), "")
                    update(ProviderContracts.TransactionLinks.CONTENT_URI, mContentValues, "companyID=? AND transaction_id=?", arrayOf(mOrgID, transactionId))
                }
                flag = true
            }
        }
        return flag
    }
}
