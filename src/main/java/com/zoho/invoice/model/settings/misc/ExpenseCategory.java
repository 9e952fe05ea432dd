package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An expense category (an expense account in the chart of accounts of the Books app): its id, name and
 * description.
 */
public class ExpenseCategory implements Serializable {

    @SerializedName("account_id")
    private String account_id;

    @SerializedName("account_name")
    private String account_name;

    @SerializedName("description")
    private String description;

    public ExpenseCategory() {
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The body of a create or edit request; in the Books app the category is an expense account. */
    public String constructJsonString(boolean isBooks) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("account_name", account_name);
        json.put("description", description);
        if (isBooks) json.put("account_type", "expense");
        return json.toString();
    }

}
