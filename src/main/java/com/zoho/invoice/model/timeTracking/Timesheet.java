/*
 * Models one time entry of a project task, filled three ways: by Gson from the API keys, by the
 * Cursor constructor from the time_entries table, and by setters before constructJsonString builds
 * a request body. The Cursor constructor reads each column through string, and bool turns stored
 * text into a flag, so an absent column gives null or false. startTimer and timeDurationInSeconds
 * are not read from a row, so a caller sets startTimer before building the body when the timer
 * should start instead of logging time.
 */
package com.zoho.invoice.model.timeTracking;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A time entry of a project task: the logged time or the running timer, as the API sends it and
 * as the time_entries table keeps it.
 */
public class Timesheet implements Serializable {

    @SerializedName("time_entry_id")
    private String timeEntryID;

    @SerializedName("project_id")
    private String projectID;

    @SerializedName("project_name")
    private String projectName;

    @SerializedName("task_id")
    private String taskID;

    @SerializedName("task_name")
    private String taskName;

    @SerializedName("user_id")
    private String userID;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("log_date")
    private String logDate;

    /**
     * Display text of logDate; its table column is log_date_formatted, matching the JSON key
     * rather than this field's name.
     */
    @SerializedName("log_date_formatted")
    private String logDate_value;

    /**
     * Logged duration as text; sent as log_time only when no timer is being started.
     */
    @SerializedName("log_time")
    private String logTime;

    @SerializedName("begin_time")
    private String beginTime;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("notes")
    private String notes;

    @SerializedName("timer_started_at")
    private String timerStartedAt;

    /**
     * Elapsed timer time as the API reports it; the Cursor constructor does not read it, so a
     * row-built entry leaves it null.
     */
    @SerializedName("timer_duration_in_seconds")
    private String timeDurationInSeconds;

    @SerializedName("billed_status_formatted")
    private String billedStatusFormatted;

    /**
     * Raw billed status; its table column is billed_status_unformatted, not the JSON key
     * billed_status.
     */
    @SerializedName("billed_status")
    private String billedStatusUnformatted;

    @SerializedName("is_paused")
    private boolean isPause;

    @SerializedName("is_billable")
    private boolean isBillable;

    @SerializedName("is_current_user")
    private boolean isCurrentUser;

    @SerializedName("can_start_timer")
    private boolean canStartTimer;

    /**
     * Request flag: when true, constructJsonString sends start_timer and drops begin, end and
     * logged time. Rows never set it, so an entry read from the table builds a log-time body until
     * a caller sets it.
     */
    @SerializedName("start_timer")
    private boolean startTimer;

    public String getTimeEntryID() {
        return timeEntryID;
    }

    public void setTimeEntryID(String timeEntryID) {
        this.timeEntryID = timeEntryID;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }

    public String getLogDate_value() {
        return logDate_value;
    }

    public void setLogDate_value(String logDate_value) {
        this.logDate_value = logDate_value;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTimerStartedAt() {
        return timerStartedAt;
    }

    public void setTimerStartedAt(String timerStartedAt) {
        this.timerStartedAt = timerStartedAt;
    }

    public String getTimeDurationInSeconds() {
        return timeDurationInSeconds;
    }

    public void setTimeDurationInSeconds(String timeDurationInSeconds) {
        this.timeDurationInSeconds = timeDurationInSeconds;
    }

    public String getBilledStatusFormatted() {
        return billedStatusFormatted;
    }

    public void setBilledStatusFormatted(String billedStatusFormatted) {
        this.billedStatusFormatted = billedStatusFormatted;
    }

    public String getBilledStatusUnformatted() {
        return billedStatusUnformatted;
    }

    public void setBilledStatusUnformatted(String billedStatusUnformatted) {
        this.billedStatusUnformatted = billedStatusUnformatted;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    public boolean isBillable() {
        return isBillable;
    }

    public void setBillable(boolean isBillable) {
        this.isBillable = isBillable;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public boolean getCanStartTimer() {
        return canStartTimer;
    }

    public void setCanStartTimer(boolean canStartTimer) {
        this.canStartTimer = canStartTimer;
    }

    public boolean getStartTimer() {
        return startTimer;
    }

    public void setStartTimer(boolean startTimer) {
        this.startTimer = startTimer;
    }


    /**
     * Used by Gson and by callers that fill an entry through setters before building a request
     * body.
     */
    public Timesheet() {
    }

    /** Reads a row of the time_entries table. */
    public Timesheet(Cursor cursor) {
        // Each column goes through string, so a column missing from the query leaves its field
        // null rather than throwing.
        timeEntryID = string(cursor, "time_entry_id");
        projectID = string(cursor, "project_id");
        projectName = string(cursor, "project_name");
        taskID = string(cursor, "task_id");
        taskName = string(cursor, "task_name");
        userID = string(cursor, "user_id");
        userName = string(cursor, "user_name");
        customerName = string(cursor, "customer_name");
        logDate = string(cursor, "log_date");
        logDate_value = string(cursor, "log_date_formatted");
        logTime = string(cursor, "log_time");
        beginTime = string(cursor, "begin_time");
        endTime = string(cursor, "end_time");
        notes = string(cursor, "notes");
        timerStartedAt = string(cursor, "timer_started_at");
        billedStatusFormatted = string(cursor, "billed_status_formatted");
        billedStatusUnformatted = string(cursor, "billed_status_unformatted");
        // Boolean columns may hold 1 or true; bool maps anything else, including null or 0, to
        // false.
        isPause = bool(cursor, "is_paused");
        isBillable = bool(cursor, "is_billable");
        isCurrentUser = bool(cursor, "is_current_user");
        canStartTimer = bool(cursor, "can_start_timer");
    }

    /**
     * Returns null when the cursor has no such column, as getColumnIndex reports -1 for it;
     * otherwise the stored text.
     */
    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static boolean bool(Cursor cursor, String column) {
        String value = string(cursor, column);
        // Accepts "1" and "true" in any case, so "TRUE" gives true while "0", "false", "yes" or
        // null give false; calling equals on the literal never throws on a null value.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * The body that creates or updates the entry. A started timer sends start_timer instead of the
     * logged time; begin and end times go in only when set.
     */
    public String constructJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("project_id", projectID);
        json.put("task_id", taskID);
        // TextUtils.isEmpty covers both null and empty, so in either case the body names no user.
        if (!TextUtils.isEmpty(userID)) {
            json.put("user_id", userID);
        }
        json.put("log_date", logDate);
        // Example: startTimer true with beginTime set still yields only project_id, task_id,
        // log_date, start_timer, is_billable and notes, plus user_id when set.
        if (startTimer) {
            json.put("start_timer", true);
        } else {
            // Begin and end are added only when non-empty, so a duration-only entry sends just
            // log_time.
            if (!TextUtils.isEmpty(beginTime)) {
                json.put("begin_time", beginTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                json.put("end_time", endTime);
            }
            // log_time is put even when null; JSONObject.put with a null value removes the key, so
            // a null logTime leaves it out.
            json.put("log_time", logTime);
        }
        // is_billable and notes go into both timer and log-time bodies; a null notes drops its key
        // in the same way.
        json.put("is_billable", isBillable);
        json.put("notes", notes);
        return json.toString();
    }
}
