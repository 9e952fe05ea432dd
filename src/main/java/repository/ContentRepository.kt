package repository

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.organization.metaparams.EInvoiceMeta
import com.zoho.invoice.model.transaction.EntityFields

/**
 * The writes the organization meta savers of EntityDataSaver build on: batches to the content
 * provider, custom and entity fields, and the e-invoice labels. ProviderBatchWriter implements it.
 */
interface ContentRepository {
    fun applyBatch(resolver: ContentResolver, batch: ArrayList<ContentProviderOperation>)

    fun replaceCustomFields(context: Context, orgID: String, entity: String, response: ArrayList<CustomField>)

    fun insertEntityFields(resolver: ContentResolver, companyId: String?, moduleName: String?, response: ArrayList<EntityFields>)

    /** Stores the e-invoice labels of [einvoice] where the details screens read them. */
    suspend fun persistEInvoiceLabels(einvoice: EInvoiceMeta)
}
