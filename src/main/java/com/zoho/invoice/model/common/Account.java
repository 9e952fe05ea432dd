/*
 * Models an account that arrives either as JSON, filled by Gson through the annotated keys, or as
 * a database row read by the Cursor constructor. The row path fills only the id, name, code and
 * default flag, and leaves the type, currency and other flags at null or false. toString gives
 * adapters the name, and the boolean getters keep the underscore names of their fields.
 */
package com.zoho.invoice.model.common;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An account of the chart of accounts (income, expense, bank ...), as pickers and the accounts table hold it.
 */
public class Account implements Serializable {

    @SerializedName("account_id")
    private String account_id;

    @SerializedName("account_name")
    private String account_name;

    @SerializedName("account_code")
    private String accountCode;

    @SerializedName("account_type")
    private String account_type;

    @SerializedName("currency_id")
    private String currency_id;

    @SerializedName("currency_code")
    private String currency_code;

    /**
     * It is public and also has accessors, and a JSON object without the key leaves it false.
     */
    @SerializedName("is_default")
    public boolean is_default;

    @SerializedName("is_primary_account")
    public boolean is_primary_account;

    @SerializedName("is_mileage")
    public boolean is_mileage;

    public Account() {
    }

    /** A row of the accounts table (see the accounts writer of ProviderBatchWriter). */
    public Account(Cursor cursor) {
        // Each column is looked up by name, so the cursor's column order does not matter, and a
        // missing column gives null.
        account_id = column(cursor, "account_id");
        account_name = column(cursor, "account_name");
        accountCode = column(cursor, "account_code");
        // getColumnIndex returns -1 for an absent column, and checking for that first keeps getInt
        // from being called with that index.
        int index = cursor.getColumnIndex("is_default");
        // Only a stored 1 counts as default, so 0, 2 or an absent column all give false.
        is_default = index >= 0 && cursor.getInt(index) == 1;
    }

    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    /** Spinners list an account by its name. */
    @Override
    public String toString() {
        // Returning "" for a null name means toString never returns null.
        return account_name == null ? "" : account_name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public boolean is_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean is_primary_account() {
        return is_primary_account;
    }

    public void setIs_primary_account(boolean is_primary_account) {
        this.is_primary_account = is_primary_account;
    }

    public boolean is_mileage() {
        return is_mileage;
    }

    public void setIs_mileage(boolean is_mileage) {
        this.is_mileage = is_mileage;
    }

    /**
     * There is no setter, so only JSON deserialization can set this flag, and otherwise it stays
     * false.
     */
    @SerializedName("is_default_purchase_discount_account")
    private boolean defaultPurchaseDiscountAccount;

    /** The account purchase discounts are posted to by default. */
    public boolean isDefaultPurchaseDiscountAccount() {
        return defaultPurchaseDiscountAccount;
    }

    /**
     * Like the flag below it, this is a boolean even though its key names an id, and only Gson can
     * set it.
     */
    @SerializedName("is_default_zep_account_id")
    private boolean defaultZepAccount;

    @SerializedName("is_default_pos_account_id")
    private boolean defaultPosAccount;

    /** The account payments collected through the payment gateway (ZEP) are deposited to by default. */
    public boolean isDefault_zep_account_id() {
        return defaultZepAccount;
    }

    /** The account point-of-sale payments are deposited to by default. */
    public boolean isDefault_pos_account_id() {
        return defaultPosAccount;
    }
}
