package com.zoho.invoice.model.projects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** A user assigned to a project, with the rate and budgeted hours for their time. */
public class ProjectUser implements Serializable {

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("user_name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("rate")
    private String userRate;

    @SerializedName("rate_formatted")
    private String userRateFormatted;

    @SerializedName("user_role")
    private String userRole;

    @SerializedName("user_role_formatted")
    private String userRoleFormatted;

    @SerializedName("budget_hours")
    private String budget_hours;

    /** Set (to either value) for a user added on this screen and not yet saved with the project. */
    @SerializedName("is_associated_user")
    private Boolean is_associated_user;

    @SerializedName("is_current_user")
    private boolean is_current_user;

    public Boolean is_associated_user() {
        return is_associated_user;
    }

    public boolean is_current_user() {
        return is_current_user;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserRate() {
        return userRate;
    }

    public void setUserRate(String userRate) {
        this.userRate = userRate;
    }

    public String getUserRateFormatted() {
        return userRateFormatted;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserRoleFormatted() {
        return userRoleFormatted;
    }

    public String getBudget_hours() {
        return budget_hours;
    }

    public void setBudget_hours(String budget_hours) {
        this.budget_hours = budget_hours;
    }

    /** The body that adds the user to the project or updates their rate and budget. */
    public String constructJSONString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        if (!TextUtils.isEmpty(userRate)) {
            json.put("rate", userRate);
        }
        if (!TextUtils.isEmpty(budget_hours)) {
            json.put("budget_hours", budget_hours);
        }
        return json.toString();
    }

    /** The same body for adding ({@code isAddMode}) or updating; an update leaves out the user, whom its path names. */
    public String constructJSONString(boolean isAddMode) throws JSONException {
        JSONObject json = new JSONObject(constructJSONString());
        if (!isAddMode) {
            json.remove("user_id");
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
