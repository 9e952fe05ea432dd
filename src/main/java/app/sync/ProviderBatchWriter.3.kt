package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import androidx.compose.foundation.n1_2

import com.stripe.teldedor.io.sentry.w
import com.zoho.invoice.database.BatchValueAppender
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.announcements.Announcements
import com.zoho.invoice.model.billsPms.PmsBillDetails
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.items.Warehouse
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.transaction.PaymentsMadeList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.organization.DateFormatList
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.InvoiceDateUtil
import database.DatabaseAccessor
import products.ProductSummary
import subscriptions.CustomerSubscription
import app.dialogs2.TrackingUtil

import java.util.ArrayList
import java.util.HashMap

/**
 * Writes server list data into content provider tables, one batch of ContentProviderOperations per
 * table. Each method only builds operations and hands them to applyBatch.
 */
object ProviderBatchWriter : EntityDataSaver {
    fun insertAnnouncements(
        announcementWrappers: ArrayList<Announcements>?,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // A null wrapper list is a no-op. Each wrapper is written through its own call to
        // insertAnnouncements2.
        announcementWrappers?.forEach { wrapper ->
            insertAnnouncements2(wrapper.announcements, resolver, companyId)
        }
    }

    fun insertProjects(
        projects: ArrayList<ProjectsList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        // Rows are numbered from the caller's offset, so the page that starts at offset 50 stores
        // offset_value 50, 51, 52 and so on. When pages load one after another, this keeps one
        // running order across them.
        var position = offset
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, baseUri, "resolver", "uri")

