package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The response of a transaction's details request: the record (whatever module key it came under; the
 * module's deserializer puts it in details) and the response status.
 */
public class TransactionDetails implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("error_array")
    private String[] error_array;

    private Details details;

    public TransactionDetails() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String[] getError_array() {
        return error_array;
    }

    public void setError_array(String[] error_array) {
        this.error_array = error_array;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }
}
