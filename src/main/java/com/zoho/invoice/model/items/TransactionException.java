package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A kind of transaction that an item change does not apply to, with how many of them there are.
 */
public class TransactionException implements Serializable {

    @SerializedName("entity")
    private String entity;

    @SerializedName("exception_count")
    private Integer exceptionCount;

    public TransactionException() {
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public Integer getExceptionCount() {
        return exceptionCount;
    }

    public void setExceptionCount(Integer exceptionCount) {
        this.exceptionCount = exceptionCount;
    }
}
