package com.zoho.invoice.model.timeTracking;

import java.io.Serializable;

/**
 * The server's answer about the running timer: its code and message, the error details, and the
 * time entry that the timer runs on (none when no timer runs).
 */
public class TimerStatus implements Serializable {
    private int code;
    private String message;
    private String[] error_array;
    private Timesheet time_entry;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String[] getError_array() {
        return error_array;
    }

    public Timesheet getTime_entry() {
        return time_entry;
    }
}
