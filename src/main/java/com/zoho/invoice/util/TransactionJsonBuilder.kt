/*
 * Builds the JSON objects, arrays and request parameter maps that transaction screens send to the
 * server: batch, serial-number and storage tracking for line items, custom fields, attachments,
 * reporting tags, auto-numbering, feedback and campaign data. putLineItemDetails is the entry
 * point for inventory tracking. It picks exactly one of putSerialNumbers, putBatches or
 * putStorages, and putBatches in turn calls batchToJson and putStorages for each batch. Every put
 * method writes into a JSONObject the caller owns, and the key it writes under depends on
 * documentType and selectedLineItemType. The object holds no state of its own, but its output
 * depends on the flags and fields read from TrackingUtil and on the preferences passed in.
 */
package com.zoho.invoice.util

import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.handler.attachment.model.TempFile
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.DataType
import com.zoho.invoice.model.common.Attachment
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.items.inventoryTracking.StorageDetails
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.zsm.R
import org.json.JSONArray
import org.json.JSONObject
import app.dialogs2.TrackingUtil

object TransactionJsonBuilder {
    /**
     * Serializes one batch. The manufacturer batch number, manufacture date and expiry are written
     * only when batch automation is on and the matching entity field is active; when automation is
     * off, all three are always written. Android's JSONObject.put drops the key when the value is
     * null, so null fields never appear in the output.
     */
    fun batchToJson(builder: TransactionJsonBuilder, batchDetails: BatchDetails) = JSONObject().apply {
        put("batch_id", batchDetails.batch_id)
        put("batch_number", batchDetails.batch_number)
        if (TrackingUtil.batchAutomationEnabled) {
            val manufacturerBatch = TrackingUtil.findEntityField("manufacturer_batch_number")
            val manufacturerDate = TrackingUtil.findEntityField("manufactured_date")
            val expiry = TrackingUtil.findEntityField("expiry_date")
            if (manufacturerBatch?.is_active == true) {
                put("external_batch_number", batchDetails.external_batch_number)
            }
            if (manufacturerDate?.is_active == true) {
                put("manufacturer_date", batchDetails.manufacturer_date)
            }
            if (expiry?.is_active == true) {
                put("expiry_date", batchDetails.expiry_date)
            }
            // Custom fields go out only under automation and only when the list is non-empty, so
            // an empty list adds no "batch_custom_fields" key.
            batchDetails.batch_custom_fields?.apply {
                if (isNotEmpty()) {
                    put("batch_custom_fields", customFieldsToJson(this))
                }
            }
        } else {
            put("external_batch_number", batchDetails.external_batch_number)
            put("manufacturer_date", batchDetails.manufacturer_date)
            put("expiry_date", batchDetails.expiry_date)
        }
    }

    /**
     * Splits attachments into new files still to upload (local paths) and files already on the
     * server (document IDs). The local-path check comes first, so an entry that has both a path
     * and an ID is only uploaded, not referenced. Entries with neither are ignored.
     */
    fun attachmentUploadParams(attachmentList: java.util.ArrayList<AttachmentDetails>?): Pair<HashMap<String, Any>, String> {
        val docList = java.util.ArrayList<String>()
        val docStringBuilder = StringBuilder("")
        attachmentList?.forEach { documentsList ->
            when {
                !TextUtils.isEmpty(documentsList.fileLocalPath) -> docList.add(documentsList.fileLocalPath)
                !TextUtils.isEmpty(documentsList.documentID) -> {
                    docStringBuilder.append(documentsList.documentID).append(",")
                }
            }
        }
        // The upload map stays empty when no local files exist, so callers can skip the multipart
        // upload.
        val params: HashMap<String, Any> = if (docList.isNotEmpty()) { hashMapOf("docPath" to docList, "keyToUploadDocument" to "attachment") } else HashMap()
        // IDs are joined with commas and the trailing comma is removed. For example, IDs "11" and
        // "12" build "11,12," and then "11,12" before being passed to appendParam. With no IDs the
        // URL fragment is the empty string.
        val url = if (docStringBuilder.isNotEmpty()) { CompanyUtil.appendParam("&document_ids=", docStringBuilder.removeSuffix(",").toString()) } else ""
        return Pair(params, url)
    }

    /**
     * Collects only the entries that have a local path; a null list gives an empty list.
     */
    fun getLocalFilePaths(fileList: List<AttachmentDetails>?): java.util.ArrayList<String> = java.util.ArrayList<String>().apply {
        fileList?.forEach { documentsList ->
            if (!TextUtils.isEmpty(documentsList.fileLocalPath)) {
                this@apply.add(documentsList.fileLocalPath)
            }
        }
    }

