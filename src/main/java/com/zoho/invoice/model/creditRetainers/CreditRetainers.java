package com.zoho.invoice.model.creditRetainers;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The transactions open for applying credits, split by the user into those of the current branch and
 * those of other branches, with the credit source's unused amount (rendaro) and currency.
 */
public class CreditRetainers implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("invoices")
    private ArrayList<Invoices> invoices;

    @SerializedName("branch_name")
    private String branchName;

    @SerializedName("price_precision")
    private Integer currentDecimalPlace;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    @SerializedName("retainerinvoice")
    private RetainerSummary rendaro;

    public CreditRetainers() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Invoices> getInvoices() {
        return invoices;
    }

    public void setInvoices(ArrayList<Invoices> invoices) {
        this.invoices = invoices;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Integer getCurrentDecimalPlace() {
        return currentDecimalPlace;
    }

    public void setCurrentDecimalPlace(Integer currentDecimalPlace) {
        this.currentDecimalPlace = currentDecimalPlace;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public RetainerSummary getRendaro() {
        return rendaro;
    }

    public void setRendaro(RetainerSummary rendaro) {
        this.rendaro = rendaro;
    }

    private ArrayList<Invoices> currentBranchesInvoices = new ArrayList<>();

    private ArrayList<Invoices> otherBranchesInvoices = new ArrayList<>();

    public ArrayList<Invoices> getCurrentBranchesInvoices() {
        return currentBranchesInvoices;
    }

    public ArrayList<Invoices> getOtherBranchesInvoices() {
        return otherBranchesInvoices;
    }

    /** The credit being applied: its unused amount and the decimal places of its currency. */
    public static class RetainerSummary implements Serializable {

        @SerializedName("price_precision")
        private Integer currentDecimalPlace;

        @SerializedName("unused_retainer_payments_formatted")
        private String unusedRetainerPaymentsFormatted;

        public Integer getCurrentDecimalPlace() {
            return currentDecimalPlace;
        }

        public String getUnusedRetainerPaymentsFormatted() {
            return unusedRetainerPaymentsFormatted;
        }
    }

}
