package com.zoho.invoice.clientapi.common;

/**
 * An error answer of the server to a request the service ran: its message, its code, and the
 * messages of each failed entry (error_array) where the server lists them.
 */
public class ZBAPIException extends Exception {

    private final int errorCode;

    private final String[] errorInfoArray;

    public ZBAPIException(String message, int errorCode) {
        this(message, errorCode, null);
    }

    public ZBAPIException(String message, int errorCode, String[] errorInfoArray) {
        super(message);
        this.errorCode = errorCode;
        this.errorInfoArray = errorInfoArray;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String[] getErrorInfoArray() {
        return errorInfoArray;
    }
}
