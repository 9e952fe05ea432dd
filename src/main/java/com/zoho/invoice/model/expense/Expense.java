/*
 * Carries one expense both ways: Gson fills the fields from a response through their
 * @SerializedName keys, and constructJSON builds the save body by hand with org.json from a subset
 * of them. Every field declared from employee_name down has a getter but no setter and is left out
 * of the save body, so those values only travel from the server to the screen. constructPaths
 * works alongside the save, picking from documents the receipts that still exist only as local
 * files. expense_preferences is transient, so neither Gson nor Java serialization carries it; it
 * holds a value only after setExpense_preferences is called.
 */
package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.util.Version;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag;
import com.zoho.invoice.modules.taxes.model.Tax;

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

    /**
     * Boxed, so a response without amount leaves it null; constructJSON then sends zero.
     */
    @SerializedName("amount")
    private Double amount;

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("currency_id")
    private String currency_id;

    @SerializedName("currency_code")
    private String currency_code;

    /**
     * Null means the key is left out of the save body rather than sent.
     */
    @SerializedName("exchange_rate")
    private Double exchange_rate;

    @SerializedName("tax_id")
    private String tax_id;

    /**
     * Sent with tax_id only when constructJSON is told the organisation is tax-registered.
     */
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

    /**
     * Primitive: a missing is_billable key reads as false, and the save body carries this flag
     * every time.
     */
    @SerializedName("is_billable")
    private boolean is_billable;

    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    /**
     * Read from the response only; constructPaths decides what to upload from documents, not from
     * this flag.
     */
    @SerializedName("has_attachment")
    private boolean has_attachment;

    /**
     * On save each entry shrinks to its customfield_id and value; no other property of CustomField
     * is sent.
     */
    @SerializedName("custom_fields")
    private ArrayList<CustomField> custom_fields;

    /**
     * Mixes receipts already on the server with new ones. An entry without a document ID but with
     * a local path counts as new in constructPaths.
     */
    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    /** The expense preferences of the edit page; not part of the expense itself. */
    private transient ExpenseSettings expense_preferences;

    // The details screen's fields: mileage, tax and GST details, the line items of an itemized expense and its tags.
    @SerializedName("employee_name")
    private String employee_name;

    @SerializedName("vehicle_name")
    private String vehicle_name;

    @SerializedName("vehicle_type")
    private String vehicle_type;

    /**
     * Readings and distance arrive as strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("start_reading")
    private String start_reading;

    @SerializedName("end_reading")
    private String end_reading;

    @SerializedName("distance")
    private String distance;

    @SerializedName("mileage_type")
    private String mileage_type;

    @SerializedName("mileage_unit")
    private String mileage_unit;

    @SerializedName("mileage_unit_formatted")
    private String mileage_unit_formatted;

    @SerializedName("mileage_rate_formatted")
    private String mileage_rate_formatted;

    @SerializedName("reverse_charge_entrynumber")
    private String reverse_charge_entrynumber;

    @SerializedName("gst_treatment")
    private String gst_treatment;

    @SerializedName("gst_treatment_formatted")
    private String gst_treatment_formatted;

    @SerializedName("gst_no")
    private String gst_no;

    @SerializedName("hsn_or_sac")
    private String hsn_or_sac;

    @SerializedName("product_type")
    private String product_type;

    @SerializedName("destination_of_supply_state")
    private String destination_of_supply_state;

    @SerializedName("project_name")
    private String project_name;

    @SerializedName("acquisition_vat_id")
    private String acquisition_vat_id;

    @SerializedName("acquisition_vat_name")
    private String acquisition_vat_name;

    @SerializedName("acquisition_vat_percentage")
    private String acquisition_vat_percentage;

    @SerializedName("reverse_charge_vat_id")
    private String reverse_charge_vat_id;

    @SerializedName("reverse_charge_vat_name")
    private String reverse_charge_vat_name;

    @SerializedName("reverse_charge_vat_percentage")
    private String reverse_charge_vat_percentage;

    @SerializedName("reverse_charge_tax_id")
    private String reverse_charge_tax_id;

    @SerializedName("reverse_charge_tax_name")
    private String reverse_charge_tax_name;

    @SerializedName("reverse_charge_tax_percentage")
    private String reverse_charge_tax_percentage;

    @SerializedName("tax_name")
    private String tax_name;

    @SerializedName("tax_percentage")
    private String tax_percentage;

    @SerializedName("tax_amount_formatted")
    private String tax_amount_formatted;

    @SerializedName("sub_total_formatted")
    private String sub_total_formatted;

    @SerializedName("reverse_charge_vat_total_formatted")
    private String reverse_charge_vat_total_formatted;

    @SerializedName("invoice_conversion_type")
    private String invoice_conversion_type;

    /**
     * Kept in response order. ExpenseLineItem compares by item_order, so sorting this list puts
     * the lines in their item order.
     */
    @SerializedName("line_items")
    private ArrayList<ExpenseLineItem> line_items;

    /**
     * Read-only like the other detail fields; neither tax list goes into the save body.
     */
    @SerializedName("taxes")
    private ArrayList<Tax> taxes;

    @SerializedName("reverse_charge_vat_summary")
    private ArrayList<Tax> reverse_charge_vat_summary;

    /**
     * The expense's reporting tags as the response gives them; constructJSON does not send them.
     */
    @SerializedName("tags")
    private ArrayList<SelectedReportingTag> tags;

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

    /**
     * May return null when the response had no amount.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Display text from the server; it is not recalculated when setAmount changes the amount.
     */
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

    /**
     * Replaces the list constructJSON walks; a null here drops custom_fields from the save body.
     */
    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    /**
     * Returns the list itself, so an entry added to it is what constructPaths will see.
     */
    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    /**
     * Null on any expense just read by Gson or restored by Java deserialization, since the field
     * is transient, until the setter is called.
     */
    public ExpenseSettings getExpense_preferences() {
        return expense_preferences;
    }

    /**
     * Setting this does not change the save body; constructJSON never reads the preferences.
     */
    public void setExpense_preferences(ExpenseSettings expense_preferences) {
        this.expense_preferences = expense_preferences;
    }

    /**
     * The save body: the expense in the server's field names; the tax goes with it only for a
     * tax-registered organisation. The edition ({@code version}) adds no fields of its own here.
     */
    public String constructJSON(Version version, boolean isTaxRegistered) {
        // The keys are put one by one into a new JSONObject. org.json's put with a null value
        // removes the key instead of writing JSON null, so an unset date, account, reference or
        // contact simply does not appear in the body.
        JSONObject json = new JSONObject();
        try {
            json.put("date", date);
            json.put("account_id", account_id);
            json.put("paid_through_account_id", paid_through_account_id);
            // Mixing the int 0 with a Double makes the expression a double. A null amount takes
            // the 0 branch without being unboxed and is sent as zero, while a set amount is
            // unboxed and sent as is, e.g. 125.5 gives "amount":125.5.
            json.put("amount", amount == null ? 0 : amount);
            json.put("currency_id", currency_id);
            // With no rate the key is skipped altogether; a set rate goes in as its Double.
            if (exchange_rate != null) json.put("exchange_rate", exchange_rate);
            json.put("reference_number", reference_number);
            json.put("description", description);
            json.put("customer_id", customer_id);
            json.put("vendor_id", vendor_id);
            json.put("project_id", project_id);
            // Written every time, false included, since a primitive boolean has no unset state.
            json.put("is_billable", is_billable);
            // For an organisation that is not tax-registered both tax keys are left out even when
            // tax_id and is_inclusive_tax hold values; version plays no part in this choice.
            if (isTaxRegistered) {
                json.put("tax_id", tax_id);
                json.put("is_inclusive_tax", is_inclusive_tax);
            }
            // A null list leaves the key out, while an empty list sends an empty array. Each
            // element becomes a small object built by chaining put, which returns the same
            // JSONObject.
            if (custom_fields != null) {
                JSONArray fields = new JSONArray();
                for (CustomField field : custom_fields) {
                    // getValue is passed as it comes, so a null value drops the value key from
                    // that field's object.
                    fields.put(new JSONObject().put("customfield_id", field.getCustomfield_id()).put("value", field.getValue()));
                }
                json.put("custom_fields", fields);
            }
        } catch (JSONException e) {
            // Any JSONException, for example a number org.json rejects as NaN or infinite, stops
            // the remaining puts. The body built so far is still returned, so later keys such as
            // custom_fields can be missing from it.
            e.printStackTrace();
        }
        // Returns the body as compact JSON text; a JSONException never reaches the caller.
        return json.toString();
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getStart_reading() {
        return start_reading;
    }

    public String getEnd_reading() {
        return end_reading;
    }

    public String getDistance() {
        return distance;
    }

    public String getMileage_type() {
        return mileage_type;
    }

    public String getMileage_unit() {
        return mileage_unit;
    }

    public String getMileage_unit_formatted() {
        return mileage_unit_formatted;
    }

    public String getMileage_rate_formatted() {
        return mileage_rate_formatted;
    }

    public String getReverse_charge_entrynumber() {
        return reverse_charge_entrynumber;
    }

    public String getGst_treatment() {
        return gst_treatment;
    }

    public String getGst_treatment_formatted() {
        return gst_treatment_formatted;
    }

    public String getGst_no() {
        return gst_no;
    }

    public String getHsn_or_sac() {
        return hsn_or_sac;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getDestination_of_supply_state() {
        return destination_of_supply_state;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getAcquisition_vat_id() {
        return acquisition_vat_id;
    }

    public String getAcquisition_vat_name() {
        return acquisition_vat_name;
    }

    public String getAcquisition_vat_percentage() {
        return acquisition_vat_percentage;
    }

    public String getReverse_charge_vat_id() {
        return reverse_charge_vat_id;
    }

    public String getReverse_charge_vat_name() {
        return reverse_charge_vat_name;
    }

    public String getReverse_charge_vat_percentage() {
        return reverse_charge_vat_percentage;
    }

    public String getReverse_charge_tax_id() {
        return reverse_charge_tax_id;
    }

    public String getReverse_charge_tax_name() {
        return reverse_charge_tax_name;
    }

    public String getReverse_charge_tax_percentage() {
        return reverse_charge_tax_percentage;
    }

    public String getTax_name() {
        return tax_name;
    }

    public String getTax_percentage() {
        return tax_percentage;
    }

    public String getTax_amount_formatted() {
        return tax_amount_formatted;
    }

    public String getSub_total_formatted() {
        return sub_total_formatted;
    }

    public String getReverse_charge_vat_total_formatted() {
        return reverse_charge_vat_total_formatted;
    }

    public String getInvoice_conversion_type() {
        return invoice_conversion_type;
    }

    public ArrayList<ExpenseLineItem> getLine_items() {
        return line_items;
    }

    public ArrayList<Tax> getTaxes() {
        return taxes;
    }

    public ArrayList<Tax> getReverse_charge_vat_summary() {
        return reverse_charge_vat_summary;
    }

    public ArrayList<SelectedReportingTag> getTags() {
        return tags;
    }

    /** The local files of the receipts still to upload. */
    public List<String> constructPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // A null documents list gives an empty list, never null.
        if (documents != null) {
            for (AttachmentDetails document : documents) {
                // Only entries with no document ID and a non-null local path are taken, in list
                // order: for documents [uploaded with an ID, new with a path, new without a path]
                // the result holds the one path.
                if (document.getDocumentID() == null && document.getFileLocalPath() != null) {
                    paths.add(document.getFileLocalPath());
                }
            }
        }
        return paths;
    }
}
