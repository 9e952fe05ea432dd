/*
 * Holds one document folder, filled either by Gson from the JSON keys named on each field or from
 * a database cursor through the Cursor constructor. The cursor path looks each column up by name,
 * so a query that leaves a column out yields null for the text fields and 0 for the counts instead
 * of failing.
 */
package com.zoho.invoice.model.list;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A document folder row of the folder list, as the API sends it and as the Folders table stores it
 * (see ProviderBatchWriter.insertFolders).
 */
public class FoldersList implements Serializable {

    @SerializedName("folder_id")
    private String folder_id;

    @SerializedName("folder_name")
    private String folder_name;

    @SerializedName("folder_order")
    private int folder_order;

    @SerializedName("document_count")
    private int document_count;

    public FoldersList() {
    }

    /** A row of the Folders table. */
    public FoldersList(Cursor cursor) {
        // Each column is found by name rather than position, so the order of the query's
        // projection does not matter.
        folder_id = getString(cursor, "folder_id");
        folder_name = getString(cursor, "folder_name");
        folder_order = getInt(cursor, "folder_order");
        document_count = getInt(cursor, "document_count");
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }

    /**
     * getColumnIndex returns -1 for an absent column, which yields 0 here, so a missing
     * document_count reads as a folder with no documents.
     */
    private static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getInt(index) : 0;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public int getFolder_order() {
        return folder_order;
    }

    public void setFolder_order(int folder_order) {
        this.folder_order = folder_order;
    }

    public int getDocument_count() {
        return document_count;
    }

    public void setDocument_count(int document_count) {
        this.document_count = document_count;
    }
}
