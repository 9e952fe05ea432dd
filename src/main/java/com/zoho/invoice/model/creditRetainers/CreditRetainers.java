package com.zoho.invoice.model.creditRetainers;

import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * The body that applies the entered amounts, one entry per line (of every branch) with an amount.
     * Credits used on one invoice or bill ("isFromInvoice", "isUseCredits", "is_apply_credits_for_bills")
     * go under "credits" with the credit's id and entity; amounts from a vendor credit or vendor advance
     * go under "bills"; the other sources apply to "invoices".
     */
    public JSONObject constructJsonString(String sourceType) throws JSONException {
        String arrayKey;
        String idKey;
        switch (sourceType) {
            case "isFromInvoice":
            case "isUseCredits":
            case "is_apply_credits_for_bills":
                arrayKey = "credits";
                idKey = "credit_id";
                break;
            case "is_from_vendor_credits":
            case "isFromVendorAdvance":
                arrayKey = "bills";
                idKey = "bill_id";
                break;
            default:
                arrayKey = "invoices";
                idKey = "invoice_id";
        }
        JSONArray lines = new JSONArray();
        ArrayList<Invoices> all = new ArrayList<>(currentBranchesInvoices);
        all.addAll(otherBranchesInvoices);
        for (Invoices line : all) {
            if (TextUtils.isEmpty(line.getAmountApplied())) continue;
            JSONObject entry = new JSONObject().put(idKey, line.getInvoice_id()).put("amount_applied", line.getAmountApplied());
            if ("credits".equals(arrayKey)) entry.put("entity", line.getEntity());
            lines.put(entry);
        }
        return new JSONObject().put(arrayKey, lines);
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
