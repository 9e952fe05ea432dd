package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.util.Version;
import com.zoho.invoice.model.settings.misc.CustomField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An expense as the expense requests read and save it: the accounts, amount, tax, contact and
 * project it is recorded against, its custom fields and receipts, and the organisation's expense
 * preferences of the edit page.
 */
public class Expense implements Serializable {

    @SerializedName("expense_id")
    private String expense_id;

    @SerializedName("date")
    private String date;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("account_id")
    private String account_id;

    @SerializedName("account_name")
    private String account_name;

    @SerializedName("paid_through_account_id")
    private String paid_through_account_id;

    @SerializedName("paid_through_account_name")
    private String paid_through_account_name;

    @SerializedName("amount")
    private Double amount;

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("currency_id")
    private String currency_id;

    @SerializedName("currency_code")
    private String currency_code;

    @SerializedName("exchange_rate")
    private Double exchange_rate;

    @SerializedName("tax_id")
    private String tax_id;

    @SerializedName("is_inclusive_tax")
    private boolean is_inclusive_tax;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("description")
    private String description;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("vendor_id")
    private String vendor_id;

    @SerializedName("vendor_name")
    private String vendor_name;

    @SerializedName("project_id")
    private String project_id;

    @SerializedName("is_billable")
    private boolean is_billable;

    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    @SerializedName("has_attachment")
    private boolean has_attachment;

    @SerializedName("custom_fields")
    private ArrayList<CustomField> custom_fields;

    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    /** The expense preferences of the edit page; not part of the expense itself. */
    private transient ExpenseSettings expense_preferences;

    public String getExpense_id() {
        return expense_id;
    }

    public void setExpense_id(String expense_id) {
        this.expense_id = expense_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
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

    public String getPaid_through_account_id() {
        return paid_through_account_id;
    }

    public void setPaid_through_account_id(String paid_through_account_id) {
        this.paid_through_account_id = paid_through_account_id;
    }

    public String getPaid_through_account_name() {
        return paid_through_account_name;
    }

    public void setPaid_through_account_name(String paid_through_account_name) {
        this.paid_through_account_name = paid_through_account_name;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public Double getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(Double exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public boolean getIs_inclusive_tax() {
        return is_inclusive_tax;
    }

    public void setIs_inclusive_tax(boolean is_inclusive_tax) {
        this.is_inclusive_tax = is_inclusive_tax;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public boolean getIs_billable() {
        return is_billable;
    }

    public void setIs_billable(boolean is_billable) {
        this.is_billable = is_billable;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }

    public void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public boolean getHas_attachment() {
        return has_attachment;
    }

    public void setHas_attachment(boolean has_attachment) {
        this.has_attachment = has_attachment;
    }

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    public ExpenseSettings getExpense_preferences() {
        return expense_preferences;
    }

    public void setExpense_preferences(ExpenseSettings expense_preferences) {
        this.expense_preferences = expense_preferences;
    }

    /**
     * The save body: the expense in the server's field names; the tax goes with it only for a
     * tax-registered organisation. The edition ({@code version}) adds no fields of its own here.
     */
    public String constructJSON(Version version, boolean isTaxRegistered) {
        JSONObject json = new JSONObject();
        try {
            json.put("date", date);
            json.put("account_id", account_id);
            json.put("paid_through_account_id", paid_through_account_id);
            json.put("amount", amount == null ? 0 : amount);
            json.put("currency_id", currency_id);
            if (exchange_rate != null) json.put("exchange_rate", exchange_rate);
            json.put("reference_number", reference_number);
            json.put("description", description);
            json.put("customer_id", customer_id);
            json.put("vendor_id", vendor_id);
            json.put("project_id", project_id);
            json.put("is_billable", is_billable);
            if (isTaxRegistered) {
                json.put("tax_id", tax_id);
                json.put("is_inclusive_tax", is_inclusive_tax);
            }
            if (custom_fields != null) {
                JSONArray fields = new JSONArray();
                for (CustomField field : custom_fields) {
                    fields.put(new JSONObject().put("customfield_id", field.getCustomfield_id()).put("value", field.getValue()));
                }
                json.put("custom_fields", fields);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** The local files of the receipts still to upload. */
    public List<String> constructPaths() {
        ArrayList<String> paths = new ArrayList<>();
        if (documents != null) {
            for (AttachmentDetails document : documents) {
                if (document.getDocumentID() == null && document.getFileLocalPath() != null) {
                    paths.add(document.getFileLocalPath());
                }
            }
        }
        return paths;
    }
}
