/*
 * Holds one read-only line of an itemized expense: Gson fills every field through its
 * @SerializedName key and the class offers getters only, so nothing here is changed or sent back.
 */
package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of an itemized expense as the expense details read it: its category (account), amount,
 * tax and the reverse charge or acquisition VAT that replaces that tax. Lines sort by item_order.
 */
public class ExpenseLineItem implements Serializable, Comparable<ExpenseLineItem> {

    @SerializedName("line_item_id")
    private String line_item_id;

    /**
     * Primitive, so a line without item_order gets 0 and sorts ahead of any positive order.
     */
    @SerializedName("item_order")
    private int item_order;

    @SerializedName("account_name")
    private String account_name;

    @SerializedName("amount_formatted")
    private String amount_formatted;

    @SerializedName("description")
    private String description;

    @SerializedName("tax_name")
    private String tax_name;

    @SerializedName("tax_percentage")
    private String tax_percentage;

    @SerializedName("reverse_charge_vat_id")
    private String reverse_charge_vat_id;

    @SerializedName("reverse_charge_tax_id")
    private String reverse_charge_tax_id;

    @SerializedName("acquisition_vat_id")
    private String acquisition_vat_id;

    @SerializedName("hsn_or_sac")
    private String hsn_or_sac;

    public String getLine_item_id() {
        return line_item_id;
    }

    public int getItem_order() {
        return item_order;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAmount_formatted() {
        return amount_formatted;
    }

    public String getDescription() {
        return description;
    }

    public String getTax_name() {
        return tax_name;
    }

    public String getTax_percentage() {
        return tax_percentage;
    }

    public String getReverse_charge_vat_id() {
        return reverse_charge_vat_id;
    }

    public String getReverse_charge_tax_id() {
        return reverse_charge_tax_id;
    }

    public String getAcquisition_vat_id() {
        return acquisition_vat_id;
    }

    public String getHsn_or_sac() {
        return hsn_or_sac;
    }

    /**
     * Integer.compare avoids the overflow a subtraction could hit with extreme orders. Lines with
     * the same item_order compare as 0, so a stable sort such as Collections.sort keeps them in
     * response order, e.g. orders [2, 1, 2] sort to 1, then both 2s as received.
     */
    @Override
    public int compareTo(ExpenseLineItem other) {
        return Integer.compare(item_order, other.item_order);
    }
}
