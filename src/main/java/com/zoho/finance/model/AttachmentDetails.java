/*
 * Carries one attachment between the JSON that Gson reads and writes and the rest of the app,
 * using the snake_case keys named on each field. Every member is a plain getter or setter with no
 * checks, so any String may be null and the booleans are false until set or read from JSON. Being
 * Serializable without a declared serialVersionUID, the class gets one computed from its shape, so
 * adding or renaming members makes older serialized copies fail to read back.
 */
package com.zoho.finance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A file attached to a transaction or record: an uploaded document (documentID) or a file picked on the device
 * and not uploaded yet (fileLocalPath / uri).
 */
public class AttachmentDetails implements Serializable {
    @SerializedName("document_id")
    private String documentID;

    @SerializedName("file_name")
    private String documentName;

    @SerializedName("file_type")
    private String fileType;

    @SerializedName("file_local_path")
    private String fileLocalPath;

    @SerializedName("uri")
    private String uri;

    @SerializedName("file_url")
    private String fileUrl;

    @SerializedName("file_size_formatted")
    private String fileSizeFormatted;

    /**
     * A primitive, so an answer without this key leaves it false rather than unknown.
     */
    @SerializedName("can_show_in_portal")
    private boolean can_show_in_portal;

    /** True for a document picked from the organization's Documents, which is attached by its id. */
    private boolean isAttachmentFromDocuments;

    /**
     * Gson builds instances through this constructor, so every field starts null or false before
     * the keys present in the answer are copied in.
     */
    public AttachmentDetails() {
    }

    /**
     * Leaves uri, fileUrl, fileSizeFormatted and both flags unset; callers fill them through the
     * setters.
     */
    public AttachmentDetails(String documentID, String documentName, String fileType, String fileLocalPath) {
        this.documentID = documentID;
        this.documentName = documentName;
        this.fileType = fileType;
        this.fileLocalPath = fileLocalPath;
    }

    public boolean isCan_show_in_portal() {
        return can_show_in_portal;
    }

    public void setCan_show_in_portal(boolean can_show_in_portal) {
        this.can_show_in_portal = can_show_in_portal;
    }

    public boolean isAttachmentFromDocuments() {
        return isAttachmentFromDocuments;
    }

    public void setAttachmentFromDocuments(boolean attachmentFromDocuments) {
        isAttachmentFromDocuments = attachmentFromDocuments;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileSizeFormatted() {
        return fileSizeFormatted;
    }

    public void setFileSizeFormatted(String fileSizeFormatted) {
        this.fileSizeFormatted = fileSizeFormatted;
    }
}
