package com.zoho.invoice.model.bills;

import com.google.gson.annotations.SerializedName;
import com.zoho.books.clientapi.Banking.BankAccount;
import com.zoho.invoice.model.contact.ContactDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The edit page of paying a vendor through the bank (ICICI): the vendor, the organization's accounts
 * that may be debited, the vendor's accounts that may be credited, the vendor's open bills and
 * balance. The form fills in the debit account, the vendor account (card), the transfer type, the
 * amount and the amount applied to each bill.
 */
public class BillOnlinePaymentEditpageData implements Serializable {

    @SerializedName("contact")
    private ContactDetails contact;

    @SerializedName("debit_bank_accounts")
    private ArrayList<BankAccount> debitBankAccounts;

    @SerializedName("bank_accounts")
    private ArrayList<BankAccount> bankAccounts;

    @SerializedName("bills")
    private ArrayList<Bill> bills;

    @SerializedName("vendor_balance_formatted")
    private String vendor_balance_formatted;

    @SerializedName("default_account_id")
    private String defaultAccountID;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("vendor_balance")
    private Double vendor_balance;

    /** The bank's date of today (yyyy-MM-dd), which the age of an account's last change is counted from. */
    @SerializedName("today_date")
    private String todayDate;

    private String debitAccountId;

    private String card;

    private String type;

    private BigDecimal paymentAmount;

    private String otp;

    private String description;

    private String location_id;

    private boolean saveAccount;

    public ContactDetails getContact() {
        return contact;
    }

    public ArrayList<BankAccount> getDebitBankAccounts() {
        return debitBankAccounts;
    }

    public ArrayList<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    public ArrayList<Bill> getBills() {
        return bills;
    }

    public String getVendor_balance_formatted() {
        return vendor_balance_formatted;
    }

    public String getDefaultAccountID() {
        return defaultAccountID;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getVendor_balance() {
        return vendor_balance;
    }

    public String getTodayDate() {
        if (todayDate == null || todayDate.isEmpty()) {
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        }
        return todayDate;
    }

    public String getDebitAccountId() {
        return debitAccountId;
    }

    public String getCard() {
        return card;
    }

    public String getType() {
        return type;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public boolean getSaveAccount() {
        return saveAccount;
    }

    public void setSaveAccount(boolean saveAccount) {
        this.saveAccount = saveAccount;
    }

    public void setDebitAccountId(String debitAccountId) {
        this.debitAccountId = debitAccountId;
    }

    /** The vendor's account the money goes to. */
    public void setCard(String card) {
        this.card = card;
    }

    /** The transfer type: "imps", "neft", "rtgs" or "own_to_external". */
    public void setType(String type) {
        this.type = type;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * The body of the transfer request, confirmed by the one-time password otpId: the accounts,
     * type and amount, and the amount applied to each bill that gets some. isTaxRegistered (the
     * organization's GST registration) changes nothing in this body yet.
     */
    public String constructFundTransferJson(String otpId, boolean isTaxRegistered) {
        JSONObject json = new JSONObject();
        try {
            json.put("otp_id", otpId);
            json.put("debit_account_id", debitAccountId);
            json.put("card_id", card);
            json.put("type", type);
            json.put("amount", paymentAmount == null ? BigDecimal.ZERO : paymentAmount);
            json.put("gateway", "icici_bank");
            json.put("otp", otp);
            json.put("description", description);
            json.put("location_id", location_id);
            json.put("save_account", saveAccount);
            if (contact != null) json.put("vendor_id", contact.getContact_id());
            if (bills != null) {
                JSONArray billsJson = new JSONArray();
                for (Bill bill : bills) {
                    if (bill.amountApplied != null && bill.amountApplied > 0) {
                        billsJson.put(new JSONObject().put("bill_id", bill.bill_id).put("amount_applied", bill.amountApplied));
                    }
                }
                json.put("bills", billsJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** An open bill of the vendor: its number, date, total and what is still due, with the amount this payment applies. */
    public static class Bill implements Serializable {

        @SerializedName("bill_id")
        private String bill_id;

        @SerializedName("bill_number")
        private String bill_number;

        @SerializedName("date_formatted")
        private String date_formatted;

        @SerializedName("total")
        private Double total;

        @SerializedName("balance")
        private Double amountDue;

        private Double amountApplied;

        public String getBill_number() {
            return bill_number;
        }

        public String getDate_formatted() {
            return date_formatted;
        }

        public Double getTotal() {
            return total;
        }

        public Double getAmountDue() {
            return amountDue;
        }

        /** The amount applied to this bill; 0 when none was entered. */
        public double getAmountApplied() {
            return amountApplied == null ? 0 : amountApplied;
        }

        public void setAmountApplied(Double amountApplied) {
            this.amountApplied = amountApplied;
        }
    }
}
