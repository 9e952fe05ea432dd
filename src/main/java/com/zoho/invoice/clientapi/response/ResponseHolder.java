/*
 * Gathers into one object whatever a single answer carries: the code and message come from the
 * inherited holder, and each typed field holds one kind of result. A parser makes or is given a
 * holder, writes the status, and then fills only the field for its own answer, so every other
 * field stays null. The parsers shown fill itemSettings, mileageRate, states, tax,
 * paymentGatewayEditpage and custSettings. A caller checks isSuccess before it reads the field
 * that matches the request it made.
 */
package com.zoho.invoice.clientapi.response;

import com.zoho.invoice.clientapi.settings.ClientPortal;
import com.zoho.invoice.clientapi.settings.EncryptionKey;
import com.zoho.invoice.clientapi.settings.GeneralSettings;
import com.zoho.invoice.clientapi.settings.ItemSettings;
import com.zoho.invoice.clientapi.settings.Template;
import com.zoho.invoice.clientapi.settings.VersionDetails;
import com.zoho.books.clientapi.Banking.BankTransaction;
import com.zoho.books.clientapi.reports.CustomerBalanceReport;
import com.zoho.books.clientapi.reports.ExpensesbyCategoryReport;
import com.zoho.books.clientapi.reports.PaymentMadeReport;
import com.zoho.books.clientapi.reports.VendorBalanceReport;
import com.zoho.books.clientapi.reports.AccountTransaction;
import com.zoho.invoice.model.common.CommonDetails;
import com.zoho.invoice.model.projects.ProjectDetails;
import com.zoho.invoice.model.projects.ProjectTask;
import com.zoho.invoice.model.settings.misc.Documents;
import com.zoho.invoice.model.common.Country;
import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.invoice.model.settings.misc.ExpenseCategory;
import com.zoho.invoice.model.expense.MileageRate;
import com.zoho.invoice.model.transaction.PageContext;
import com.zoho.invoice.modules.taxes.model.Tax;
import com.zoho.invoice.model.common.ExchangeRate;
import com.zoho.invoice.model.organization.OrgDetails;

import java.util.ArrayList;

import models.EditPageData;

/**
 * An answer as the settings parsers read it: the code and message of every answer, with the
 * result each parser takes out of it.
 */
public class ResponseHolder extends com.zoho.finance.model.response.ResponseHolder {
    /**
     * Every field starts null, and nothing in this class fills it, so a field whose parser did not
     * run, or ran on a failed answer, reads as null.
     */
    private ClientPortal clientPortal;
    private ArrayList<OrgDetails> companyList;
    private ArrayList<Country> countries;
    private ArrayList<String> dateTemplates;
    private EncryptionKey encryptionKey;
    private ArrayList<ExchangeRate> exchangeRates;
    private GeneralSettings generalSettings;
    /**
     * Set by ItemSettingsResponseParser only when the code is 0 and a "preferences" object is
     * present, so it can be null even on success.
     */
    private ItemSettings itemSettings;
    /**
     * Held as a plain string, not parsed into a model.
     */
    private String restultDataString;
    private Template template;
    private ArrayList<VersionDetails> versionDetails;
    /**
     * Filled by StatesResponseParser from the answer's "states" list.
     */
    private ArrayList<CommonDetails> states;
    /**
     * The list form of taxes. A single tax or tax group goes in tax instead, which
     * TaxGroupResponseParser fills from "tax_group".
     */
    private ArrayList<Tax> taxs;
    private Tax tax;
    private PageContext pageContext;
    /**
     * Filled by MileageRateResponseParser from the "mileage_rate" object of a save answer.
     */
    private MileageRate mileageRate;
    /**
     * Set by SettingsResponseParser for any kind other than 0, wrapping the answer's "contact"
     * object; it stays null when the code is not 0.
     */
    private CustomerSettings custSettings;
    private ArrayList<ExpenseCategory> expenseCategories;
    private ExpenseCategory expenseCategory;
    /**
     * Set by SettingsResponseParser for kind 0. There the whole answer, not one key of it, is read
     * by Gson into EditPageData.
     */
    private EditPageData paymentGatewayEditpage;
    private AccountTransaction reports;
    private ArrayList<Documents> documents;
    private ProjectTask projectTask;
    private ProjectDetails project;
    private ArrayList<BankTransaction> bankTransactions;
    private ExpensesbyCategoryReport expensesByCategoryReport;
    private PaymentMadeReport paymentMadeReport;
    private CustomerBalanceReport custBalanceReport;
    private VendorBalanceReport vendorBalanceReport;

    public ClientPortal getClientPortal() {
        return clientPortal;
    }

    public void setClientPortal(ClientPortal clientPortal) {
        this.clientPortal = clientPortal;
    }

