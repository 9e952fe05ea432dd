/*
 * Holds one saved search, built from a SearchHistory cursor. Its fields carry no serialized names,
 * so Gson would use searchText and module, while the table columns are search_text and module.
 */
package com.zoho.invoice.model.list;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A past search of a list, as the SearchHistory table stores it (see ProviderBatchWriter.insertSearchHistory).
 */
public class SearchHistoryList implements Serializable {

    private String searchText;

    private String module;

    public SearchHistoryList() {
    }

    /** A row of the SearchHistory table. */
    public SearchHistoryList(Cursor cursor) {
        // Columns are looked up by name, so the query may select them in any order.
        searchText = getString(cursor, "search_text");
        module = getString(cursor, "module");
    }

    /**
     * A missing column, for which getColumnIndex returns -1, gives null instead of an exception.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
