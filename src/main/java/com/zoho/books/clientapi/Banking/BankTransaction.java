/*
 * Holds one bank transaction as the service's JSON describes it, with Gson filling each field from
 * the key named in its @SerializedName annotation. Amounts, rates and dates arrive as strings,
 * often paired with a ready-formatted variant for display, and nothing here parses them. Most
 * fields have a getter and setter pair, but the status flags other than inclusiveTax have getters
 * only, and the debit/credit marker is read only through isDebit. A split transaction nests its
 * parts in lineItems, and each part is another BankTransaction with the same fields.
 */
package com.zoho.books.clientapi.Banking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A bank transaction: a transfer between accounts, a deposit, a sale without invoice and the
 * like, or an imported statement line waiting to be categorised or matched. Split transactions
 * carry their parts as line items.
 */
public class BankTransaction implements Serializable {

    /**
     * Whether the amount already includes tax; false when the key is absent, as for every boolean
     * here. It is set through setIsInclusiveTax, whose name differs from the getter
     * isInclusiveTax.
     */
    @SerializedName("is_inclusive_tax")
    private boolean inclusiveTax;

    /**
     * Read only through isUnCategorized, and this class has no setter for it. It is kept apart
     * from categorized below, and nothing here ties the two flags together.
     */
    @SerializedName("is_uncategorized")
    private boolean unCategorized;

    /**
     * Read through isMatched and never set in this class, so its value comes from the JSON Gson
     * reads.
     */
    @SerializedName("is_matched")
    private boolean matched;

    /**
     * Raw marker read by isDebit, which compares it case-sensitively with "debit". Any other value
     * counts as not a debit, and so does null when the key is absent. There is no getter for the
     * string itself.
     */
    @SerializedName("debit_or_credit")
    private String debitOrCredit;

    /**
     * Independent of unCategorized: a record may carry either key, both or neither, and a missing
     * one reads as false.
     */
    @SerializedName("is_categorized")
    private boolean categorized;

    /**
     * The transaction's own id; together with transactionType it is what the match body in
     * MatchingTransactions sends for each chosen transaction.
     */
    @SerializedName("transaction_id")
    private String transactionID;

    /**
     * Kept apart from transactionID, so the two ids can differ or either can be null.
     */
    @SerializedName("imported_transaction_id")
    private String importedTransactionID;

    /**
     * Raw type code, sent back as transaction_type when the transaction is matched;
     * transactionTypeFormatted holds its display text.
     */
    @SerializedName("transaction_type")
    private String transactionType;

    @SerializedName("transaction_type_formatted")
    private String transactionTypeFormatted;

    /**
     * Kept as the service's unformatted string, with dateFormatted as the display form; the class
     * converts neither.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("date_formatted")
    private String dateFormatted;

    /**
     * Held as text, not a number, so any sum or comparison needs the caller to parse it first;
     * amountFormatted carries the display form.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("amount_formatted")
    private String amountFormatted;

    /**
     * Also text; nothing here checks it against the line items' amounts.
     */
    @SerializedName("split_amount")
    private String splitAmount;

    /**
     * A string as well, and null when the key is absent rather than any default rate.
     */
    @SerializedName("exchange_rate")
    private String exchangeRate;

    @SerializedName("payment_mode")
    private String paymentMode;

    @SerializedName("reference_number")
    private String referenceNumber;

    @SerializedName("description")
    private String description;

    @SerializedName("payee")
    private String payee;

    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String statusFormatted;

    @SerializedName("account_id")
    private String accountID;

    @SerializedName("account_name")
    private String accountName;

    @SerializedName("account_type")
    private String accountType;

    @SerializedName("to_account_id")
    private String toAccountID;

    @SerializedName("to_account_name")
    private String toAccountName;

    /**
     * Field and accessor names shorten "account" to "Acc", unlike toAccountID; the JSON key is
     * still from_account_id.
     */
    @SerializedName("from_account_id")
    private String fromAccID;

    @SerializedName("from_account_name")
    private String fromAccName;

    @SerializedName("offset_account_name")
    private String offsetAccountName;

