package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.provider.ProviderContracts.TaxTreatmentUris
import database.DatabaseAccessor

object ProviderBatchWriter : EntityDataSaver {

    /**
     * Replace the stored tax-treatment set with [response] under company [orgID]: clear the table,
     * then insert one row per tax treatment.
     */
    fun replaceTaxTreatments(response: ArrayList<TaxTreatments>, context: Context, orgID: String) {
        // The table is cleared for every company, not just orgID, before any insert, so a failure
        // in the batch below leaves the table empty.
        DatabaseAccessor(context).clearTable(TaxTreatmentUris.CONTENT_URI, null, null)
        // All inserts are collected first and applied in one batch rather than as separate
        // inserts.
        val operations = ArrayList<ContentProviderOperation>()
        for (treatments in response) {
            val builder = ContentProviderOperation
                .newInsert(TaxTreatmentUris.CONTENT_URI)
                .withValue("companyID", orgID)
                .withValue("code", treatments.code)
                .withValue("value_formatted", treatments.value_formatted)
                .withValue("value", treatments.value)
                .withValue("is_allowed_for_sales", treatments.allowed_for_sales)
                .withValue("is_allowed_for_purchase", treatments.allowed_for_purchase)
            operations.add(builder.build())
        }
        applyBatch(context.contentResolver, operations)
    }

    /**
     * Insert [bills]'s summary rows, storing a running offset_value per row that starts at
     * [initialOffset] and advances by one for each row.
     */
    fun insertBillValues(
        bills: ArrayList<BillsList>?, resolver: ContentResolver,
        customerID: String?, uri: Uri, initialOffset: Int,
        status: String?, searchText: String?
    ) {
        val list = arrayListOf<ContentProviderOperation>()
        var offset = initialOffset
        // A null bills list still reaches applyBatch, with no operations.
        bills?.forEach { summary ->
            val builder = ContentProviderOperation.newInsert(uri)
                .withValues(
                    ValuesMapper.toBillSummaryValues(
                        summary, customerID, status, searchText
                    )
                )
            // The offset_value column stores each row's position in the fetched order: with
            // initialOffset 20 and three bills, rows get 20, 21 and 22, so the next page should
            // start at 23.
            builder.withValue("offset_value", offset)
            offset++
            list.add(builder.build())
        }
        applyBatch(resolver, list)
    }

}