    /**
     * Fields with no customfield_id are identified by their index and send their raw value. Fields
     * with an ID send a value shaped by getCustomFieldValue, plus the formatted value for external
     * lookups.
     */
    fun customFieldsToJson(customFieldArrayList: java.util.ArrayList<CustomField>): JSONArray = JSONArray().apply {
        customFieldArrayList.forEach { customField ->
            val obj = JSONObject()
            if (TextUtils.isEmpty(customField.customfield_id)) {
                obj.put("index", customField.index)
                obj.put("value", customField.value)
            } else {
                obj.put("customfield_id", customField.customfield_id)
                obj.put("value", getCustomFieldValue(customField))
                if (customField.data_type == DataType.external_lookup.toString()) {
                    obj.put("value_formatted", customField.value_formatted)
                }
            }
            put(obj)
        }
    }

    /**
     * Only attachments that already have a document ID are listed; local-only files are skipped,
     * and a null list gives an empty array.
     */
    fun documentsToJson(documents: java.util.ArrayList<AttachmentDetails>?) =
        JSONArray().apply {
            documents?.forEach { document ->
                if (!TextUtils.isEmpty(document.documentID)) {
                    val jsonObject = JSONObject().apply {
                        put("file_name", document.documentName)
                        put("file_type", document.fileType)
                        put("document_id", document.documentID)
                    }
                    put(jsonObject)
                }
            }
        }

    fun putLineItemDetails(jsonObj: JSONObject, lineItem: LineItem, documentType: String?) {
        // No line item type is given here, so it is always treated as absent
        val selectedLineItemType: String? = null
        // The checks are tried in order: serial, then batch, then storage. Only the first match
        // writes anything, so an item that needs serial numbers never gets batch data here. If
        // none match, jsonObj is left unchanged.
        when {
            TrackingUtil.isSerialSelectionRequired(lineItem, documentType, selectedLineItemType) -> {
                when {
                    // When storage can be chosen, the serial numbers travel inside each storage
                    // entry rather than at the line-item level.
                    TrackingUtil.isStorageSelectable(lineItem, documentType, selectedLineItemType) -> {
                        putStorages(
                            jsonObj = jsonObj,
                            storages = TrackingUtil.storageListValue(lineItem, documentType, selectedLineItemType, false),
                            selectedLineItemType = selectedLineItemType,
                            documentType = documentType,
                            useSerialNumbers = true,
                        )
                    }
                    else -> {
                        val selectedSerialNumbers = if (documentType == "inventory_adjustments" && selectedLineItemType == "is_negative_adjustment") {
                            lineItem.selectedSerialNumbers
                        } else {
                            lineItem.serial_numbers
                        }
                        putSerialNumbers(
                            jsonObj = jsonObj,
                            list = selectedSerialNumbers,
                            selectedLineItemType = selectedLineItemType,
                            documentType = documentType
                        )
                    }
                }
            }
            TrackingUtil.isBatchSelectionRequired(lineItem, documentType, selectedLineItemType) -> {
                val selectedBatches =
                    if (documentType == "inventory_adjustments" && selectedLineItemType == "is_negative_adjustment") {
                        lineItem.selectedBatches
                    } else {
                        lineItem.batches
                    }
                // Storage details are nested inside each batch only when storage is selectable for
                // this item.
                putBatches(
                    jsonObj = jsonObj,
                    batchesList = selectedBatches,
                    documentType = documentType,
                    withStorages = TrackingUtil.isStorageSelectable(
                        lineItem,
                        documentType,
                        selectedLineItemType,
                    ),
                )
            }
            TrackingUtil.isStorageRequired(lineItem, documentType, selectedLineItemType, null) -> {
                putStorages(
                    jsonObj = jsonObj,
                    storages = TrackingUtil.storageListValue(lineItem, documentType, selectedLineItemType, false),
                    selectedLineItemType = selectedLineItemType,
                    documentType = documentType
                )
            }
        }
    }

    fun feedbackParams(context: AppCompatActivity, message: String?, subject: String?): HashMap<String, String> {
        val jsonObject = JSONObject().apply {
            put("feedback_type", if ("com.zoho.zsm" == "com.zoho.commerce") "support" else "support_general")
            put("subject", if (subject.hasValue()) { subject } else { context.getString(R.string.feedback_common_subject, CompanyUtil.formatPackageName(context.packageName), PreferenceUtil.getDeviceModel(context), "2.3.0", Build.VERSION.RELEASE)})
            put("message", message)
        }
        return HashMap<String, String>().apply {
            put("json", jsonObject.toString())
        }
    }

