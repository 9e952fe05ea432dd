package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor

/**
 * Writes list records (payments, bills, projects, orders, journals and so on)
 * to the content provider as batches of insert operations.
 */
object ProviderBatchWriter : EntityDataSaver {

    /**
     * Inserts each received payment into [uri], numbering the rows from [offset].
     */
    fun queuePaymentsReceived(
        response: ArrayList<PaymentReceivedList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        // Rows are numbered from the caller's offset so a later page continues the sequence; with
        // offset 20 and three payments, offset_value becomes 20, 21 and 22.
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        response?.forEach {
            val contentValues = ContentValues()
            contentValues.put("transaction_id", it.payment_id)
            contentValues.put("transaction_number", it.payment_number)
            contentValues.put("companyID", entity)
            contentValues.put("entity", entityId)
            contentValues.put("date_formatted", it.date_formatted)
            contentValues.put("balance_formatted", it.unused_amount_formatted)
            contentValues.put("total_formatted", it.amount_formatted)
            contentValues.put("payment_mode_formatted", it.payment_mode_formatted)
            // cust_id is written only when non-empty, so unscoped rows keep the column's default
            // instead of an empty string.
            if (!custId.isNullOrEmpty()) contentValues.put("cust_id", custId)
            // offset_value is set after withValues, so it wins over any offset_value in the map;
            // the post-increment gives this row the current number and moves the counter on.
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(contentValues).withValue("offset_value", operationOffset++).build()
            )
        }
        // Every row is queued first and then handed over in one applyBatch call; an empty or null
        // list gives an empty batch.
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each payment link into [uri], numbering the rows from [offset].
     */
    fun queuePaymentLinks(
        response: ArrayList<PaymentLinksList>,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int
    ) {
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        response.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(ValuesMapper.toPaymentLinkValues(it, entity))
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        // The whole page goes to the provider in one batch.
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each bill into [uri], numbering the rows from zero.
     */
    fun queueBills(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        entityId: String?,
        custId: String?
    ) {
        val batchOperations = ArrayList<ContentProviderOperation>()
        // Numbering restarts at zero on every call, so calling this for a second page gives
        // offset_value values that collide with the first page's.
        var operationOffset = 0

        list?.forEach {
            // The list is untyped, so every element must be a BillsList; one stray element aborts
            // the whole call with ClassCastException and no rows are inserted.
            val bills = it as BillsList
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toBillListValues(
                            bills,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each project into [uri], numbering the rows from [offset].
     */
    fun queueProjects(
        list: ArrayList<ProjectsList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        // The !! throws NullPointerException on a null list before any row is queued, unlike the
        // safe-call loops elsewhere in this object, which write nothing for null.
        list!!.forEach {
            val contentValues = ContentValues()
            contentValues.put("companyID", entity)
            contentValues.put("entity", entityId)
            contentValues.put("transaction_id", it.project_id)
            contentValues.put("status", it.status)
            // The project name is stored in the transaction_number column so project rows share
            // the column layout of the other transaction lists.
            contentValues.put("transaction_number", it.project_name)
            contentValues.put("billing_type_formatted", it.billing_type_formatted)
            // The rate is stored as total_formatted, the same display column the other lists use
            // for amounts.
            contentValues.put("total_formatted", it.rate_formatted)
            // As with payments, a null or empty custId leaves cust_id unset.
            if (!custId.isNullOrEmpty()) contentValues.put("cust_id", custId)
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(contentValues).withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each payment method into the payment methods table.
     */
    fun queuePaymentMethods(
        response: ArrayList<PaymentMethods>,
        resolver: ContentResolver,
        entity: String?
    ) {
        val contentProviderOperations = ArrayList<ContentProviderOperation>()
        // Nothing is cleared first, so calling this twice inserts each payment method twice.
        response.forEach {
            contentProviderOperations.add(
                ContentProviderOperation.newInsert(ProviderContracts.PaymentMethodsTable.CONTENT_URI)
                    .withValue("companyID", entity)
                    .withValue("code", it.code).withValue("value", it.value_formatted).build()
            )
        }
        // Payment methods are written in a single batch.
        applyBatch(resolver, contentProviderOperations)
    }

    /**
     * Inserts each vendor credit into [uri], numbering the rows from zero.
     */
    fun queueVendorCredits(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        entityId: String?,
        entity: String
    ) {
        val batchOperations = ArrayList<ContentProviderOperation>()
        var operationOffset = 0

        list?.forEach {
            // Every element must be a VendorCreditsList; the cast is checked per element before
            // any operation runs.
            val vendorCredit = it as VendorCreditsList
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toVendorCreditListValues(
                            vendorCredit,
                            companyId,
                            entityId,
                            entity
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each recurring invoice into [uri], numbering the rows from [offset].
     */
    fun queueRecurringInvoices(
        list: ArrayList<RecurringInvoiceList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        list?.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toRecurringInvoiceListValues(
                            it,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Clears the stored payment modes and inserts [paymentModeList] in their place.
     */
    fun replacePaymentModes(
        paymentModeList: ArrayList<PaymentMode>,
        context: Context,
        entity: String?
    ) {

        val contentProviderOperations = ArrayList<ContentProviderOperation>()
        // The table is cleared through the accessor before the inserts are queued; the clear and
        // the batch are separate steps, so a failure in between leaves the table empty.
        val accessor: CommonDatabaseAccessor = DatabaseAccessor(context)
        // Null selection and arguments mean every payment mode row goes, for all companies, not
        // only for entity.
        accessor.clearTable(ProviderContracts.PaymentModesTable.CONTENT_URI, null, null)
        paymentModeList.forEach {
            contentProviderOperations.add(
                ContentProviderOperation.newInsert(ProviderContracts.PaymentModesTable.CONTENT_URI)
                    .withValue("companyID", entity)
                    .withValue("is_default", it.isDefault).withValue("payment_mode", it.name)
                    .withValue("payment_mode_id", it.paymentModeID).build()
            )
        }
        val contentResolver = context.contentResolver
        // Only the inserts go through the batch; an empty paymentModeList still leaves the table
        // cleared.
        applyBatch(contentResolver, contentProviderOperations)
    }

    /**
     * Inserts each vendor expense into [uri], numbering the rows from zero.
     */
    fun queueExpenses(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        entityId: String?
    ) {
        val batchOperations = ArrayList<ContentProviderOperation>()
        var operationOffset = 0

        // A null list throws here, and an element that is not an ExpenseList fails the cast below
        // with ClassCastException, so nothing from this call reaches the provider.
        list!!.forEach {
            val expense = it as ExpenseList
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toExpenseListValues(
                            expense,
                            entity,
                            entityId,
                            "vendor_associated_expenses"
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each retainer invoice into [uri], numbering the rows from [offset].
     */
    fun queueRetainerInvoices(
        list: ArrayList<RetainerInvoiceList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        list?.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toRendaRoListValues(
                            it,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each received payment into [uri], numbering the rows from [offset].
     */
    fun queuePaymentReceivedUpdates(
        response: ArrayList<PaymentReceivedList>,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int
    ) {
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        // Same numbering rule as queuePaymentsReceived, but the columns come from the mapper and
        // there is no entityId or cust_id.
        response.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(ValuesMapper.toPaymentReceivedValues(it, entity))
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each vendor manual journal into [uri], numbering the rows from zero.
     */
    fun queueManualJournals(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        entityId: String?
    ) {
        val batchOperations = ArrayList<ContentProviderOperation>()
        var operationOffset = 0

        // Throws on a null list; each element must be a ManualJournalList or the cast fails before
        // the batch is applied.
        list!!.forEach {
            val manualJournal = it as ManualJournalList
            val contentValues = ContentValues()
            contentValues.put("transaction_id", manualJournal.journal_id)
            contentValues.put("transaction_number", manualJournal.entry_number)
            contentValues.put("reference_number", manualJournal.reference_number)
            contentValues.put("date_formatted", manualJournal.journal_date_formatted)
            contentValues.put("debit_total_formatted", manualJournal.debitTotalFormatted)
            contentValues.put("credit_total_formatted", manualJournal.creditTotalFormatted)
            // entry_number is stored twice, in transaction_number and entry_number, so both column
            // names can be read.
            contentValues.put("entry_number", manualJournal.entry_number)
            // vendor_id is set only when entityId has a value; otherwise the row is stored without
            // a vendor link.
            if (StringUtils.hasValue(entityId)) {
                contentValues.put("vendor_id", entityId)
            }
            contentValues.put("companyID", entity)
            // The entity column takes a fixed tag, not entityId, which here fills vendor_id
            // instead.
            contentValues.put("entity", "vendor_associated_journals")
            batchOperations.add(
                ContentProviderOperation.newInsert(uri).withValues(contentValues)
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each sales order into [uri], numbering the rows from [offset].
     */
    fun queueSalesOrders(
        list: ArrayList<SalesOrderList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        list?.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toSalesOrderListValues(
                            it,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each payment term into the payment terms table.
     */
    fun queuePaymentTerms(
        response: ArrayList<PaymentTerm>,
        resolver: ContentResolver,
        entity: String?
    ) {
        val contentProviderOperations = ArrayList<ContentProviderOperation>()
        // Terms are added to existing rows without clearing them first, so repeated calls
        // duplicate them.
        response.forEach {
            contentProviderOperations.add(
                ContentProviderOperation.newInsert(ProviderContracts.PaymentTermsTable.CONTENT_URI)
                    .withValue("companyID", entity)
                    .withValue("term_id", it.payment_terms_id).withValue("days", it.payment_terms)
                    .withValue("label", it.payment_terms_label)
                    .withValue("early_discount_days", it.paymentTermsDiscountDueDays)
                    .withValue("early_discount_percentage", it.paymentTermsDiscountPercentage)
                    .withValue("is_default", it.is_default).build()
            )
        }
        // Payment terms are written in a single batch.
        applyBatch(resolver, contentProviderOperations)
    }

    /**
     * Inserts each purchase order into [uri], numbering the rows from zero.
     */
    fun queuePurchaseOrders(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        entityId: String?,
        custId: String?
    ) {
        val batchOperations = ArrayList<ContentProviderOperation>()
        var operationOffset = 0

        list?.forEach {
            // Every element must be a PurchaseOrderList, or the cast throws and the batch is never
            // applied.
            val purchaseOrder = it as PurchaseOrderList
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toPurchaseOrderListValues(
                            purchaseOrder,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

}
