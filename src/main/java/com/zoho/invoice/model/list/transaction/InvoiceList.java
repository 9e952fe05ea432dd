/*
 * Extends the shared row fields with an invoice's id, number, type, due days, balances,
 * client-tracking flags, tax fields and e-invoice details, filled by Gson or from a cached cursor
 * row. The cursor constructor calls super(cursor) first and then reads the invoice columns by
 * name, so columns missing from the query leave their fields null or false. The two- and
 * three-argument constructors chain to it and then set the base class's context flags. A last
 * group of fields describes what a payment applies to the invoice; none of these fields are read
 * from a cursor, so they are filled only by Gson or the setters.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.transaction.EInvoiceDetails;
import java.io.Serializable;

/**
 * An invoice row of the invoice list.
 */
public class InvoiceList extends BaseTransactionList implements Serializable {

    @SerializedName("invoice_id")
    private String invoice_id;

    @SerializedName("invoice_number")
    private String invoice_number;

    /**
     * Gson fills it from the type key, while the cursor constructor reads the invoice_type column.
     */
    @SerializedName("type")
    private String type;

    /**
     * Due days and balance are held as strings from the source, with no number parsing, so a
     * missing value is null rather than 0.
     */
    @SerializedName("due_days")
    private String due_days;

    @SerializedName("balance")
    private String balance;

    /**
     * The raw balance and balance_formatted are separate fields, and setting one does not change
     * the other.
     */
    @SerializedName("balance_formatted")
    private String balance_formatted;

    /**
     * The four tracking flags are public fields and are also exposed through is_ and setIs_
     * accessors that reach the same fields.
     */
    @SerializedName("is_edited_after_sign")
    public boolean is_edited_after_sign;

    @SerializedName("is_viewed_by_client")
    public boolean is_viewed_by_client;

    @SerializedName("client_viewed_time_formatted")
    private String client_viewed_time_formatted;

    @SerializedName("is_emailed")
    public boolean is_emailed;

    @SerializedName("is_viewed_in_mail")
    public boolean is_viewed_in_mail;

    /**
     * Both formatted amounts are read from same-named cache columns as well as JSON keys.
     */
    @SerializedName("credited_amount_formatted")
    private String credited_amount_formatted;

    @SerializedName("amount_applied_formatted")
    private String amount_applied_formatted;

    /**
     * Tax treatment and place of supply are copied as strings from same-named columns or keys.
     */
    @SerializedName("tax_treatment")
    private String tax_treatment;

    @SerializedName("place_of_supply")
    private String place_of_supply;

    /**
     * Not read from the cursor, so a cached invoice row keeps this null unless it is set later.
     */
    @SerializedName("einvoice_details")
    private EInvoiceDetails einvoice_details;

    public InvoiceList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public InvoiceList(Cursor cursor) {
        // Fills the base fields first; the invoice columns below then add to them without
        // overwriting any base field.
        super(cursor);
        // The cache stores each transaction type's id and number under the shared transaction_id
        // and transaction_number columns.
        invoice_id = column(cursor, "transaction_id");
        invoice_number = column(cursor, "transaction_number");
        type = column(cursor, "invoice_type");
        due_days = column(cursor, "due_days");
        balance = column(cursor, "balance");
        balance_formatted = column(cursor, "balance_formatted");
        // Each flag is true only when its column holds 1; a cursor lacking these columns leaves
        // every flag false.
        is_edited_after_sign = flag(cursor, "is_edited_after_sign");
        is_viewed_by_client = flag(cursor, "is_viewed_by_client");
        client_viewed_time_formatted = column(cursor, "client_viewed_time_formatted");
        is_emailed = flag(cursor, "is_emailed");
        is_viewed_in_mail = flag(cursor, "is_viewed_in_mail");
        credited_amount_formatted = column(cursor, "credited_amount_formatted");
        amount_applied_formatted = column(cursor, "amount_applied_formatted");
        tax_treatment = column(cursor, "tax_treatment");
        place_of_supply = column(cursor, "place_of_supply");
    }

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public InvoiceList(Cursor cursor, boolean isFromContactDetails) {
        // Runs the whole cursor read first, then sets the flag, so no cursor column can override
        // it.
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
    }