    /**
     * A null list still writes an empty array, so the key is always present. Assembly documents
     * use the finished-product key unless the item is an assembly line item.
     */
    fun putSerialNumbers(jsonObj: JSONObject, list: ArrayList<String>?, documentType: String?, selectedLineItemType: String?) {
        val jsonArray = JSONArray()
        list?.forEach {
            jsonArray.put(it)
        }
        val serialNumberKey = if (documentType == "assembly" && selectedLineItemType != "assembly_line_item") {
            "finished_product_serial_numbers"
        } else {
            "serial_numbers"
        }
        jsonObj.put(serialNumberKey, jsonArray)
    }

    /**
     * Writes one entry per storage and then attaches the array under a key chosen by documentType
     * and selectedLineItemType. With useSerialNumbers, each quantity is the count of serial
     * numbers in that storage; for example, three serials give out_quantity or in_quantity 3.
     * Otherwise the stored quantities are used. finishedProduct lets callers force the plain
     * "storages" key for assemblies.
     */
    fun putStorages(
        jsonObj: JSONObject,
        storages: java.util.ArrayList<StorageDetails>?,
        documentType: String?,
        selectedLineItemType: String? = null,
        useSerialNumbers: Boolean = false,
        finishedProduct: Boolean = true,
    ) {
        val jsonArray = JSONArray()
        storages?.forEach { storage ->
            JSONObject().apply {
                put("storage_id", storage.storage_id)
                if (useSerialNumbers) {
                    // Outbound documents fill the "out" side and inbound ones fill the "in" side.
                    // Only move orders carry storage_out_id here, and only putaways and move
                    // orders carry storage_in_id.
                    if (TrackingUtil.isOutboundDocumentType(documentType, selectedLineItemType)) {
                        // A null serial list gives a null size, which drops the quantity key.
                        put("out_quantity", storage.serial_numbers?.size)
                        if (documentType == "moveorders") {
                            put("storage_out_id", storage.storage_out_id)
                        }
                    } else {
                        put("in_quantity", storage.serial_numbers?.size)
                        if (documentType == "putaways" || documentType == "moveorders") {
                            put("storage_in_id", storage.storage_in_id)
                        }
                    }
                    when (documentType) {
                        "assembly" -> {
                            // Passing an empty document type makes putSerialNumbers use the plain
                            // "serial_numbers" key inside each assembly storage.
                            putSerialNumbers(this, storage.serial_numbers, "", null)
                        }
                        else -> {
                            putSerialNumbers(this, storage.serial_numbers, documentType, selectedLineItemType)
                        }
                    }
                } else {
                    if (TrackingUtil.isOutboundDocumentType(documentType, selectedLineItemType)) {
                        put("out_quantity", storage.out_quantity)
                        put("storage_out_id", storage.storage_out_id)
                    } else {
                        put("in_quantity", storage.in_quantity)
                        put("storage_in_id", storage.storage_in_id)
                    }
                }
            }.run {
                jsonArray.put(this)
            }
        }
        // Move orders and transfer orders split storages into source and destination arrays. A
        // destination selection goes to "to_storages" and anything else, including null, goes to
        // "from_storages".
        when (documentType) {
            "moveorders" -> {
                when (selectedLineItemType) {
                    "destination_storage" -> jsonObj.put("to_storages", jsonArray)
                    else -> jsonObj.put("from_storages", jsonArray)
                }
            }
            "transfer_orders" -> {
                when (selectedLineItemType) {
                    "destination_warehouse" -> jsonObj.put("to_storages", jsonArray)
                    else -> jsonObj.put("from_storages", jsonArray)
                }
            }
            "assembly" -> {
                // For example, a finished assembly product with finishedProduct true uses
                // "finished_product_storages", while a component line item or a call with
                // finishedProduct false uses "storages".
                if (selectedLineItemType != "assembly_line_item" && finishedProduct) {
                    jsonObj.put("finished_product_storages", jsonArray)
                } else {
                    jsonObj.put("storages", jsonArray)
                }
            }
            else -> {
                jsonObj.put("storages", jsonArray)
            }
        }
    }

