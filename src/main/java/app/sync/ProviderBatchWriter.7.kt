package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.items.RevenueRecognitionRule
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.settings.misc.GSTReason
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import com.zoho.invoice.model.settings.tax.AvalaraUseCode
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.InvoiceDateUtil
import database.DatabaseAccessor

// Writes lists of accounts, expenses, folders, tax codes and similar entities into their
// provider tables as batched inserts.
object ProviderBatchWriter : EntityDataSaver {

    /**
     * Replaces every row in the table chosen by accountType with the given accounts. The clear
     * runs as its own step before the batch, so if the batch fails the table is left empty rather
     * than holding the old rows.
     */
    fun replaceAccounts(context: Context, companyId: String?, accountType: String, response: ArrayList<Account>) {
        // An unknown accountType falls back to the general accounts table, so a mistyped key
        // clears and refills that table instead of failing.
        val contentUri = when (accountType) {
            "accounts" -> ProviderContracts.Accounts.CONTENT_URI
            "deposit_accounts" -> ProviderContracts.DepositAccounts.CONTENT_URI
            "refund_accounts" -> ProviderContracts.RefundAccounts.CONTENT_URI
            "tax_accounts" -> ProviderContracts.TaxAccounts.CONTENT_URI
            "sales_accounts" -> ProviderContracts.SalesAccounts.CONTENT_URI
            "expense_accounts" -> ProviderContracts.ExpenseAccounts.CONTENT_URI
            "intermediate_accounts" -> ProviderContracts.IntermediateAccounts.CONTENT_URI
            "paid_through_accounts" -> ProviderContracts.PaidThroughAccounts.CONTENT_URI
            "purchase_accounts" -> ProviderContracts.PurchaseAccounts.CONTENT_URI
            "offset_accounts" -> ProviderContracts.OffsetAccounts.CONTENT_URI
            "inventory_accounts" -> ProviderContracts.InventoryAccounts.CONTENT_URI
            else -> ProviderContracts.Accounts.CONTENT_URI
        }

        (DatabaseAccessor(context) as CommonDatabaseAccessor).clearTable(contentUri, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        val resolver = context.contentResolver
        for (account in response) {
            val insertBuilder = ContentProviderOperation.newInsert(contentUri)
            // companyId may be null and is then written as a null companyID.
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("account_name", account.account_name)
            insertBuilder.withValue("account_id", account.account_id)
            insertBuilder.withValue("is_default", account.is_default)
            insertBuilder.withValue("account_type", account.account_type)
            insertBuilder.withValue("is_primary_account", account.is_primary_account)
            // Bank and paid-through accounts also store currency details; deposit accounts only the code.
            when (accountType) {
                "bank", "paid_through_accounts" -> {
                    insertBuilder.withValue("currency_code", account.currency_code)
                    insertBuilder.withValue("currency_id", account.currency_id)
                    insertBuilder.withValue("account_code", account.accountCode)
                }
                "deposit_accounts" -> insertBuilder.withValue("account_code", account.accountCode)
            }
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Appends one page of expenses without clearing the table. offset is the position of the first
     * row in this page, so pages that overlap or repeat create duplicate rows.
     */
    fun insertExpenses(response: ArrayList<ExpenseList>, resolver: ContentResolver, companyId: String?, uri: Uri, offset: Int) {
        var offsetValue = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (expense in response) {
            val contentValues = ContentValues()
            contentValues.put("companyID", companyId)
            contentValues.put("expense_id", expense.expense_id)
            contentValues.put("expense_category", expense.account_name)
            // The column name "expensee_total" is kept as spelled because the provider table uses
            // that key.
            contentValues.put("expensee_total", expense.total_formatted)
            // The date is stored already formatted for display, not as the raw value from the
            // response.
            contentValues.put("expense_date", InvoiceDateUtil.formatDisplayDate(expense.date))
            contentValues.put("expense_status_formatted", expense.status_formatted)
            contentValues.put("has_attachment", expense.has_attachment)
            contentValues.put("status", expense.status)
            contentValues.put("customer_name", expense.customerName)
            contentValues.put("vendor_name", expense.vendorName)
            val insertBuilder = ContentProviderOperation.newInsert(uri).withValues(contentValues)
            // offsetValue is read before it is incremented, so rows get offset, offset+1, ... in
            // list order. For offset 20 and three expenses the values are 20, 21 and 22, and a
            // later page should start where this one stopped.
            insertBuilder.withValue("offset_value", offsetValue++)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    fun insertRevenueRules(rules: ArrayList<RevenueRecognitionRule>, resolver: ContentResolver, companyId: String?) {
        // The delete has no selection, so it clears every rule row for all companies, not just
        // companyId, before the new rules are inserted.
        resolver.delete(ProviderContracts.RevenueRecognitionRules.CONTENT_URI, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        for (rule in rules) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.RevenueRecognitionRules.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("rule_id", rule.rule_id)
            insertBuilder.withValue("name", rule.name)
            insertBuilder.withValue("is_default", rule.is_default)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * A null list inserts nothing and does not clear the table. Rows already there stay, so
     * calling this twice with the same announcements stores them twice unless the table rejects
     * duplicates.
     */
    fun insertAnnouncements2(list: ArrayList<AnnouncementDetails>?, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        list?.forEach { announcement ->
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.Announcements.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("announcement_id", announcement.announcementId)
            insertBuilder.withValue("sub_type", announcement.subType)
            // Only the subtypes "admin", "event" and "promotion" are flagged valid. Any other
            // value, including null, is stored with the flag false, but the row is still inserted.
            insertBuilder.withValue("is_valid_sub_type", announcement.subType in arrayOf("admin", "event", "promotion"))
            insertBuilder.withValue("title", announcement.title)
            insertBuilder.withValue("description", announcement.description)
            // Prefers the compressed image and falls back to the full image URL when the
            // compressed one is null or empty.
            insertBuilder.withValue("image_url", if (announcement.compressedImageUrl.isNullOrEmpty()) announcement.imageUrl else announcement.compressedImageUrl)
            insertBuilder.withValue("primary_cta_name", announcement.primaryCTAName)
            // Only the primary CTA URL is trimmed; the secondary one is stored as received.
            insertBuilder.withValue("primary_cta_url", announcement.primaryCTAURL?.trim())
            insertBuilder.withValue("secondary_cta_name", announcement.secondaryCTAName)
            insertBuilder.withValue("secondary_cta_url", announcement.secondaryCTAURL)
            insertBuilder.withValue("date_formatted", announcement.dateFormatted)
            insertBuilder.withValue("time_formatted", announcement.timeFormatted)
            insertBuilder.withValue("location", announcement.location)
            insertBuilder.withValue("is_unread", announcement.isUnread)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Inserts only and does not clear the table first; keeping folder rows unique is left to the
     * caller or the table.
     */
    fun insertFolders(response: ArrayList<FoldersList>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (folder in response) {
            val contentValues = ContentValues()
            contentValues.put("companyID", companyId)
            contentValues.put("folder_id", folder.folder_id)
            contentValues.put("folder_name", folder.folder_name)
            contentValues.put("folder_order", folder.folder_order)
            contentValues.put("document_count", folder.document_count)
            operations.add(ContentProviderOperation.newInsert(ProviderContracts.Folders.CONTENT_URI).withValues(contentValues).build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Same paging rule as for expenses: rows are appended and numbered from offset in list order.
     */
    fun insertSalesOrders(response: ArrayList<SalesOrderList>, resolver: ContentResolver, companyId: String?, uri: Uri, offset: Int) {
        var offsetValue = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (salesOrder in response) {
            val builder = ContentProviderOperation.newInsert(uri).withValues(salesOrder.toSalesOrderValues(companyId))
            // offset_value is set after withValues, so it replaces any offset_value the converted
            // values may carry.
            builder.withValue("offset_value", offsetValue++)
            operations.add(builder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Inserts only and does not clear the table first, so repeated syncs can add duplicate tax
     * codes unless the table prevents them.
     */
    fun insertAvalaraTaxCodes(response: ArrayList<AvalaraTaxCode>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (taxCode in response) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.AvalaraTaxCodes.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("tax_code", taxCode.tax_code)
            insertBuilder.withValue("tax_code_id", taxCode.tax_code_id)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Clears the whole GST reason table, without filtering by company, then inserts the new
     * reasons. An empty list leaves the table empty.
     */
    fun replaceGstReasons(response: ArrayList<GSTReason>, context: Context, companyId: String?) {
        (DatabaseAccessor(context) as CommonDatabaseAccessor).clearTable(ProviderContracts.GstReasons.CONTENT_URI, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        for (reason in response) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.GstReasons.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("reason", reason.reason)
            insertBuilder.withValue("reason_formatted", reason.reason_formatted)
            operations.add(insertBuilder.build())
        }
        applyBatch(context.contentResolver, operations)
    }

    /**
     * Inserts only and does not clear the table first, so repeated syncs can add duplicate
     * salespersons unless the table prevents them.
     */
    fun insertSalesPersons(response: ArrayList<SalesPerson>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (salesPerson in response) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.SalesPersons.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("salesperson_id", salesPerson.salesperson_id)
            insertBuilder.withValue("salesperson_name", salesPerson.salesperson_name)
            insertBuilder.withValue("salesperson_email", salesPerson.salesperson_email)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Inserts only and does not clear the table first, so repeated syncs can add duplicate use
     * codes unless the table prevents them.
     */
    fun insertAvalaraUseCodes(response: ArrayList<AvalaraUseCode>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (useCode in response) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.AvalaraUseCodes.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("use_code_id", useCode.use_code_id)
            insertBuilder.withValue("use_code", useCode.use_code)
            insertBuilder.withValue("description", useCode.description)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * The table is cleared even when list is null, so a null list leaves no indirect TDS rows at
     * all.
     */
    fun replaceIndirectTds(list: ArrayList<IndirectTDSDetails>?, context: Context, companyId: String?) {
        val resolver = context.contentResolver
        val operations = ArrayList<ContentProviderOperation>()
        (DatabaseAccessor(context) as CommonDatabaseAccessor).clearTable(ProviderContracts.IndirectTds.CONTENT_URI, null, null)
        list?.forEach { indirectTds ->
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.IndirectTds.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("indirect_tds_id", indirectTds.id)
            insertBuilder.withValue("indirect_tds_name", indirectTds.text)
            insertBuilder.withValue("indirect_tds_percentage", indirectTds.percentage)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Same paging rule as for expenses: rows are appended and numbered from offset in list order.
     */
    fun insertSalesReceipts(response: ArrayList<SalesReceiptList>, resolver: ContentResolver, companyId: String?, uri: Uri, offset: Int) {
        var offsetValue = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (salesReceipt in response) {
            val builder = ContentProviderOperation.newInsert(uri).withValues(salesReceipt.toSalesReceiptValues(companyId))
            builder.withValue("offset_value", offsetValue++)
            operations.add(builder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Same paging rule as for expenses: rows are appended and numbered from offset in list order.
     */
    fun insertBills(response: ArrayList<BillsList>, resolver: ContentResolver, companyId: String?, uri: Uri, offset: Int) {
        var offsetValue = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (bill in response) {
            val builder = ContentProviderOperation.newInsert(uri).withValues(bill.toBillValues(companyId))
            builder.withValue("offset_value", offsetValue++)
            operations.add(builder.build())
        }
        applyBatch(resolver, operations)
    }
}
