/*
 * A bank account mapped by Gson, where each string field is bound to a snake_case JSON key through
 * @SerializedName. The class has plain getters and setters with no checks. Being Serializable, it
 * can be put into an Intent or a Bundle as a whole. toString yields the account name, so any list
 * that prints the object shows just the name.
 */
package com.zoho.books.clientapi.Banking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bank account: one of the organisation's own (debit accounts of a payment) or a vendor's account
 * that payments are sent to.
 */
public class BankAccount implements Serializable {

    /**
     * Java field names differ from the keys (accountID against account_id). Renaming a field is
     * harmless for parsing because the annotation fixes the key. Changing a key string, though,
     * makes Gson leave the field null without any error.
     */
    @SerializedName("account_id")
    private String accountID;

    @SerializedName("account_name")
    private String accountName;

    /**
     * Holds the number exactly as received; nothing in this class masks or shortens it.
     */
    @SerializedName("account_number")
    private String accountNumber;

    @SerializedName("account_code")
    private String accountCode;

    @SerializedName("account_type")
    private String accountType;

    @SerializedName("bank_name")
    private String bankName;

    /**
     * Kept as a String, like last_four_digits below, so leading zeros survive: "0042" stays
     * "0042", where a numeric type would give 42.
     */
    @SerializedName("routing_number")
    private String routingNumber;

    @SerializedName("beneficiary_name")
    private String beneficiaryName;

    @SerializedName("gateway")
    private String gateway;

    @SerializedName("last_four_digits")
    private String lastFourDigits;

    /**
     * The currency id and code are filled separately; nothing here keeps them consistent with each
     * other.
     */
    @SerializedName("currency_id")
    private String currencyID;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("last_modified_by_name")
    private String lastModifiedByName;

    @SerializedName("last_modified_time")
    private String lastModifiedTime;

    /**
     * A separate key from last_modified_time; the class does not derive one from the other, and
     * either may be null on its own.
     */
    @SerializedName("last_modified_time_formatted")
    private String lastModifiedTimeDescription;

    /**
     * Every getter returns null for a key missing from the JSON, since Gson leaves absent fields
     * unset.
     */
    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getLastModifiedByName() {
        return lastModifiedByName;
    }

    public void setLastModifiedByName(String lastModifiedByName) {
        this.lastModifiedByName = lastModifiedByName;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getLastModifiedTimeDescription() {
        return lastModifiedTimeDescription;
    }

    public void setLastModifiedTimeDescription(String lastModifiedTimeDescription) {
        this.lastModifiedTimeDescription = lastModifiedTimeDescription;
    }


    @Override
    public String toString() {
        // Never returns null: a null name gives "", and "Savings" gives "Savings".
        return accountName == null ? "" : accountName;
    }
}