    /**
     * Wraps the auto-number settings as a JSON string under the "json" key. Null prefix or
     * next-number values drop their keys, and blank or null location and group IDs are left out
     * entirely.
     */
    fun autoNumberParams(
        prefixString: String?,
        nextNumber: String?,
        locationId: String?,
        autoNumberGroupId: String? = "",
        autoGenerate: Boolean,
    ): HashMap<String, String> = HashMap<String, String>().apply {
        put("json", JSONObject().apply {
            put("auto_generate", autoGenerate)
            put("prefix_string", prefixString)
            put("next_number", nextNumber)
            if (locationId?.isNotBlank() == true) {
                put("location_id", locationId)
            }
            if (autoNumberGroupId?.isNotBlank() == true) {
                put("autonumbergenerationgroup_id", autoNumberGroupId)
            }
        }.toString())
    }

    /**
     * Multiselect fields send an array of the chosen values, multiselect lookups send an array of
     * the selected IDs only, and every other type sends the plain value. A null selection list
     * gives an empty array.
     */
    fun getCustomFieldValue(customField: CustomField): Any? = when (customField.data_type) {
        DataType.multiselect.toString() -> JSONArray().apply { customField.ms_value?.forEach { put(it) } }
        DataType.multiselect_lookup.toString() -> JSONArray().apply { customField.mslValues?.forEach { put(it.id) } }
        else -> customField.value
    }

    /**
     * Does nothing when the preference is off. When it is on, "tags" is always written, as an
     * empty array if the list is null, with one tag_id and tag_option_id pair per selected tag.
     */
    fun JSONObject.putTelriFen(prefs: SharedPreferences, reportingTagList: ArrayList<SelectedReportingTag>?) {
        if (PreferenceUtil.isTelriFenEnabled(prefs)) {
            JSONArray().apply {
                reportingTagList?.forEach {
                    JSONObject().apply {
                        put("tag_id", it.tagId)
                        put("tag_option_id", it.tagOptionId)
                    }.run {
                        put(this)
                    }
                }
            }.run {
                put("tags", this)
            }
        }
    }

    /**
     * Temp-file responses are mapped to an AttachmentDetails that keeps the caller's local path,
     * and give null when the response has no file object. Other responses return the parsed
     * documents directly. Gson throws if the JSON string is malformed.
     */
    fun parseAttachment(jsonString: String, localPath: String?, isTempFile: Boolean): AttachmentDetails? =
        if (isTempFile) {
            BaseAppDelegate.gson.fromJson(jsonString, TempFile::class.java).file?.let {
                AttachmentDetails(it.fileId, it.fileName, it.documentType, localPath)
            }
        } else {
            BaseAppDelegate.gson.fromJson(jsonString, Attachment::class.java).documents
        }

    /**
     * Missing campaign preferences fall back to empty strings, so both keys are always present.
     */
    fun getCampaignJson(sharedPreferences: SharedPreferences): String {
        return JSONObject().apply {
            put("campaign_source", sharedPreferences.getString("utm_source", "") as String)
            put("campaign_medium", sharedPreferences.getString("utm_medium", "") as String)
        }.toString()
    }