    @SerializedName("customer_id")
    private String customerID;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("currency_id")
    private String currencyID;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("tax_id")
    private String taxID;

    /**
     * Unlike the camel-case fields, this one and the two location fields keep the JSON's
     * underscore names in the field and in its accessors.
     */
    @SerializedName("branch_id")
    private String branch_id;

    @SerializedName("location_id")
    private String location_id;

    @SerializedName("from_location_id")
    private String from_location_id;

    /**
     * Defaults to 0 when the key is absent, since an int cannot be null, so a caller cannot tell a
     * missing value from a real zero.
     */
    @SerializedName("price_precision")
    private int pricePrecision;

    /**
     * Each part of a split is itself a BankTransaction, so the structure can nest; the field is
     * null, not an empty list, when the key is absent.
     */
    @SerializedName("line_items")
    private ArrayList<BankTransaction> lineItems;

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getImportedTransactionID() {
        return importedTransactionID;
    }

    public void setImportedTransactionID(String importedTransactionID) {
        this.importedTransactionID = importedTransactionID;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionTypeFormatted() {
        return transactionTypeFormatted;
    }

    public void setTransactionTypeFormatted(String transactionTypeFormatted) {
        this.transactionTypeFormatted = transactionTypeFormatted;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateFormatted() {
        return dateFormatted;
    }

    public void setDateFormatted(String dateFormatted) {
        this.dateFormatted = dateFormatted;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountFormatted() {
        return amountFormatted;
    }

    public void setAmountFormatted(String amountFormatted) {
        this.amountFormatted = amountFormatted;
    }

    public String getSplitAmount() {
        return splitAmount;
    }

    public void setSplitAmount(String splitAmount) {
        this.splitAmount = splitAmount;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusFormatted() {
        return statusFormatted;
    }

    public void setStatusFormatted(String statusFormatted) {
        this.statusFormatted = statusFormatted;
    }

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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getToAccountID() {
        return toAccountID;
    }

    public void setToAccountID(String toAccountID) {
        this.toAccountID = toAccountID;
    }

    public String getToAccountName() {
        return toAccountName;
    }

    public void setToAccountName(String toAccountName) {
        this.toAccountName = toAccountName;
    }

    public String getFromAccID() {
        return fromAccID;
    }

    public void setFromAccID(String fromAccID) {
        this.fromAccID = fromAccID;
    }

    public String getFromAccName() {
        return fromAccName;
    }

    public void setFromAccName(String fromAccName) {
        this.fromAccName = fromAccName;
    }

    public String getOffsetAccountName() {
        return offsetAccountName;
    }

    public void setOffsetAccountName(String offsetAccountName) {
        this.offsetAccountName = offsetAccountName;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public String getTaxID() {
        return taxID;
    }

    public void setTaxID(String taxID) {
        this.taxID = taxID;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getFrom_location_id() {
        return from_location_id;
    }

    public void setFrom_location_id(String from_location_id) {
        this.from_location_id = from_location_id;
    }

    public int getPricePrecision() {
        return pricePrecision;
    }

    public void setPricePrecision(int pricePrecision) {
        this.pricePrecision = pricePrecision;
    }

    /**
     * Returns the list itself, so changes made through it alter this transaction's line items.
     */
    public ArrayList<BankTransaction> getLineItems() {
        return lineItems;
    }

    /**
     * Stores the caller's list as given, without copying it.
     */
    public void setLineItems(ArrayList<BankTransaction> lineItems) {
        this.lineItems = lineItems;
    }


    public boolean isInclusiveTax() {
        return inclusiveTax;
    }

    public void setIsInclusiveTax(boolean inclusiveTax) {
        this.inclusiveTax = inclusiveTax;
    }

    public boolean isUnCategorized() {
        return unCategorized;
    }

    public boolean isMatched() {
        return matched;
    }

    /** Money going out of the account ("debit"), as opposed to coming in ("credit"). */
    public boolean isDebit() {
        // Calling equals on the literal keeps this from throwing when debitOrCredit is null.
        return "debit".equals(debitOrCredit);
    }

    public boolean isCategorized() {
        return categorized;
    }
}
