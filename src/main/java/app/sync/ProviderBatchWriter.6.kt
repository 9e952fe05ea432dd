package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.database.SQLException
import android.net.Uri
import android.os.RemoteException
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.organization.customview.EntitySelectColumnList
import com.zoho.invoice.model.settings.misc.ReferenceInvoiceType
import com.zoho.invoice.model.transaction.CFDIUsageAndReferenceType
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption
import com.zoho.invoice.modules.transactions.refund.model.RefundModes
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.InvoiceDateUtil
import database.DatabaseAccessor
import java.text.SimpleDateFormat

/**
 * Writes synced entity lists into the content provider as batch operations.
 */
object ProviderBatchWriter : EntityDataSaver {

    fun replacePicklistColumns(entityListColumns: EntitySelectColumnList, context: Context, companyID: String) {
        val operationsList = ArrayList<ContentProviderOperation>()
        // The delete is queued first in the same batch, so the old picklist rows are removed and
        // the new ones written in one applyBatch call; with no selection it clears every row under
        // this URI, not only those for companyID.
        operationsList.add(ContentProviderOperation.newDelete(ProviderContracts.Picklist.CONTENT_URI).build())
        // Columns valued "customer_names" or "salesorder_numbers" are dropped; a null picklist
        // still leaves the delete, so the table ends up empty.
        val columns =
            entityListColumns.picklist?.filter { column -> column.value != "customer_names" && column.value != "salesorder_numbers" }
        // An empty or null filtered list adds no inserts, leaving only the delete.
        columns?.forEach { column ->
            operationsList.add(
                ContentProviderOperation.newInsert(ProviderContracts.Picklist.CONTENT_URI)
                    .withValue("companyID", companyID)
                    .withValue("value", column.value)
                    .withValue("key", column.key)
                    .withValue("module", "picklist")
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            context.contentResolver,
            operationsList
        )
    }

    fun insertReferenceInvoiceTypes(
        response: ArrayList<ReferenceInvoiceType>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // An empty response still calls applyBatch with an empty list.
        val operations = ArrayList<ContentProviderOperation>()
        for (referenceInvoiceType: ReferenceInvoiceType in response) {
            operations.add(
                ContentProviderOperation
                    .newInsert(ProviderContracts.ReferenceInvoiceTypes.CONTENT_URI)
                    .withValue("companyID", companyId)
                    .withValue(
                        "reference_invoice_type",
                        referenceInvoiceType.reference_invoice_type
                    )
                    .withValue(
                        "reference_invoice_type_formatted",
                        referenceInvoiceType.reference_invoice_type_formatted
                    )
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }

    fun insertRefundModes(
        refundModeList: ArrayList<RefundModes>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        for (refundModes: RefundModes in refundModeList) {
            operations.add(
                ContentProviderOperation
                    .newInsert(ProviderContracts.RefundModes.CONTENT_URI)
                    .withValue("companyID", companyId)
                    .withValue("is_default", refundModes.is_default)
                    .withValue("refund_mode", refundModes.name)
                    .withValue("refund_mode_id", refundModes.payment_mode_id)
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }

    fun insertEstimates(
        response: ArrayList<EstimateList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        // Positions continue from offset, so a page starting at offset 20 with three rows writes
        // 20, 21 and 22, keeping order across appended pages.
        var value = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (estimateList: EstimateList in response) {
            val contentValues = ValuesMapper.toEstimateValues(estimateList, companyId)
            operations.add(
                ContentProviderOperation
                    .newInsert(uri)
                    .withValues(contentValues)
                    // Each row keeps its running position in the synced list.
                    .withValue(
                        "offset_value",
                        value++
                    )
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }

    fun insertTelriFen(
        response: ArrayList<ReportingTag>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // companyId may be null and is stored as-is on both tag and option rows.
        val operations = ArrayList<ContentProviderOperation>()
        for (reportingTag: ReportingTag in response) {
            operations.add(
                ContentProviderOperation
                    .newInsert(ProviderContracts.TelriFen.CONTENT_URI)
                    .withValue("companyID", companyId)
                    .withValue("tag_id", reportingTag.tagId)
                    .withValue("tag_name", reportingTag.tagName)
                    .withValue("is_active", reportingTag.isActive)
                    .build()
            )
            // Tag options are applied in their own batch for each tag, before the tag rows
            // themselves, so options land in the provider even if the later tag batch fails.
            reportingTag.tagOptions?.let { tagOptions ->
                val list = ArrayList<ContentProviderOperation>()
                for (openingTagOption: ReportingTagOption in tagOptions) {
                    list.add(
                        ContentProviderOperation
                            .newInsert(ProviderContracts.ReportingTagOptions.CONTENT_URI)
                            .withValue("companyID", companyId)
                            .withValue("tag_id", reportingTag.tagId)
                            .withValue(
                                "tag_option_id",
                                openingTagOption.tagOptionId
                            )
                            .withValue(
                                "tag_option_name",
                                openingTagOption.tagOptionName
                            )
                            .withValue("is_active", openingTagOption.isActive)
                            .build()
                    )
                }
                ProviderBatchWriter.applyBatch(resolver, list)
            }
        }
        // Tag rows are applied once, after all option batches, as a single batch.
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
        // The flag is set only after the tag batch returns; a thrown batch failure leaves it
        // unchanged.
        ZIAppDelegate.instance.receiverRegistered = true
    }

    override fun saveTaxes(
        response: ArrayList<Tax>,
        context: Context,
        companyId: String?,
        isPrimary: Boolean,
        shouldAppend: Boolean
    ) {
        // isPrimary picks which of the two tax tables receives the rows.
        val uri = if (isPrimary) {
            ProviderContracts.Taxes.CONTENT_URI
        } else {
            ProviderContracts.TaxesAlt.CONTENT_URI
        }
        // Without append the chosen table is cleared first, outside the insert batch, so a failing
        // batch afterwards leaves it empty.
        if (!shouldAppend) {
            DatabaseAccessor(context).clearTable(uri, null, null)
        }
        val value = ArrayList<ContentProviderOperation>()
        for (tax: Tax in response) {
            value.add(
                ContentProviderOperation.newInsert(uri)
                    .withValue("companyID", companyId)
                    .withValue("tax_id", tax.tax_id)
                    .withValue("tax_name", tax.tax_name)
                    .withValue("tax_percent", tax.tax_percentage)
                    .withValue("tax_specific_type_formatted", tax.tax_specific_type_formatted)
                    .withValue("is_deleted", tax.delete).build()
            )
        }
        ProviderBatchWriter.applyBatch(
            context.contentResolver,
            value
        )
    }

    override fun saveEntityFields(
        pageContext: PageContext,
        companyId: String?,
        entity: String,
        resolver: ContentResolver,
        id: String?
    ) {
        val contentValues = ContentValues()
        contentValues.put("companyID", companyId)
        contentValues.put("module", entity)
        contentValues.put("page", pageContext.page)
        contentValues.put("per_page", pageContext.per_page)
        contentValues.put("total_page", pageContext.totalPages)
        contentValues.put("has_more_page", pageContext.has_more_page)
        contentValues.put("entity_id", id)
        // A single direct insert rather than a batch, so provider failures here are not reported
        // or wrapped by applyBatch.
        resolver.insert(
            ProviderContracts.Pagination.CONTENT_URI,
            contentValues
        )
    }

    fun insertEWayBills(
        response: ArrayList<EWayBillsList>,
        resolver: ContentResolver,
        companyId: String?,
        offset: Int
    ) {
        // Same running position as estimates: rows get offset, offset + 1 and so on in list order.
        var value = offset
        val contentValuesList = ArrayList<ContentProviderOperation>()
        for (eWayBillsList: EWayBillsList in response) {
            val contentValues = ContentValues().apply {
                put("companyID", companyId)
                put("ewaybill_id", eWayBillsList.ewaybill_id)
                put("customer_name", eWayBillsList.customer_name)
                put("total_formatted", eWayBillsList.total_formatted)
                put("entity_number", eWayBillsList.entity_number)
                put("ewaybill_status_formatted", eWayBillsList.ewaybill_status_formatted)
                put("ewaybill_type", eWayBillsList.entityType)
                put("entity_id", eWayBillsList.entityId)
                put("ewaybill_status", eWayBillsList.ewaybill_status)
                val dateFormat: SimpleDateFormat = InvoiceDateUtil.isoDateFormat
                put(
                    "entity_date_formatted",
                    InvoiceDateUtil.formatDisplayDate(eWayBillsList.entity_date)
                )
                put("ewaybill_number", eWayBillsList.ewaybill_number)
            }
            contentValuesList.add(
                ContentProviderOperation.newInsert(ProviderContracts.EWayBills.CONTENT_URI)
                    .withValues(contentValues)
                    .withValue("offset_value", value++)
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            contentValuesList
        )
    }

    // Failures are reported as non-fatals when enabled and then rethrown.
    fun applyBatch(resolver: ContentResolver, batch: ArrayList<ContentProviderOperation>) {
        // RemoteException, OperationApplicationException and SQLException are each reported and
        // then wrapped in the same unchecked RuntimeException, so callers never need to catch
        // checked exceptions but do lose the sync step when any one occurs.
        try {
            resolver.applyBatch("com.zoho.zsm", batch)
        } catch (e: RemoteException) {
            // The report is skipped when there is no delegate instance or diagnostics are not
            // permitted; the rethrow below happens either way.
            BaseAppDelegate.instance?.apply {
                if (diagnosticsPermitted) {
                    AppticsNonFatals.a(e, null)
                }
            }
            throw RuntimeException("Problem applying batch operation", e)
        } catch (e: OperationApplicationException) {
            BaseAppDelegate.instance?.apply {
                if (diagnosticsPermitted) {
                    AppticsNonFatals.a(e, null)
                }
            }
            throw RuntimeException("Problem applying batch operation", e)
        } catch (e: SQLException) {
            BaseAppDelegate.instance?.apply {
                if (diagnosticsPermitted) {
                    AppticsNonFatals.a(e, null)
                }
            }
            throw RuntimeException("Problem applying batch operation", e)
        }
    }

    fun insertRetainerInvoices(
        response: ArrayList<RetainerInvoiceList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        // Same running position as estimates: rows get offset, offset + 1 and so on in list order.
        var value = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (rendaRoList: RetainerInvoiceList in response) {
            val contentValues = ValuesMapper.toRendaRoValues(rendaRoList, companyId)
            operations.add(
                ContentProviderOperation
                    .newInsert(uri)
                    .withValues(contentValues)
                    .withValue(
                        "offset_value",
                        value++
                    )
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }

    override fun saveCfdiUsage(
        response: ArrayList<CFDIUsageAndReferenceType>,
        resolver: ContentResolver,
        companyId: String?,
        entity: String,
        db: DatabaseAccessor?
    ) {
        // Existing rows are cleared only for the "cfdi_reference_type" entity and only when a
        // DatabaseAccessor is given; other entities are appended onto existing rows.
        if (entity == "cfdi_reference_type" && db != null) {
            val uri: Uri = ProviderContracts.CfdiUsage.CONTENT_URI
            db.clearRowsInTable(entity, uri, "", null)
        }
        val operations = ArrayList<ContentProviderOperation>()
        for (cfdiUsageAndReferenceType: CFDIUsageAndReferenceType in response) {
            val builder: ContentProviderOperation.Builder = ContentProviderOperation
                .newInsert(ProviderContracts.CfdiUsage.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("value", cfdiUsageAndReferenceType.value)
                .withValue(
                    "value_formatted",
                    cfdiUsageAndReferenceType.value_formatted
                )
                .withValue("entity", entity)
                .withValue(
                    "supported_tax_regimes",
                    cfdiUsageAndReferenceType.supported_tax_regimes?.joinToString(",")
                )
            operations.add(builder.build())
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }
}