    public ArrayList<OrgDetails> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(ArrayList<OrgDetails> companyList) {
        // Stores the given list itself, so later changes to that list show through getCompanyList;
        // the same holds for every list setter here.
        this.companyList = companyList;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public ArrayList<String> getDateTemplates() {
        return dateTemplates;
    }

    public void setDateTemplates(ArrayList<String> dateTemplates) {
        this.dateTemplates = dateTemplates;
    }

    public EncryptionKey getEncryptionKey() {
        return encryptionKey;
    }

    /**
     * The key's modulus and exponent are strings, and the holder passes them through unchanged.
     */
    public void setEncryptionKey(EncryptionKey encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public ArrayList<ExchangeRate> getExchangeRates() {
        return exchangeRates;
    }

    public void setExchangeRates(ArrayList<ExchangeRate> exchangeRates) {
        this.exchangeRates = exchangeRates;
    }

    public GeneralSettings getGeneralSettings() {
        return generalSettings;
    }

    public void setGeneralSettings(GeneralSettings generalSettings) {
        this.generalSettings = generalSettings;
    }

    public ItemSettings getItemSettings() {
        return itemSettings;
    }

    public void setItemSettings(ItemSettings itemSettings) {
        this.itemSettings = itemSettings;
    }

    public String getRestultDataString() {
        return restultDataString;
    }

    public void setRestultDataString(String restultDataString) {
        this.restultDataString = restultDataString;
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    public ArrayList<VersionDetails> getVersionDetails() {
        return versionDetails;
    }

    public void setVersionDetails(ArrayList<VersionDetails> versionDetails) {
        this.versionDetails = versionDetails;
    }

    public ArrayList<CommonDetails> getStates() {
        return states;
    }

    public void setStates(ArrayList<CommonDetails> states) {
        this.states = states;
    }

    public ArrayList<Tax> getTaxs() {
        return taxs;
    }

    public void setTaxs(ArrayList<Tax> taxs) {
        this.taxs = taxs;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        // TaxGroupResponseParser makes a new holder on each parse, so setting tax there never
        // overwrites an earlier result held elsewhere.
        this.tax = tax;
    }

    public PageContext getPageContext() {
        return pageContext;
    }

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public MileageRate getMileageRate() {
        return mileageRate;
    }

    public void setMileageRate(MileageRate mileageRate) {
        this.mileageRate = mileageRate;
    }

    public AccountTransaction getReports() {
        return reports;
    }

    public void setReports(AccountTransaction reports) {
        this.reports = reports;
    }

    public ArrayList<Documents> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<Documents> documents) {
        this.documents = documents;
    }

    public ProjectTask getProjectTask() {
        return projectTask;
    }

    public void setProjectTask(ProjectTask projectTask) {
        this.projectTask = projectTask;
    }

    public ProjectDetails getProject() {
        return project;
    }

    public void setProject(ProjectDetails project) {
        this.project = project;
    }

    public ArrayList<BankTransaction> getBankTransactions() {
        return bankTransactions;
    }

    public void setBankTransactions(ArrayList<BankTransaction> bankTransactions) {
        this.bankTransactions = bankTransactions;
    }

    /**
     * Returns the wrapper, not the contact: callers go one step further, through
     * getCustomerDetails, to reach the ContactDetails.
     */
    public CustomerSettings getCustSettings() {
        return custSettings;
    }

    public void setCustSettings(CustomerSettings custSettings) {
        this.custSettings = custSettings;
    }

    public EditPageData getPaymentGatewayEditpage() {
        return paymentGatewayEditpage;
    }

    public void setPaymentGatewayEditpage(EditPageData paymentGatewayEditpage) {
        this.paymentGatewayEditpage = paymentGatewayEditpage;
    }

    public ArrayList<ExpenseCategory> getExpenseCategories() {
        return expenseCategories;
    }

    public void setExpenseCategories(ArrayList<ExpenseCategory> expenseCategories) {
        this.expenseCategories = expenseCategories;
    }

    public ExpenseCategory getExpenseCategory() {
        return expenseCategory;
    }

    public void setExpenseCategory(ExpenseCategory expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    /** A customer's settings answer: the customer's details. */
    public static class CustomerSettings implements java.io.Serializable {
        /**
         * Read from the "contact" key of the answer by SettingsResponseParser.
         */
        private ContactDetails customerDetails;

        public ContactDetails getCustomerDetails() {
            return customerDetails;
        }

        public void setCustomerDetails(ContactDetails customerDetails) {
            this.customerDetails = customerDetails;
        }
    }

    public ExpensesbyCategoryReport getExpensesByCategoryReport() {
        return expensesByCategoryReport;
    }

    public void setExpensesByCategoryReport(ExpensesbyCategoryReport expensesByCategoryReport) {
        this.expensesByCategoryReport = expensesByCategoryReport;
    }

    public PaymentMadeReport getPaymentMadeReport() {
        return paymentMadeReport;
    }

    public void setPaymentMadeReport(PaymentMadeReport paymentMadeReport) {
        this.paymentMadeReport = paymentMadeReport;
    }

    public CustomerBalanceReport getCustBalanceReport() {
        return custBalanceReport;
    }

    public void setCustBalanceReport(CustomerBalanceReport custBalanceReport) {
        this.custBalanceReport = custBalanceReport;
    }

    public VendorBalanceReport getVendorBalanceReport() {
        return vendorBalanceReport;
    }

    public void setVendorBalanceReport(VendorBalanceReport vendorBalanceReport) {
        this.vendorBalanceReport = vendorBalanceReport;
    }

    /** True when the answer's code is 0. */
    public boolean isSuccess() {
        // Compares the inherited code with 0 and ignores the message. ItemSettingsResponseParser
        // writes 1 when an answer has no "code", so such an answer reads false here. A code of 0
        // with no result object still reads true.
        return getErrorCode() == 0;
    }
}
