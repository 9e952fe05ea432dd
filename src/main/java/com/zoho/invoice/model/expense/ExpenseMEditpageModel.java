/*
 * Gson maps the expense responses onto these fields through their @SerializedName keys, one field
 * per top-level key, with BaseJsonModel as the parent type. Each list or array stays null, not
 * empty, when its key is absent, so callers must check before iterating. The expense and the
 * preferences arrive as separate top-level objects. Because Expense's own expense_preferences
 * field is transient, the preferences live here and reach the expense only if a caller passes them
 * to Expense.setExpense_preferences. The accessors add no copying or checks.
 */
package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.common.BaseJsonModel;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.invoice.model.common.Account;
import com.zoho.invoice.model.common.CommonDetails;
import com.zoho.invoice.model.common.Emirates;
import com.zoho.invoice.model.settings.misc.Currency;
import com.zoho.invoice.model.settings.misc.TaxTreatments;
import com.zoho.invoice.modules.taxes.model.Tax;
import com.zoho.invoice.modules.taxes.model.TaxExemption;
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails;
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag;

import java.util.ArrayList;

/**
 * The expense responses: an expense (details, save) with the expense preferences the edit page
 * needs (mileage unit, category and rates), the lists the edit page offers (accounts, currencies,
 * taxes, employees, custom fields, states ...), and the errors the server reports.
 */
public class ExpenseMEditpageModel extends BaseJsonModel {

    /**
     * Null when the response has no error_array key; otherwise the messages in response order.
     */
    @SerializedName("error_array")
    private String[] error_array;

    /**
     * Null when the response carries no expense key. Its detail fields are filled from the nested
     * object, but its transient preferences are not.
     */
    @SerializedName("expense")
    private Expense expense;

    /**
     * Read from the top-level expense_preferences key only; Gson ignores a key of that name inside
     * the expense object because that field is transient there.
     */
    @SerializedName("expense_preferences")
    private ExpenseSettings expense_preferences;

    /**
     * expense_accounts and paidthrough_accounts_list share the Account type but come from
     * different keys, so one cannot stand in for the other when either is missing.
     */
    @SerializedName("expense_accounts")
    private ArrayList<Account> expense_accounts;

    @SerializedName("currencies")
    private ArrayList<Currency> currencies;

    /**
     * taxes and tax_groups_details are separate lists; nothing here merges the groups into the tax
     * list.
     */
    @SerializedName("taxes")
    private ArrayList<Tax> taxes;

    @SerializedName("employees")
    private ArrayList<Employee> employees;

    /**
     * Separate from the expense's own custom_fields. constructJSON sends only the expense's list,
     * so values set only here do not reach the save body.
     */
    @SerializedName("custom_fields")
    private ArrayList<CustomField> custom_fields;

    @SerializedName("tax_groups_details")
    private ArrayList<TaxGroupDetails> tax_groups_details;

    @SerializedName("tax_treatments")
    private ArrayList<TaxTreatments> tax_treatments;

    @SerializedName("states")
    private ArrayList<CommonDetails> states;

    /**
     * gcccountries and uae_emirates both use Emirates but come from separate keys and are returned
     * separately.
     */
    @SerializedName("gcccountries")
    private ArrayList<Emirates> gcccountries;

    @SerializedName("uae_emirates")
    private ArrayList<Emirates> uae_emirates;

    @SerializedName("reporting_tags")
    private ArrayList<ReportingTag> reporting_tags;

    @SerializedName("tax_exemptions")
    private ArrayList<TaxExemption> tax_exemptions;

    @SerializedName("paidthrough_accounts_list")
    private ArrayList<Account> paidthrough_accounts_list;

    public ArrayList<Account> getExpense_accounts() {
        return expense_accounts;
    }

    public void setExpense_accounts(ArrayList<Account> expense_accounts) {
        this.expense_accounts = expense_accounts;
    }

    public ArrayList<Currency> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public ArrayList<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<Tax> taxes) {
        this.taxes = taxes;
    }

    public ArrayList<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<Employee> employees) {
        this.employees = employees;
    }

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public ArrayList<TaxGroupDetails> getTax_groups_details() {
        return tax_groups_details;
    }

    public void setTax_groups_details(ArrayList<TaxGroupDetails> tax_groups_details) {
        this.tax_groups_details = tax_groups_details;
    }

    public ArrayList<TaxTreatments> getTax_treatments() {
        return tax_treatments;
    }

    public void setTax_treatments(ArrayList<TaxTreatments> tax_treatments) {
        this.tax_treatments = tax_treatments;
    }

    public ArrayList<CommonDetails> getStates() {
        return states;
    }

    public void setStates(ArrayList<CommonDetails> states) {
        this.states = states;
    }

    public ArrayList<Emirates> getGcccountries() {
        return gcccountries;
    }

    public void setGcccountries(ArrayList<Emirates> gcccountries) {
        this.gcccountries = gcccountries;
    }

    public ArrayList<Emirates> getUae_emirates() {
        return uae_emirates;
    }

    public void setUae_emirates(ArrayList<Emirates> uae_emirates) {
        this.uae_emirates = uae_emirates;
    }

    public ArrayList<ReportingTag> getReporting_tags() {
        return reporting_tags;
    }

    public void setReporting_tags(ArrayList<ReportingTag> reporting_tags) {
        this.reporting_tags = reporting_tags;
    }

    public ArrayList<TaxExemption> getTax_exemptions() {
        return tax_exemptions;
    }

    public void setTax_exemptions(ArrayList<TaxExemption> tax_exemptions) {
        this.tax_exemptions = tax_exemptions;
    }

    public ArrayList<Account> getPaidthrough_accounts_list() {
        return paidthrough_accounts_list;
    }

    public void setPaidthrough_accounts_list(ArrayList<Account> paidthrough_accounts_list) {
        this.paidthrough_accounts_list = paidthrough_accounts_list;
    }

    /**
     * Returns the array itself, so changes to it show in this model.
     */
    public String[] getError_array() {
        return error_array;
    }

    public void setError_array(String[] error_array) {
        this.error_array = error_array;
    }

    /**
     * Returns the same Expense each time, so changes made through it stay on this model's expense.
     */
    public Expense getExpense() {
        return expense;
    }

    public void setExpense(Expense expense) {
        this.expense = expense;
    }

    public ExpenseSettings getExpense_preferences() {
        return expense_preferences;
    }

    /**
     * Setting preferences here does not update the expense; Expense keeps its own field.
     */
    public void setExpense_preferences(ExpenseSettings expense_preferences) {
        this.expense_preferences = expense_preferences;
    }
}
