/*
 * Holds one transaction module's settings, filled in two ways: Gson reads a settings response
 * through the annotated keys, and the Cursor constructor reads a row of the local table, where
 * several columns have names of their own. Two builders turn the object back into request bodies:
 * constructJsonString for invoices and estimates, and constructRendaRoJsonString for the retainer
 * kind. Both send the numbering fields with notes and terms; only the first adds per-module
 * switches. The flags are public and also have accessors, so code may set either the field or the
 * setter with the same effect.
 */
package com.zoho.invoice.model.transaction;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.customfields.CustomField;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The numbering, default notes and terms and the other preferences of a transaction module
 * (invoices, estimates, retainer invoices, credit notes, sales and purchase orders, bills).
 * The transaction_settings table keeps one row of them per module.
 */
public class TransactionSettings implements Serializable {

    /**
     * Numbering is split into the prefix and the next number; both are strings, so a number with
     * leading zeros keeps them.
     */
    @SerializedName("prefix_string")
    private String prefix_string;

    @SerializedName("next_number")
    private String next_number;

    /**
     * Read from ph_replaced_prefix in both the JSON and the table; neither builder sends it back.
     */
    @SerializedName("ph_replaced_prefix")
    private String phReplacedPrefix;

    /**
     * Read from auto_generate in JSON but from is_autogenerate_number in the table.
     */
    @SerializedName("auto_generate")
    public boolean auto_generate;

    @SerializedName("is_auto_generate_retainer_invoice_number_enabled")
    public boolean auto_generate_rendaro_number;

    /**
     * Read from convert_to_invoice in JSON and est_to_inv_convertion in the table, but sent as
     * is_auto_convert_to_invoice by constructJsonString.
     */
    @SerializedName("convert_to_invoice")
    public boolean convert_to_invoice;

    /**
     * Sent only in the invoice body, never for estimates or the retainer kind.
     */
    @SerializedName("is_open_invoice_editable")
    public boolean is_open_invoice_editable;

    @SerializedName("attach_expense_receipt_to_invoice")
    public boolean attach_expense_receipt_to_invoice;

    @SerializedName("notes")
    private String notes;

    @SerializedName("terms")
    private String terms;

    /**
     * Only the value entity_level is compared anywhere here: it decides whether
     * is_discount_before_tax goes into the invoice body.
     */
    @SerializedName("discount_type")
    private String discount_type;

    /**
     * Read and written under the same key; sent only from the invoice branch and only with an
     * entity_level discount type.
     */
    @SerializedName("is_discount_before_tax")
    public boolean is_discount_before_tax;

    @SerializedName("is_inclusive_tax")
    public boolean is_inclusive_tax;

    @SerializedName("is_adjustment_required")
    public boolean is_adjustment_required;

    @SerializedName("adjustment_description")
    private String adjustment_description;

    @SerializedName("is_sales_person_required")
    public boolean is_sales_person_required;

    @SerializedName("is_shipping_charge_required")
    public boolean is_shipping_charge_required;

    @SerializedName("sales_tax_type")
    private String sales_tax_type;

    /**
     * A string, read from bill_mark_up_percent in the table; nothing here parses it as a number.
     */
    @SerializedName("default_markup_percent")
    private String default_markup_percent;

    @SerializedName("tax_rounding_type")
    private String tax_rounding_type;

    @SerializedName("default_shipping_charge_sac_code")
    private String default_shipping_charge_sac_code;

    @SerializedName("tax_override_preference")
    private String taxOverridePreference;

    @SerializedName("tax_on_discount_preference")
    private String tax_on_discount_preference;

    /**
     * Read from custom_fields in JSON; the cursor constructor does not set it, so a row-built
     * object holds null here.
     */
    @SerializedName("custom_fields")
    private ArrayList<CustomField> custom_field;

    public String getPrefix_string() {
        return prefix_string;
    }

    public void setPrefix_string(String prefix_string) {
        this.prefix_string = prefix_string;
    }

    public String getNext_number() {
        return next_number;
    }

    public void setNext_number(String next_number) {
        this.next_number = next_number;
    }

    public String getPhReplacedPrefix() {
        return phReplacedPrefix;
    }

    public void setPhReplacedPrefix(String phReplacedPrefix) {
        this.phReplacedPrefix = phReplacedPrefix;
    }

    /**
     * Each flag accessor returns the public field, so reading the field directly gives the same
     * value.
     */
    public boolean isAuto_generate() {
        return auto_generate;
    }