        projects.forEach { project ->
            val values = android.content.ContentValues().apply {
                put("companyID", companyId)
                put("project_id", project.project_id)
                put("status", project.status)
                put("project_name", project.project_name)
                put("customer_name", project.customer_name)
                put("billing_type_formatted", project.billing_type_formatted)
                put("rate_formatted", project.rate_formatted)
            }

            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            // This value overrides any offset_value already in values, because withValue runs
            // after withValues.
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    fun insertDateFormats(formats: ArrayList<DateFormatList>, resolver: ContentResolver, companyId: String?) {
        val operations = n1_2.b(resolver, "response", "resolver", formats)
        val fieldFormatOperations = ArrayList<ContentProviderOperation>()

        formats.forEach { format ->
            val valuesBuilder = w.a(
                ProviderContracts.date_format.CONTENT_URI,
                "newInsert(...)",
                "companyID",
                companyId
            )
            valuesBuilder.withValue("field_separator", format.field_separator)
            operations.add(valuesBuilder.build())

            val dateFormats = format.date_formats
            dateFormats?.forEach { dateFormat ->
                val values = dateFormat.values

                values?.forEach { valueItem ->
                    val fieldValuesBuilder =
                        w.a(ProviderContracts.date_format_field_value.CONTENT_URI, "newInsert(...)", "companyID", companyId)

                    // Each value row keeps its group's separator and group, so a value row can be
                    // tied back to its format without a generated key.
                    fieldValuesBuilder.withValue("date_format_field_separator", format.field_separator)
                    fieldValuesBuilder.withValue("date_format_group", dateFormat.group)
                    fieldValuesBuilder.withValue("date_format_id", valueItem.id)
                    fieldValuesBuilder.withValue("date_format_name", valueItem.name)

                    fieldFormatOperations.add(fieldValuesBuilder.build())
                }
            }
        }

        applyBatch(resolver, operations)
        // Field values go in a second batch that runs only after every date_format row is written.
        // The two lists are never merged, so each value row lands after its parent format.
        applyBatch(resolver, fieldFormatOperations)
    }

    fun insertTransactions(
        transactions: ArrayList<ProductSummary>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        // The offset numbering works as in insertProjects, so paged product rows keep their server
        // order.
        var position = offset
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, baseUri, "resolver", "uri")

        transactions.forEach { transaction ->
            val values = ValuesMapper.toProductValues(transaction, companyId)

            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    fun replaceProjects(context: Context, customerId: String?, companyId: String?, projects: ArrayList<Project>) {
        val dbAccessor: CommonDatabaseAccessor = DatabaseAccessor(context)
        val clearUri = ProviderContracts.projects.CONTENT_URI
        // The projects table is cleared before the new rows are built. If the list is empty the
        // table stays empty, and if the batch fails the old rows are already gone.
        dbAccessor.clearTable(clearUri, null, null)

        val resolver = context.contentResolver
        val projectOperations = ArrayList<ContentProviderOperation>()

        projects.forEach { project ->
            val valuesBuilder = w.a(ProviderContracts.projects.CONTENT_URI, "newInsert(...)", "companyID", companyId)
            valuesBuilder.withValue("project_id", project.project_id)
            valuesBuilder.withValue("project_name", project.project_name)
            // This call also adds the finished operation to projectOperations, which is why the
            // loop never calls add itself.
            BatchValueAppender.addWithValue(valuesBuilder, "customer_id", customerId, projectOperations)
        }

        applyBatch(resolver, projectOperations)
    }

    fun insertWarehouses(warehouses: ArrayList<Warehouse>, resolver: ContentResolver, companyId: String?) {
        val operations = n1_2.b(resolver, "response", "resolver", warehouses)
        val storageLocationMap = HashMap<String, Boolean?>()

        warehouses.forEach { warehouse ->
            val valuesBuilder = w.a(ProviderContracts.warehouses.CONTENT_URI, "newInsert(...)", "companyID", companyId)
            valuesBuilder.withValue("warehouse_id", warehouse.warehouse_id)
            valuesBuilder.withValue("warehouse_name", warehouse.warehouse_name)
            valuesBuilder.withValue("is_primary", warehouse.is_primary)
            valuesBuilder.withValue("status", warehouse.status)
            // A missing permission flag is stored as true, so such a warehouse is treated as
            // permitted.
            valuesBuilder.withValue("is_permitted_warehouse", warehouse.is_permitted_warehouse ?: true)
            valuesBuilder.withValue("branch_id", warehouse.parentID)
            valuesBuilder.withValue("default_receiving_storage_id", warehouse.default_receiving_storage_id)
            valuesBuilder.withValue("is_storage_location_enabled", warehouse.is_storage_location_enabled)
            valuesBuilder.withValue("tax_reg_no", warehouse.tax_reg_no)

            // A warehouse with a null id is still inserted but gets no cache entry. Duplicate ids
            // keep the last warehouse's flag.
            warehouse.warehouse_id?.let { storageLocationMap[it] = warehouse.is_storage_location_enabled }

            operations.add(valuesBuilder.build())
        }

        applyBatch(resolver, operations)
        // The cache is filled only after applyBatch returns. A batch that throws leaves the cache
        // without any of this call's entries.
        TrackingUtil.storageLocationEnabledCache.putAll(storageLocationMap)
    }

    fun insertPriceBooks(priceBooks: ArrayList<PriceBook>, resolver: ContentResolver, companyId: String?) {
        val operations = n1_2.b(resolver, "response", "resolver", priceBooks)

        priceBooks.forEach { priceBook ->
            val valuesBuilder = w.a(ProviderContracts.price_books.CONTENT_URI, "newInsert(...)", "companyID", companyId)

            valuesBuilder.withValue("currency_code", priceBook.currency_code)
            valuesBuilder.withValue("currency_id", priceBook.currency_id)
            valuesBuilder.withValue("name", priceBook.name)
            valuesBuilder.withValue("price_book_id", priceBook.pricebook_id)
            valuesBuilder.withValue("price_book_type", priceBook.pricebook_type)
            valuesBuilder.withValue("status", priceBook.status)
            valuesBuilder.withValue("is_increase", priceBook.is_increase)
            valuesBuilder.withValue("sales_or_purchase_type", priceBook.sales_or_purchase_type)
            valuesBuilder.withValue("pricing_scheme", priceBook.pricing_scheme)

            // The percentage value is added and the operation appended here, as in the projects
            // loop.
            BatchValueAppender.addWithValue(valuesBuilder, "percentage", priceBook.percentage, operations)
        }

        applyBatch(resolver, operations)
    }

    fun insertCustomers(
        customers: ArrayList<CustomersList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        // Customer rows carry offset_value from the caller's page start, so the numbers keep
        // rising across pages.
        var position = offset
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, baseUri, "resolver", "uri")

        customers.forEach { customer ->
            val values = ValuesMapper.toCustomerValues(customer, companyId)
            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    fun insertVendors(
        vendors: ArrayList<VendorsList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        // Vendor rows carry offset_value from the caller's page start, as in the other paged
        // inserts.
        var position = offset
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, baseUri, "resolver", "uri")

        vendors.forEach { vendor ->
            val values = ValuesMapper.toVendorValues(vendor, companyId)
            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    fun insertBills(bills: ArrayList<PmsBillDetails>, context: Context, companyId: String?) {
        val dbAccessor: CommonDatabaseAccessor = DatabaseAccessor(context)
        val clearUri = ProviderContracts.bills_list.CONTENT_URI
        // The bills list is replaced, not merged. Clearing runs first, so an empty or failed batch
        // leaves no bill rows.
        dbAccessor.clearTable(clearUri, null, null)

        val resolver = context.contentResolver
        val billOperations = ArrayList<ContentProviderOperation>()

        bills.forEach { bill ->
            val builder = w.a(ProviderContracts.bills_list.CONTENT_URI, "newInsert(...)", "companyID", companyId)

            builder.withValue("bill_id", bill.billId)
            builder.withValue("bill_number", bill.billNumber)
            builder.withValue("vendor_name", bill.vendorName)
            builder.withValue("total_formatted", bill.totalFormatted)
            builder.withValue("date_formatted", bill.dateFormatted)

            // This adds the last value and appends the built operation to billOperations.
            BatchValueAppender.addWithValue(builder, "billable_amount_formatted", bill.billableAmountFormatted, billOperations)
        }

        applyBatch(resolver, billOperations)
    }

    fun insertCustomerSubscriptions(
        subscriptions: ArrayList<CustomerSubscription>?,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int,
        customerId: String?
    ) {
        // A null list still reaches applyBatch, with whatever operations the setup call returned
        // and no new rows.
        var position = offset
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, baseUri, "resolver", "uri")

        subscriptions?.forEach { subscription ->
            val values = ValuesMapper.toTransactionValues(
                subscription,
                companyId,
                "customer_associated_subscriptions",
                customerId
            )

            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    fun insertVendorCredits(
        vendorCredits: ArrayList<VendorCreditsList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        // Vendor credits are numbered from the page offset like the other paged lists.
        var position = offset
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, baseUri, "resolver", "uri")

        vendorCredits.forEach { credit ->
            val values = ValuesMapper.toVendorCreditValues(credit, companyId)
            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    fun insertPaymentsMade(
        payments: ArrayList<PaymentsMadeList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        // Payment rows are numbered from the page offset like the other paged lists.
        var position = offset
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, baseUri, "resolver", "uri")

        payments.forEach { payment ->
            val values = android.content.ContentValues().apply {
                put("companyID", companyId)
                put("payment_id", payment.payment_id)
                put("vendor_name", payment.vendor_name)
                // The bill numbers are stored under the invoice_numbers column, so readers of this
                // table must use that column name.
                put("invoice_numbers", payment.bill_numbers)
                // The display date is formatted here before the insert. The raw date is not stored
                // in this row.
                put("date_formatted", InvoiceDateUtil.formatDisplayDate(payment.date))
                put("amount_formatted", payment.amount_formatted)
                put("payment_mode", payment.payment_mode)
                put("ach_payment_status", payment.ach_payment_status)
                put("ach_payment_status_formatted", payment.ach_payment_status_formatted)
                put("status", payment.status)
                put("status_formatted", payment.status_formatted)
            }

            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    fun insertSalesReceipts(
        receipts: ArrayList<SalesReceiptList>?,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int,
        currencySymbol: String?,
        paymentStatus: String?
    ) {
        // A null receipts list inserts nothing new, and the offset stays unused.
        var position = offset
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, baseUri, "resolver", "uri")

        receipts?.forEach { receipt ->
            val values = ValuesMapper.toSalesReceiptListValues(receipt, companyId, currencySymbol, paymentStatus)
            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }
}
