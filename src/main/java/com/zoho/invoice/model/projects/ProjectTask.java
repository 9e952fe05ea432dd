/*
 * Models a project task as Gson reads it and writes the body that saves it. The rate and budget
 * hours are raw strings sent as entered. rate_formatted is read-only, with a getter but no setter.
 * constructJSONString leaves out the task id; ProjectDetails adds that id when it nests the task
 * into the project body. toString returns the name, so the task shows by name wherever its string
 * form is used.
 */
package com.zoho.invoice.model.projects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** A task of a project, with its rate and budgeted hours, and whether time logged on it is billable. */
public class ProjectTask implements Serializable {

    @SerializedName("task_id")
    private String taskID;

    @SerializedName("task_name")
    private String taskName;

    @SerializedName("description")
    private String taskDescription;

    @SerializedName("rate")
    private String taskRate_value;

    @SerializedName("rate_formatted")
    private String taskRate;

    @SerializedName("budget_hours")
    private String taskBudgetHours_value;

    /**
     * Starts true. The class has an implicit no-argument constructor that Gson uses, so this
     * initializer runs and the task stays billable when the JSON lacks is_billable.
     */
    @SerializedName("is_billable")
    private boolean is_billable = true;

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

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public String getTaskRate_value() {
        return taskRate_value;
    }

    public void setTaskRate_value(String taskRate_value) {
        this.taskRate_value = taskRate_value;
    }

    public String getTaskRate() {
        return taskRate;
    }

    public String getTaskBudgetHours_value() {
        return taskBudgetHours_value;
    }

    public void setTaskBudgetHours_value(String taskBudgetHours_value) {
        this.taskBudgetHours_value = taskBudgetHours_value;
    }

    public boolean Is_billable() {
        return is_billable;
    }

    public void setIs_billable(boolean is_billable) {
        this.is_billable = is_billable;
    }

    /** The body that creates the task; rate and budget go in only when entered. */
    public String constructJSONString() throws JSONException {
        JSONObject json = new JSONObject();
        // Put unconditionally; org.json drops the key when the value is null, so a task with no
        // description sends no description key.
        json.put("task_name", taskName);
        json.put("description", taskDescription);
        if (!TextUtils.isEmpty(taskRate_value)) {
            json.put("rate", taskRate_value);
        }
        if (!TextUtils.isEmpty(taskBudgetHours_value)) {
            json.put("budget_hours", taskBudgetHours_value);
        }
        // Always sent as a boolean, false included, unlike rate and budget hours.
        json.put("is_billable", is_billable);
        return json.toString();
    }

    @Override
    public String toString() {
        // A null name gives an empty string instead of the text "null".
        return taskName == null ? "" : taskName;
    }
}