    public void setAuto_generate(boolean auto_generate) {
        this.auto_generate = auto_generate;
    }

    public boolean isAuto_generate_rendaro_number() {
        return auto_generate_rendaro_number;
    }

    public void setAuto_generate_rendaro_number(boolean auto_generate_rendaro_number) {
        this.auto_generate_rendaro_number = auto_generate_rendaro_number;
    }

    public boolean isConvert_to_invoice() {
        return convert_to_invoice;
    }

    public void setConvert_to_invoice(boolean convert_to_invoice) {
        this.convert_to_invoice = convert_to_invoice;
    }

    public boolean is_open_invoice_editable() {
        return is_open_invoice_editable;
    }

    public void setIs_open_invoice_editable(boolean is_open_invoice_editable) {
        this.is_open_invoice_editable = is_open_invoice_editable;
    }

    public boolean isAttach_expense_receipt_to_invoice() {
        return attach_expense_receipt_to_invoice;
    }

    public void setAttach_expense_receipt_to_invoice(boolean attach_expense_receipt_to_invoice) {
        this.attach_expense_receipt_to_invoice = attach_expense_receipt_to_invoice;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public boolean is_discount_before_tax() {
        return is_discount_before_tax;
    }

    public void setIs_discount_before_tax(boolean is_discount_before_tax) {
        this.is_discount_before_tax = is_discount_before_tax;
    }

    public boolean is_inclusive_tax() {
        return is_inclusive_tax;
    }

    public void setIs_inclusive_tax(boolean is_inclusive_tax) {
        this.is_inclusive_tax = is_inclusive_tax;
    }

    public boolean is_adjustment_required() {
        return is_adjustment_required;
    }

    public void setIs_adjustment_required(boolean is_adjustment_required) {
        this.is_adjustment_required = is_adjustment_required;
    }

    public String getAdjustment_description() {
        return adjustment_description;
    }

    public void setAdjustment_description(String adjustment_description) {
        this.adjustment_description = adjustment_description;
    }

    public boolean is_sales_person_required() {
        return is_sales_person_required;
    }

    public void setIs_sales_person_required(boolean is_sales_person_required) {
        this.is_sales_person_required = is_sales_person_required;
    }

    public boolean is_shipping_charge_required() {
        return is_shipping_charge_required;
    }

    public void setIs_shipping_charge_required(boolean is_shipping_charge_required) {
        this.is_shipping_charge_required = is_shipping_charge_required;
    }

    public String getSales_tax_type() {
        return sales_tax_type;
    }

    public void setSales_tax_type(String sales_tax_type) {
        this.sales_tax_type = sales_tax_type;
    }

    public String getDefault_markup_percent() {
        return default_markup_percent;
    }

    public void setDefault_markup_percent(String default_markup_percent) {
        this.default_markup_percent = default_markup_percent;
    }

    public String getTax_rounding_type() {
        return tax_rounding_type;
    }

    public void setTax_rounding_type(String tax_rounding_type) {
        this.tax_rounding_type = tax_rounding_type;
    }

    public String getDefault_shipping_charge_sac_code() {
        return default_shipping_charge_sac_code;
    }

    public void setDefault_shipping_charge_sac_code(String default_shipping_charge_sac_code) {
        this.default_shipping_charge_sac_code = default_shipping_charge_sac_code;
    }

    public String getTaxOverridePreference() {
        return taxOverridePreference;
    }

    public void setTaxOverridePreference(String taxOverridePreference) {
        this.taxOverridePreference = taxOverridePreference;
    }

    public String getTax_on_discount_preference() {
        return tax_on_discount_preference;
    }

    public void setTax_on_discount_preference(String tax_on_discount_preference) {
        this.tax_on_discount_preference = tax_on_discount_preference;
    }

    public ArrayList<CustomField> getCustom_field() {
        return custom_field;
    }

    public void setCustom_field(ArrayList<CustomField> custom_field) {
        this.custom_field = custom_field;
    }


    /**
     * Leaves every field at its default for Gson or a caller to fill.
     */
    public TransactionSettings() {
    }

    /** Reads a row of the transaction_settings table. */
    public TransactionSettings(Cursor cursor) {
        // Reads the cursor's current row only, so the caller must have moved it onto a row first;
        // the cursor is neither moved nor closed here.
        prefix_string = string(cursor, "prefix_string");
        next_number = string(cursor, "next_number");
        phReplacedPrefix = string(cursor, "ph_replaced_prefix");
        // The table's column names differ from the JSON keys for this flag, the markup percent and
        // the estimate conversion; renaming a column without changing these strings makes the
        // field silently null or false.
        auto_generate = bool(cursor, "is_autogenerate_number");
        discount_type = string(cursor, "discount_type");
        is_discount_before_tax = bool(cursor, "is_discount_before_tax");
        is_inclusive_tax = bool(cursor, "is_inclusive_tax");
        is_adjustment_required = bool(cursor, "is_adjustment_required");
        adjustment_description = string(cursor, "adjustment_description");
        is_sales_person_required = bool(cursor, "is_sales_person_required");
        is_shipping_charge_required = bool(cursor, "is_shipping_charge_required");
        notes = string(cursor, "notes");
        terms = string(cursor, "terms");
        sales_tax_type = string(cursor, "sales_tax_type");
        default_markup_percent = string(cursor, "bill_mark_up_percent");
        auto_generate_rendaro_number = bool(cursor, "is_auto_generate_retainer_invoice_number_enabled");
        tax_rounding_type = string(cursor, "tax_rounding_type");
        default_shipping_charge_sac_code = string(cursor, "default_shipping_charge_sac_code");
        taxOverridePreference = string(cursor, "tax_override_preference");
        tax_on_discount_preference = string(cursor, "tax_on_discount_preference");
        is_open_invoice_editable = bool(cursor, "is_open_invoice_editable");
        convert_to_invoice = bool(cursor, "est_to_inv_convertion");
        // The auto number generation group and custom fields are not read from the row and stay
        // null.
        attach_expense_receipt_to_invoice = bool(cursor, "attach_expense_receipt_to_invoice");
    }

    /**
     * Returns null when the cursor has no such column, since getColumnIndex gives -1 for an
     * unknown name, so a table that lacks a column yields null instead of an exception.
     */
    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /**
     * Accepts "1" or "true" in any case as true; anything else, including "0", other text and a
     * missing column, gives false. For example, "TRUE" reads as true and "yes" as false.
     */
    private static boolean bool(Cursor cursor, String column) {
        String value = string(cursor, column);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * The body of the invoice (isEstimate false) or estimate (true) settings update: numbering,
     * notes and terms, and the module's own switches.
     */
    public String constructJsonString(boolean isEstimate) throws JSONException {
        // The puts use org.json, where a null value removes the key instead of writing null, so a
        // missing prefix, number, notes or terms is left out of the body.
        JSONObject json = new JSONObject();
        json.put("auto_generate", auto_generate);
        json.put("prefix_string", prefix_string);
        json.put("next_number", next_number);
        json.put("notes", notes);
        json.put("terms", terms);
        // For estimates the only extra switch is conversion to invoice; the invoice-only keys
        // below are not sent.
        if (isEstimate) {
            json.put("is_auto_convert_to_invoice", convert_to_invoice);
        } else {
            json.put("is_open_invoice_editable", is_open_invoice_editable);
            json.put("attach_expense_receipt_to_invoice", attach_expense_receipt_to_invoice);
            // is_discount_before_tax goes in only when discount_type is exactly entity_level; with
            // any other value, or null, the invoice body carries only the two switches above.
            if ("entity_level".equals(discount_type)) {
                json.put("is_discount_before_tax", is_discount_before_tax);
            }
        }
        return json.toString();
    }

    /** The body of the retainer invoice settings update. */
    public String constructRendaRoJsonString() throws JSONException {
        // The same five keys as the shared part of constructJsonString, with no module switches;
        // discount and conversion settings are never sent from here.
        JSONObject json = new JSONObject();
        json.put("auto_generate", auto_generate);
        json.put("prefix_string", prefix_string);
        json.put("next_number", next_number);
        json.put("notes", notes);
        json.put("terms", terms);
        return json.toString();
    }

    /**
     * Filled only by Gson from auto_number_generation_group; neither the cursor constructor nor
     * the builders touch it.
     */
    @SerializedName("auto_number_generation_group")
    private com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup auto_number_generation_group;

    public com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup getAuto_number_generation_group() {
        return auto_number_generation_group;
    }

    public void setAuto_number_generation_group(com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup auto_number_generation_group) {
        this.auto_number_generation_group = auto_number_generation_group;
    }
}
