package com.zoho.invoice.clientapi.common;

/** A request the service could not run or whose answer could not be read (no answer, a broken stream). */
public class HandlerException extends Exception {

    public HandlerException(String message) {
        super(message);
    }

    public HandlerException(String message, Throwable cause) {
        super(message, cause);
    }
}
