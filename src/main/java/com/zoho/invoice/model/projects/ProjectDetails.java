/*
 * Models a project as Gson reads it and builds the JSON body that saves it back. Id, name and
 * description come from Project. Most other properties come in pairs: a formatted string for
 * display and a raw value that constructJsonString sends, for example rate_formatted and rate.
 * constructJsonString copies the raw fields into a JSONObject and leaves out most optional ones
 * when they are empty. It then asks each task and user for its own body string, parses that string
 * back and nests it, so the shape of a nested task or user is set in ProjectTask and ProjectUser.
 */
package com.zoho.invoice.model.projects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.customfields.CustomField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A project: its customer, how it is billed (billing_type and rate) and budgeted, its tasks and
 * users, and the hours logged on it.
 */
public class ProjectDetails extends Project implements Serializable {

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("status")
    private String status;

    @SerializedName("billing_type")
    private String billing_type;

    @SerializedName("billing_type_formatted")
    private String billingTypeFormatted;

    /**
     * Holds the formatted budget type for display; the value that goes into the save body is
     * budgetType_value.
     */
    @SerializedName("budget_type_formatted")
    private String budgetType;

    @SerializedName("budget_type")
    private String budgetType_value;

    /**
     * The raw budget amount, which getBudget also returns; it is sent on save only together with a
     * budget type.
     */
    @SerializedName("budget_amount")
    private String budget_value;

    /**
     * Holds the formatted rate; the raw rate that goes into the save body is rate_value.
     */
    @SerializedName("rate_formatted")
    private String rate;

    @SerializedName("rate")
    private String rate_value;

    @SerializedName("currency_id")
    private String currencyID;

    @SerializedName("currency_code")
    private String currencyCode;

    /**
     * The hour figures are only read. None of them goes into the save body, and totalHours has no
     * setter at all.
     */
    @SerializedName("billed_hours")
    private String billedHours;

    @SerializedName("un_billed_hours")
    private String unBilledHours;

    @SerializedName("total_hours")
    private String totalHours;

    @SerializedName("tasks")
    private ArrayList<ProjectTask> tasks;

    @SerializedName("users")
    private ArrayList<ProjectUser> users;

    @SerializedName("custom_fields")
    private ArrayList<CustomField> customFields;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(String billing_type) {
        this.billing_type = billing_type;
    }

    public String getBillingTypeFormatted() {
        return billingTypeFormatted;
    }

    public void setBillingTypeFormatted(String billingTypeFormatted) {
        this.billingTypeFormatted = billingTypeFormatted;
    }

    public String getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(String budgetType) {
        this.budgetType = budgetType;
    }

    public String getBudgetType_value() {
        return budgetType_value;
    }

    public void setBudgetType_value(String budgetType_value) {
        this.budgetType_value = budgetType_value;
    }

    public String getBudget_value() {
        return budget_value;
    }

    public void setBudget_value(String budget_value) {
        this.budget_value = budget_value;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRate_value() {
        return rate_value;
    }

    public void setRate_value(String rate_value) {
        this.rate_value = rate_value;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /** The budget amount (budget_amount), as the details screen shows it. */
    public String getBudget() {
        return budget_value;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public String getBilledHours() {
        return billedHours;
    }

    public void setBilledHours(String billedHours) {
        this.billedHours = billedHours;
    }

    public String getUnBilledHours() {
        return unBilledHours;
    }

    public void setUnBilledHours(String unBilledHours) {
        this.unBilledHours = unBilledHours;
    }

    /** The task picked for a time entry on this project. */
    private String taskID;

    /**
     * Like taskID, it is set only through its setter and is not part of the body that
     * constructJsonString builds.
     */
    private String taskName;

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

    public ArrayList<ProjectTask> getTasks() {
        return tasks;
    }

    public void setTasks(ArrayList<ProjectTask> tasks) {
        this.tasks = tasks;
    }

    public ArrayList<ProjectUser> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<ProjectUser> users) {
        this.users = users;
    }

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }


    /** The body that creates, updates or clones the project, with its tasks and users. */
    public String constructJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        // These four keys are put unconditionally, but org.json's put removes the key when the
        // value is null, so a null name, customer, description or billing type is simply absent
        // from the body.
        json.put("project_name", getProject_name());
        json.put("customer_id", customer_id);
        json.put("description", getDescription());
        json.put("billing_type", billing_type);
        // A null or empty rate_value leaves the rate key out rather than sending an empty string.
        if (!TextUtils.isEmpty(rate_value)) {
            json.put("rate", rate_value);
        }
        // budget_amount is checked inside the budget_type check. An amount without a type is
        // dropped: budget_value "500" with an empty budgetType_value gives neither key.
        if (!TextUtils.isEmpty(budgetType_value)) {
            json.put("budget_type", budgetType_value);
            if (!TextUtils.isEmpty(budget_value)) {
                json.put("budget_amount", budget_value);
            }
        }
        // Currency follows the same rule: it is included only when non-empty.
        if (!TextUtils.isEmpty(currencyID)) {
            json.put("currency_id", currencyID);
        }
        // A null task list leaves the tasks key out entirely, while an empty list sends an empty
        // array.
        if (tasks != null) {
            JSONArray taskArray = new JSONArray();
            for (ProjectTask task : tasks) {
                // The task's body string is parsed back into an object so task_id can be added to
                // it before nesting. A JSONException from that parse propagates to the caller.
                JSONObject taskJson = new JSONObject(task.constructJSONString());
                // ProjectTask's body carries no id, so it is added here for tasks that have one.
                // Tasks without an id go into the array without a task_id key.
                if (!TextUtils.isEmpty(task.getTaskID())) {
                    taskJson.put("task_id", task.getTaskID());
                }
                taskArray.put(taskJson);
            }
            json.put("tasks", taskArray);
        }
        if (users != null) {
            JSONArray userArray = new JSONArray();
            for (ProjectUser user : users) {
                // User bodies are nested unchanged and already include user_id, unlike tasks,
                // whose id is added in the loop above.
                userArray.put(new JSONObject(user.constructJSONString()));
            }
            json.put("users", userArray);
        }
        return json.toString();
    }
}