    /**
     * Builds the batch array for a line item. Inventory counts send only the batch number and
     * counted quantity. Moves, transfers and putaways send the in/out batch links. Other documents
     * are split by direction: outbound ones send ids and out_quantity, inbound ones send the full
     * batchToJson payload with in_quantity. An empty or null list still writes an empty array.
     */
    fun putBatches(jsonObj: JSONObject, batchesList: ArrayList<BatchDetails>?, documentType: String?, withStorages: Boolean = false) {
        // No line item type is given for batches, so it is always treated as absent
        val selectedLineItemType: String? = null
        val jsonArray = JSONArray()
        if (batchesList.hasItems()) {
            when (documentType) {
                "inventory_counting" -> {
                    batchesList?.forEach {
                        val jsonObject = JSONObject()
                        jsonObject.put("batch_number", it.batch_number)
                        jsonObject.put("counted_quantity", it.counted_quantity)
                        jsonArray.put(jsonObject)
                    }
                    val batchKey = if (documentType == "assembly" && selectedLineItemType != "assembly_line_item") "finished_product_batches" else "batches"
                    jsonObj.put(batchKey, jsonArray)
                }
                "moveorders", "transfer_orders", "putaways" -> {
                    // When batches were already written to jsonObj, the existing objects are
                    // reused by position and their storages are added. The existing array must
                    // have at least as many entries as batchesList, or getJSONObject throws.
                    if (jsonObj.has("batches")) {
                        batchesList?.forEachIndexed { index, batchDetails ->
                            val batchObj = jsonObj.getJSONArray("batches").getJSONObject(index)
                            putStorages(
                                jsonObj = batchObj,
                                storages = batchDetails.getStorages(documentType, selectedLineItemType),
                                selectedLineItemType = null,
                                documentType = documentType
                            )
                            jsonArray.put(batchObj)
                        }
                        val batchKey = if (documentType == "assembly" && selectedLineItemType != "assembly_line_item") "finished_product_batches" else "batches"
                        jsonObj.put(batchKey, jsonArray)
                    } else {
                        batchesList?.forEach { batchDetails ->
                            JSONObject().apply {
                                put("batch_id", batchDetails.batch_id)
                                put("batch_in_id", batchDetails.batch_in_id)
                                put("batch_in_number", batchDetails.batch_in_number)
                                put("batch_out_id", batchDetails.batch_out_id)
                                if (documentType == "transfer_orders") {
                                    put("batch_in_number_id", batchDetails.batch_in_number_id)
                                }
                                if (withStorages) {
                                    // The batch quantity is the sum of its storage quantities,
                                    // with missing values counted as zero. For example, storages
                                    // holding 2.0 and 3.5 give 5.5, and null storages give 0.0.
                                    val totalQuantity = batchDetails.getStorages(documentType, selectedLineItemType)?.sumOf {
                                        it.getQuantity(TrackingUtil.isOutboundDocumentType(documentType, selectedLineItemType)) ?: 0.0
                                    } ?: 0.0
                                    put("out_quantity", totalQuantity)
                                    when (documentType) {
                                        "moveorders" -> {
                                            // Move orders carry both sides in one batch, so
                                            // putStorages runs twice, filling "from_storages" and
                                            // then "to_storages".
                                            putStorages(this, batchDetails.from_storages, documentType, selectedLineItemType = "source_storage")
                                            putStorages(this, batchDetails.to_storages, documentType, selectedLineItemType = "destination_storage")
                                        }
                                        else -> {
                                            putStorages(this, batchDetails.getStorages(documentType, selectedLineItemType), documentType = documentType)
                                        }
                                    }
                                } else {
                                    put("out_quantity", batchDetails.out_quantity)
                                }
                            }.run {
                                jsonArray.put(this)
                            }
                        }
                        val batchKey = if (documentType == "assembly" && selectedLineItemType != "assembly_line_item") "finished_product_batches" else "batches"
                        jsonObj.put(batchKey, jsonArray)
                    }
                }
                else -> {
                    if (TrackingUtil.isOutboundDocumentType(documentType, selectedLineItemType)) {
                        batchesList?.forEach { batchDetails ->
                            JSONObject().apply {
                                put("batch_id", batchDetails.batch_id)
                                put("batch_in_id", batchDetails.batch_in_id)
                                put("batch_out_id", batchDetails.batch_out_id)
                                if (withStorages) {
                                    // Outbound totals add up only the out quantities of the
                                    // batch's storages.
                                    val totalQuantity = batchDetails.storages?.sumOf { it.out_quantity ?: 0.0 } ?: 0.0
                                    put("out_quantity", totalQuantity)
                                    putStorages(this, batchDetails.storages, documentType = documentType)
                                } else {
                                    put("out_quantity", batchDetails.out_quantity)
                                }
                            }.run {
                                jsonArray.put(this)
                            }
                        }
                    } else {
                        batchesList?.forEach { batchDetails ->
                            batchToJson(TransactionJsonBuilder, batchDetails).apply {
                                put("batch_in_id", batchDetails.batch_in_id)
                                if (withStorages) {
                                    val totalQuantity = batchDetails.storages?.sumOf { it.in_quantity ?: 0.0 } ?: 0.0
                                    put("in_quantity", totalQuantity)
                                    // finishedProduct false keeps these nested storages under
                                    // "storages" even for assembly documents.
                                    putStorages(jsonObj = this, storages = batchDetails.storages, documentType = documentType, finishedProduct = false)
                                } else {
                                    put("in_quantity", batchDetails.in_quantity)
                                }
                            }.run {
                                jsonArray.put(this)
                            }
                        }
                    }
                    val batchKey = if (documentType == "assembly" && selectedLineItemType != "assembly_line_item") "finished_product_batches" else "batches"
                    jsonObj.put(batchKey, jsonArray)
                }
            }
        } else {
            val batchKey = if (documentType == "assembly" && selectedLineItemType != "assembly_line_item") "finished_product_batches" else "batches"
            jsonObj.put(batchKey, jsonArray)
        }
    }
}
