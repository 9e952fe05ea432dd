package com.zoho.finance.model.response;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What a request hands back to its ApiResponseListener: the server's code (0 on success) and
 * message, the answer's JSON text, and the caller's data map sent with the request (plus what
 * the request itself adds, such as a downloaded file's path).
 */
public class ResponseHolder implements Serializable {
    private int errorCode;
    private String message;
    private String jsonString;
    private HashMap<String, Object> dataHash;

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

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public HashMap<String, Object> getDataHash() {
        return dataHash;
    }

    public void setDataHash(HashMap<String, Object> dataHash) {
        this.dataHash = dataHash;
    }
}
