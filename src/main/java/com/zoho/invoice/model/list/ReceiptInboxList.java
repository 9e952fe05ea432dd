/*
 * Holds one receipt inbox entry, filled by Gson from the annotated keys or from a cache cursor
 * that reads each field from the column of the same name as its key. Several facts arrive twice,
 * as a raw value and a formatted one (the source and the created time, for example). The two are
 * stored side by side and never derived from each other here. A cursor missing any column leaves
 * that field null, so a partial projection still builds a row.
 */
package com.zoho.invoice.model.list;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A receipt of the receipt inbox (an uploaded document waiting to become an expense or bill).
 */
public class ReceiptInboxList implements Serializable {

    @SerializedName("document_id")
    private String documentId;

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("file_type")
    private String fileType;

    /**
     * Kept raw next to sourceFormatted; the class does not translate one into the other, so both
     * must be supplied together for them to agree.
     */
    @SerializedName("source")
    private String source;

    @SerializedName("source_formatted")
    private String sourceFormatted;

    @SerializedName("uploaded_by")
    private String uploadedBy;

    /**
     * The unformatted creation time, kept alongside createdTimeFormatted; nothing here parses or
     * formats it.
     */
    @SerializedName("created_time")
    private String createdTime;

    @SerializedName("created_time_formatted")
    private String createdTimeFormatted;

    /**
     * Held as the response or cache gives it; the scanned amount, receipt date and vendor fields
     * that follow are separate values, and the class does not check them against it.
     */
    @SerializedName("scan_status")
    private String scanStatus;

    @SerializedName("scanned_amount_formatted")
    private String scannedAmountFormatted;

    @SerializedName("scanned_receipt_date_formatted")
    private String scannedReceiptDateFormatted;

    /**
     * The vendor name and id are stored independently, so nothing here keeps them matched.
     */
    @SerializedName("vendor_name")
    private String vendorName;

    @SerializedName("vendor_id")
    private String vendorId;

    /**
     * On Gson's path the fields stay null until deserialization or the setters fill them.
     */
    public ReceiptInboxList() {
    }

    /** A row of the list cache, whose columns carry the response's names. */
    public ReceiptInboxList(Cursor cursor) {
        // The cursor column names match the serialized keys one for one, so a cached row rebuilds
        // exactly the fields a response would set.
        documentId = column(cursor, "document_id");
        fileName = column(cursor, "file_name");
        fileType = column(cursor, "file_type");
        source = column(cursor, "source");
        sourceFormatted = column(cursor, "source_formatted");
        uploadedBy = column(cursor, "uploaded_by");
        createdTime = column(cursor, "created_time");
        createdTimeFormatted = column(cursor, "created_time_formatted");
        scanStatus = column(cursor, "scan_status");
        scannedAmountFormatted = column(cursor, "scanned_amount_formatted");
        scannedReceiptDateFormatted = column(cursor, "scanned_receipt_date_formatted");
        vendorName = column(cursor, "vendor_name");
        vendorId = column(cursor, "vendor_id");
    }

    /**
     * getColumnIndex gives -1 for a missing column, which maps to null; a present column holding a
     * stored null also comes back as null.
     */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceFormatted() {
        return sourceFormatted;
    }

    public void setSourceFormatted(String sourceFormatted) {
        this.sourceFormatted = sourceFormatted;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreatedTimeFormatted() {
        return createdTimeFormatted;
    }

    public void setCreatedTimeFormatted(String createdTimeFormatted) {
        this.createdTimeFormatted = createdTimeFormatted;
    }

    public String getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(String scanStatus) {
        this.scanStatus = scanStatus;
    }

    public String getScannedAmountFormatted() {
        return scannedAmountFormatted;
    }

    public void setScannedAmountFormatted(String scannedAmountFormatted) {
        this.scannedAmountFormatted = scannedAmountFormatted;
    }

    public String getScannedReceiptDateFormatted() {
        return scannedReceiptDateFormatted;
    }

    public void setScannedReceiptDateFormatted(String scannedReceiptDateFormatted) {
        this.scannedReceiptDateFormatted = scannedReceiptDateFormatted;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
