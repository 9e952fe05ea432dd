package com.zoho.invoice.clientapi.common;

import java.io.Serializable;

/**
 * The outcome of a request the service ran for a screen: its code, the message to show, and the
 * action it performed (such as "refreshed_feeds").
 */
public class ResponseStatus implements Serializable {

    private int errorCode;

    private String message;

    private String action;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
