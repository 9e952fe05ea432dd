/*
 * Extends the shared row fields with a bill's id, number, balance, vendor and e-invoice status,
 * filled by Gson or from a cached cursor row. The cursor constructor runs super(cursor) first and
 * then reads the bill's id and number from the generic transaction_id and transaction_number
 * columns. A second group of fields carries what a payment applies to the bill. The cursor
 * constructor does not read that group, so those fields are set only by Gson or through the
 * setters.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A bill row of the bill list.
 */
public class BillsList extends BaseTransactionList implements Serializable {

    /**
     * Has only a getter and is not read from the cursor, so it stays null for cached rows.
     */
    @SerializedName("billable_amount_formatted")
    private String billable_amount_formatted;

    @SerializedName("bill_id")
    private String bill_id;

    @SerializedName("bill_number")
    private String bill_number;

    @SerializedName("due_days")
    private String due_days;

    @SerializedName("balance")
    private String balance;

    @SerializedName("balance_formatted")
    private String balance_formatted;

    @SerializedName("vendor_id")
    private String vendor_id;

    /**
     * Gson reads the e_invoice_status key, while the cursor constructor reads the einvoice_status
     * column.
     */
    @SerializedName("e_invoice_status")
    private String eInvoiceStatus;

    /**
     * Public and also reachable through the accessor pair below; both read and write the same
     * field.
     */
    @SerializedName("is_bill_reconciliation_violated")
    public boolean isBillReconciliationViolated;

    public BillsList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public BillsList(Cursor cursor) {
        // Comes first because Java requires it and because it fills the base fields; the lines
        // below add the bill's own columns.
        super(cursor);
        // The cache stores each transaction type's id and number under the shared transaction_id
        // and transaction_number columns, not under bill_ names.
        bill_id = column(cursor, "transaction_id");
        bill_number = column(cursor, "transaction_number");
        due_days = column(cursor, "due_days");
        balance = column(cursor, "balance");
        balance_formatted = column(cursor, "balance_formatted");
        vendor_id = column(cursor, "vendor_id");
        eInvoiceStatus = column(cursor, "einvoice_status");
        // Becomes true only when the column holds 1, so a cursor without this column leaves the
        // bill unflagged.
        isBillReconciliationViolated = flag(cursor, "is_bill_reconciliation_violated");
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public String getDue_days() {
        return due_days;
    }

    public void setDue_days(String due_days) {
        this.due_days = due_days;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getEInvoiceStatus() {
        return eInvoiceStatus;
    }

    public void setEInvoiceStatus(String eInvoiceStatus) {
        this.eInvoiceStatus = eInvoiceStatus;
    }

    public boolean isBillReconciliationViolated() {
        return isBillReconciliationViolated;
    }

    public void setBillReconciliationViolated(boolean isBillReconciliationViolated) {
        this.isBillReconciliationViolated = isBillReconciliationViolated;
    }

    // What a payment made applies to this bill (set when the bill is a row of a payment).

    @SerializedName("amount_applied")
    private String amount_applied;

    @SerializedName("bill_payment_id")
    private String bill_payment_id;

    @SerializedName("tax_amount_withheld")
    private String tax_amount_withheld;

    /**
     * Has only a getter, and stays false unless Gson reads true from is_abn_quoted.
     */
    @SerializedName("is_abn_quoted")
    private boolean is_abn_quoted;

    public String getAmount_applied() {
        return amount_applied;
    }

    public void setAmount_applied(String amount_applied) {
        this.amount_applied = amount_applied;
    }

    public String getBill_payment_id() {
        return bill_payment_id;
    }

    public void setBill_payment_id(String bill_payment_id) {
        this.bill_payment_id = bill_payment_id;
    }

    public String getTax_amount_withheld() {
        return tax_amount_withheld;
    }

    public void setTax_amount_withheld(String tax_amount_withheld) {
        this.tax_amount_withheld = tax_amount_withheld;
    }

    public String getBillable_amount_formatted() {
        return billable_amount_formatted;
    }

    public boolean getIs_abn_quoted() {
        return is_abn_quoted;
    }
}
