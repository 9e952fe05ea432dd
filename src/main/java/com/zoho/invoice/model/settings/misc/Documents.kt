/*
 * Holds one entry of the documents inbox, filled either by Gson from the API's snake_case keys or,
 * through the secondary constructor, from a row of the local documents table. The Gson keys and
 * the table's column names are the same strings, so a field's SerializedName tells which column
 * feeds it. The constructor reads no preview URL or created time, so those two stay null for a
 * document read from the table.
 */
package com.zoho.invoice.model.settings.misc

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A document of the documents inbox: an uploaded file and, for a scanned receipt, what the scan
 * read from it. Kept in the documents table for the list.
 */
class Documents() : Serializable {
    @SerializedName("document_id")
    var document_id: String? = null

    @SerializedName("file_name")
    var file_name: String? = null

    @SerializedName("file_type")
    var file_type: String? = null

    @SerializedName("file_size_formatted")
    var file_size_formatted: String? = null

    @SerializedName("preview_url")
    var preview_url: String? = null

    @SerializedName("uploaded_by")
    var uploadedBy: String? = null

    @SerializedName("created_time")
    var createdTime: String? = null

    /**
     * Raw scan status code; docScanStatusFormatted beside it is the display text of the same
     * status.
     */
    @SerializedName("scan_status")
    var docScanStatus: String? = null

    @SerializedName("scan_status_formatted")
    var docScanStatusFormatted: String? = null

    @SerializedName("scanned_amount")
    var scannedAmount: String? = null

    @SerializedName("scanned_amount_formatted")
    var scannedAmountFormatted: String? = null

    @SerializedName("vendor_name")
    var vendorName: String? = null

    @SerializedName("scanned_receipt_date_formatted")
    var scannedReceiptDateFormatted: String? = null

    @SerializedName("entity_number")
    var entityNumber: String? = null

    @SerializedName("preferred_entity")
    var preferredEntity: String? = null

    /** Reads a row of the documents table. */
    constructor(cursor: Cursor) : this() {
        // getColumnIndex returns -1 for a column the cursor lacks, and takeIf turns that into
        // null, so a query that leaves out a column yields a null field instead of failing inside
        // getString.
        fun col(name: String): String? = cursor.getColumnIndex(name).takeIf { it >= 0 }?.let { cursor.getString(it) }
        document_id = col("document_id")
        file_name = col("file_name")
        file_type = col("file_type")
        file_size_formatted = col("file_size_formatted")
        uploadedBy = col("uploaded_by")
        docScanStatus = col("scan_status")
        docScanStatusFormatted = col("scan_status_formatted")
        scannedAmount = col("scanned_amount")
        scannedAmountFormatted = col("scanned_amount_formatted")
        vendorName = col("vendor_name")
        scannedReceiptDateFormatted = col("scanned_receipt_date_formatted")
        entityNumber = col("entity_number")
        preferredEntity = col("preferred_entity")
    }
}
