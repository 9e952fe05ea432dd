/*
 * Stores api responses about transactions tied to an entity in the associated transactions
 * provider table, and passes everything else to CoreResponseHandler.Fallback. For api id 33 the
 * association type comes from the request map, and a refresh clears cached rows and page contexts.
 * Estimate responses are then parsed and written as one batch of inserts with running offsets,
 * followed by their page context. The other listed association types return false with nothing
 * written beyond the refresh clear, and unlisted ones reach the fallback.
 */
package app.response.dispatch

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import app.sync.ProviderBatchWriter
import app.sync.ValuesMapper
import billing.EntityAssociations
import com.zoho.invoice.clientapi.core.CoreResponseHandler
import com.zoho.invoice.model.list.transaction.EstimateListObject
import com.zoho.invoice.provider.ProviderContracts
import database.DatabaseAccessor
import org.json.JSONException

object ResponseHandler {
    /**
     * Returns true after estimates are stored, false for the other listed association types, and
     * the fallback's result in every other case.
     */
    @Throws(JSONException::class)
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    fun handleResponse(
        dispatcher: ResponseDispatcher,
        mContext: Context,
        apiId: Int,
        jsonResponse: String,
        map: HashMap<String, Any>?,
        requestCode: Int,
        companyID: String,
        mDataBaseAccessor: DatabaseAccessor
    ): Boolean {
        // 33: transactions associated with an item; everything else goes to the core handler
        return if (apiId == 33) {
            // A null map or a missing module gives a null module name, which associationType
            // receives together with "items".
            val associationType = EntityAssociations.associationType(map?.get("module") as? String, "items")
            val entityId = map?.get("entity_id") as? String
            val mContentUri = ProviderContracts.AssociatedTransactions.CONTENT_URI
            var offsetValue = 0
            // Only a Boolean true clears; a missing key or a value of another type keeps the
            // cached data.
            if ((map?.get("is_refresh") as? Boolean) == true) {
                mDataBaseAccessor.clearTable(mContentUri, "entity=?", arrayOf(associationType))
                mDataBaseAccessor.clearTable(
                    ProviderContracts.ListPageContexts.CONTENT_URI,
                    "module=? AND entity_id=? ",
                    arrayOf(associationType, entityId.toString())
                )
            }
            when (associationType) {
                "item_associated_sales_orders" -> {
                    false
                }
                "item_associated_vendor_credits" -> {
                    false
                }
                "item_associated_estimate" -> {
                    val estimateListObject = dispatcher.fromJson2(EstimateListObject::class.java, jsonResponse)
                    val page_context = estimateListObject.page_context
                    if (page_context != null) {
                        // The start offset comes from the zero-based page, so page 3 passes 2 to
                        // pageStartIndex.
                        offsetValue = pageStartIndex(page_context, page_context.page - 1, 1)
                    }
                    val estimates = estimateListObject.estimates
                    if (estimates != null) {
                        val page_context2 = estimateListObject.page_context
                        // A first page replaces the stored list, so old rows for this association
                        // are removed even without a refresh.
                        if (page_context2 != null && page_context2.page == 1) {
                            mDataBaseAccessor.clearTable(mContentUri, "entity=?", arrayOf(associationType))
                        }
                        val contentResolver = mContext.contentResolver
                        val arrayList = ArrayList<ContentProviderOperation>()
                        for (estimate in estimates) {
                            val contentValues = ContentValues()
                            contentValues.put("transaction_number", estimate.estimate_number)
                            contentValues.put("transaction_id", estimate.estimate_id)
                            // putAll runs after the two puts, so the shared list values win on any
                            // key they also set.
                            contentValues.putAll(
                                ValuesMapper.toBaseListValues(
                                    estimate,
                                    companyID, associationType, entityId
                                )
                            )
                            val newInsert = ContentProviderOperation.newInsert(mContentUri)
                            newInsert.withValues(contentValues)
                            // The returned value becomes the offset for the next estimate.
                            offsetValue = BatchOffsets.putOffset(offsetValue, newInsert, "offset_value", offsetValue, 1)
                            arrayList.add(newInsert.build())
                        }
                        // All inserts go in one batch, and an empty estimate list still reaches
                        // applyBatch with no operations.
                        ProviderBatchWriter.applyBatch(contentResolver, arrayList)
                    }
                    // The page context is saved even when the estimate list is null.
                    val pageContextFromObject = estimateListObject.page_context
                    if (pageContextFromObject != null) {
                        val contentResolver2 = mContext.contentResolver
                        ProviderBatchWriter.saveEntityFields(
                            pageContextFromObject,
                            companyID,
                            associationType, contentResolver2, entityId
                        )
                    }
                    true
                }
                "item_associated_purchase_order" -> {
                    false
                }
                "item_associated_transfer_order" -> {
                    false
                }
                "item_associated_bills" -> {
                    false
                }
                "item_associated_inv_adjustments" -> {
                    false
                }
                else -> {
                    // Unlisted association types reach the fallback too, but only after any
                    // refresh clear above has run.
                    CoreResponseHandler.Fallback.handleResponse(dispatcher, mContext, apiId, jsonResponse, map, requestCode, companyID, mDataBaseAccessor)
                }
            }
        } else {
            // Every other api id goes to the fallback with the same arguments.
            CoreResponseHandler.Fallback.handleResponse(dispatcher, mContext, apiId, jsonResponse, map, requestCode, companyID, mDataBaseAccessor)
        }
    }
}
