/*
 * Unwraps a response listing the transactions an item change will not apply to. The list sits
 * under data.exceptions, and either level may be null.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The response listing the transactions an item change will not apply to.
 */
public class ItemTransactionExceptionsResponse implements Serializable {

    @SerializedName("data")
    private ExceptionsData data;

    public ItemTransactionExceptionsResponse() {
    }

    public ExceptionsData getData() {
        return data;
    }

    public void setData(ExceptionsData data) {
        this.data = data;
    }

    /**
     * Mirrors the JSON "data" object. It has only a getter, so the list is read from responses and
     * not built locally.
     */
    public static class ExceptionsData implements Serializable {

        /**
         * Null when "exceptions" is absent, and empty when the server lists none.
         */
        @SerializedName("exceptions")
        private ArrayList<TransactionException> exceptions;

        public ArrayList<TransactionException> getExceptions() {
            return exceptions;
        }
    }

}
