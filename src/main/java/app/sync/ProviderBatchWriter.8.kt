package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri

import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.common.Brand
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.items.Category
import com.zoho.invoice.model.items.TaxRules
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.transaction.ChallanType
import com.zoho.invoice.provider.ProviderContracts
import records.RecordDetails
import subscriptions.CustomerSubscription

// Turns lists of domain records into content provider insert batches.
object ProviderBatchWriter : EntityDataSaver {

    /**
     * Rows are only inserted. Nothing is cleared first, so calling this again adds another copy of
     * each industry.
     */
    fun saveIndustries(industries: ArrayList<CommonDetails>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (industry in industries) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.IndustryTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("id", industry.id)
                .withValue("text", industry.text)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    fun saveTaxRules(response: ArrayList<TaxRules>, resolver: ContentResolver, companyId: String?) {
        // Clear existing tax rules before saving new ones
        resolver.delete(ProviderContracts.TaxRuleTable.CONTENT_URI, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        for (taxRule in response) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.TaxRuleTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("tax_id", taxRule.tax_rule_id)
                .withValue("tax_name", taxRule.tax_rule_name)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * isSelected is stored with each brand, so the selection state is saved along with the list.
     */
    fun saveBrands(brandList: ArrayList<Brand>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (brand in brandList) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.BrandTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("brand_name", brand.brand)
                .withValue("brand_id", brand.brand_id)
                .withValue("is_selected", brand.isSelected)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * Each row gets a consecutive offset_value starting at startOffset. For example, startOffset
     * 20 with three invoices gives 20, 21 and 22. This keeps rows from later pages following on in
     * order.
     */
    fun saveInvoiceRows(response: ArrayList<InvoiceList>, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        for (invoice in response) {
            val values = BaseProviderValuesExtractor.toInvoiceValues(invoice, companyId)
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset++)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    fun saveBuyerIdLabels(response: ArrayList<String>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (label in response) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.BuyerIdLabelTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("buyer_id_label", label)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * extraValue1 and extraValue2 are only passed through to the shared base values. Their meaning
     * is decided there.
     */
    fun saveCreditNotes(creditNotes: ArrayList<CreditNoteList>?, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, extraValue1: String?, extraValue2: String?) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        // A null list throws at once, and no batch is applied.
        for (creditNote in creditNotes!!) {
            val mapper = BaseProviderValuesExtractor
            val values = ContentValues().apply {
                put("transaction_id", creditNote.creditnote_id)
                put("transaction_number", creditNote.creditnote_number)
                putAll(mapper.toBaseListValues(creditNote, companyId, extraValue1, extraValue2))
            }
            // offset_value is set after withValues, so it takes the loop offset even if the shared
            // values carry one.
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset)
                .build()
            operations.add(operation)
            // This is advanced only after the row is added, so the first row keeps startOffset.
            offset++
        }
        applyBatch(resolver, operations)
    }

    /**
     * Every state in the list is tagged with the one country passed in. A mixed list would all be
     * stored under that country.
     */
    fun saveStates(resolver: ContentResolver, companyId: String?, country: String, statesList: ArrayList<*>) {
        val operations = ArrayList<ContentProviderOperation>()
        for (state in statesList) {
            // An unchecked cast. An element that is not CommonDetails throws ClassCastException
            // before the batch is applied, so nothing from this list is written.
            val details = state as CommonDetails
            val operation = ContentProviderOperation.newInsert(ProviderContracts.StateTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("id", details.id)
                .withValue("text", details.text)
                .withValue("country", country)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * recordAPI is written into custom_module on every row, so rows from different modules can
     * share one table.
     */
    fun saveRecords(response: ArrayList<RecordDetails>, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, recordAPI: String) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        for (record in response) {
            val values = ContentValues().apply {
                put("companyID", companyId)
                put("created_by", record.createdBy)
                put("record_name", record.recordName)
                put("record_id", record.recordId)
                put("custom_module", recordAPI)
            }
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset++)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * The layout matches credit notes. Only the id and number fields come from the challan itself.
     */
    fun saveDeliveryChallans(list: ArrayList<DeliveryChallanList>?, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, extraValue1: String?, extraValue2: String?) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        // A null list throws here, and nothing is written.
        for (challan in list!!) {
            val mapper = BaseProviderValuesExtractor
            val values = ContentValues().apply {
                put("transaction_id", challan.deliverychallan_id)
                put("transaction_number", challan.deliverychallan_number)
                putAll(mapper.toBaseListValues(challan, companyId, extraValue1, extraValue2))
            }
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset)
                .build()
            operations.add(operation)
            offset++
        }
        applyBatch(resolver, operations)
    }

    /**
     * entity tags every status row, so statuses for different entities can share one table.
     */
    fun saveStatuses(resolver: ContentResolver, companyId: String?, entity: String, response: ArrayList<*>) {
        val operations = ArrayList<ContentProviderOperation>()
        for (status in response) {
            // Same cast rule as states. Any element that is not StatusDetails aborts the whole
            // call before the batch is applied.
            val details = status as StatusDetails
            val operation = ContentProviderOperation.newInsert(ProviderContracts.StatusTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("status_code", details.status_code)
                .withValue("display_name", details.display_name)
                .withValue("entity", entity)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    fun saveCategories(categoryList: ArrayList<Category>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (category in categoryList) {
            // "-1" is left out, so that category never gets a row. Every other id is written as
            // given.
            if (category.category_id != "-1") {
                val operation = ContentProviderOperation.newInsert(ProviderContracts.CategoryTable.CONTENT_URI)
                    .withValue("companyID", companyId)
                    .withValue("name", category.name)
                    .withValue("category_id", category.category_id)
                    .withValue("is_selected", category.isSelected)
                    .withValue("parent_category_id", category.parent_category_id)
                    .build()
                operations.add(operation)
            }
        }
        applyBatch(resolver, operations)
    }

    /**
     * The id and number go in first, and the shared base values are added after them. If the base
     * values use the same keys, theirs win.
     */
    fun saveInvoices(list: ArrayList<InvoiceList>?, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, extraValue1: String?, extraValue2: String?) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        // A null list throws here, and no rows are inserted.
        for (invoice in list!!) {
            val mapper = BaseProviderValuesExtractor
            val values = ContentValues().apply {
                put("transaction_id", invoice.invoice_id)
                put("transaction_number", invoice.invoice_number)
                putAll(mapper.toBaseListValues(invoice, companyId, extraValue1, extraValue2))
            }
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset)
                .build()
            operations.add(operation)
            offset++
        }
        applyBatch(resolver, operations)
    }

    /**
     * The subscription values come from the extractor. This method only adds a running
     * offset_value, starting at startOffset.
     */
    fun saveEntities(response: ArrayList<CustomerSubscription>, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        for (subscription in response) {
            val values = BaseProviderValuesExtractor.extractSubscriptionValuesForDB(subscription, companyId)
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset++)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    fun saveChallanTypes(response: ArrayList<ChallanType>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (challanType in response) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.ChallanTypeTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("challan_type", challanType.challan_type)
                .withValue("challan_type_formatted", challanType.challan_type_formatted)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    fun saveRecurringInvoices(list: ArrayList<RecurringInvoiceList>?, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, extraValue1: String?, extraValue2: String?) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        // A null list throws here, and no batch is applied.
        for (recurringInvoice in list!!) {
            val mapper = BaseProviderValuesExtractor
            val values = ContentValues().apply {
                put("transaction_id", recurringInvoice.invoice_id)
                // The recurrence name fills transaction_number, because this row type is shown by
                // its recurrence name rather than a document number.
                put("transaction_number", recurringInvoice.recurrence_name)
                putAll(mapper.toBaseListValues(recurringInvoice, companyId, extraValue1, extraValue2))
                // Put after putAll so this next-invoice date replaces any date_formatted the
                // shared base values already set. Moving it above putAll would let the base value
                // win.
                put("date_formatted", recurringInvoice.next_invoice_date_formatted)
            }
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset)
                .build()
            operations.add(operation)
            offset++
        }
        applyBatch(resolver, operations)
    }

}
