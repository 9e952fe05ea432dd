/*
 * Pairs a transaction type's code with its display text, both filled by Gson from the keys named
 * in the annotations.
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A transaction type (e.g. of e-way bills) with its shown name.
 */
public class TransactionType implements Serializable {

    @SerializedName("transaction_type")
    private String transaction_type;

    /**
     * There is no toString override, so anything that shows this object must call
     * getTransaction_type_formatted(); Object.toString would print the class name and hash.
     */
    @SerializedName("transaction_type_formatted")
    private String transaction_type_formatted;

    public TransactionType() {
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getTransaction_type_formatted() {
        return transaction_type_formatted;
    }

    public void setTransaction_type_formatted(String transaction_type_formatted) {
        this.transaction_type_formatted = transaction_type_formatted;
    }
}