    /** A row of an associated-transactions list of a contact or of an item. */
    public InvoiceList(Cursor cursor, boolean isFromContactDetails, boolean isItemAssociated) {
        // Chains through the two-argument constructor, so isFromContactDetails is set before
        // isItemAssociated and both are set after the cursor read.
        this(cursor, isFromContactDetails);
        this.isItemAssociated = isItemAssociated;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public boolean is_edited_after_sign() {
        return is_edited_after_sign;
    }

    public void setIs_edited_after_sign(boolean is_edited_after_sign) {
        this.is_edited_after_sign = is_edited_after_sign;
    }

    public boolean is_viewed_by_client() {
        return is_viewed_by_client;
    }

    public void setIs_viewed_by_client(boolean is_viewed_by_client) {
        this.is_viewed_by_client = is_viewed_by_client;
    }

    public String getClient_viewed_time_formatted() {
        return client_viewed_time_formatted;
    }

    public void setClient_viewed_time_formatted(String client_viewed_time_formatted) {
        this.client_viewed_time_formatted = client_viewed_time_formatted;
    }

    public boolean is_emailed() {
        return is_emailed;
    }

    public void setIs_emailed(boolean is_emailed) {
        this.is_emailed = is_emailed;
    }

    public boolean is_viewed_in_mail() {
        return is_viewed_in_mail;
    }

    public void setIs_viewed_in_mail(boolean is_viewed_in_mail) {
        this.is_viewed_in_mail = is_viewed_in_mail;
    }

    public String getCredited_amount_formatted() {
        return credited_amount_formatted;
    }

    public void setCredited_amount_formatted(String credited_amount_formatted) {
        this.credited_amount_formatted = credited_amount_formatted;
    }

    public String getAmount_applied_formatted() {
        return amount_applied_formatted;
    }

    public void setAmount_applied_formatted(String amount_applied_formatted) {
        this.amount_applied_formatted = amount_applied_formatted;
    }

    public String getTax_treatment() {
        return tax_treatment;
    }

    public void setTax_treatment(String tax_treatment) {
        this.tax_treatment = tax_treatment;
    }

    public String getPlace_of_supply() {
        return place_of_supply;
    }

    public void setPlace_of_supply(String place_of_supply) {
        this.place_of_supply = place_of_supply;
    }

    public EInvoiceDetails getEinvoice_details() {
        return einvoice_details;
    }

    public void setEinvoice_details(EInvoiceDetails einvoice_details) {
        this.einvoice_details = einvoice_details;
    }

    // What a payment applies to this invoice (set when the invoice is a row of a payment).

    @SerializedName("amount_applied")
    private String amount_applied;

    /**
     * Like the other payment fields, it has no cursor column here and stays null for cached rows.
     */
    @SerializedName("discount_amount")
    private String discount_amount;

    /**
     * Gson fills it from the invoice_payment_id key; it is not read from any cursor column.
     */
    @SerializedName("invoice_payment_id")
    private String invoice_payment_id;

    /**
     * Has a getter but no setter, so only Gson fills it.
     */
    @SerializedName("creditnote_invoice_id")
    private String creditnote_invoice_id;

    /**
     * Kept as a string from the response; no amount arithmetic is done on it here.
     */
    @SerializedName("tax_amount_withheld")
    private String tax_amount_withheld;

    public String getAmount_applied() {
        return amount_applied;
    }

    public void setAmount_applied(String amount_applied) {
        this.amount_applied = amount_applied;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getInvoice_payment_id() {
        return invoice_payment_id;
    }

    public void setInvoice_payment_id(String invoice_payment_id) {
        this.invoice_payment_id = invoice_payment_id;
    }

    /**
     * Returns null unless the response carried creditnote_invoice_id.
     */
    public String getCreditnote_invoice_id() {
        return creditnote_invoice_id;
    }

    public String getTax_amount_withheld() {
        return tax_amount_withheld;
    }

    public void setTax_amount_withheld(String tax_amount_withheld) {
        this.tax_amount_withheld = tax_amount_withheld;
    }
}
