/*
 * Built either by Gson from JSON or by the Cursor constructor from a currencies row, whose column
 * names (cur_id, cur_code, cur_decimal_place and so on) differ from the JSON keys. The cursor path
 * maps cur_name to currency_name_formatted and never sets currency_name or exchange_rate, so both
 * stay null for currencies read from the database.
 */
package com.zoho.invoice.model.settings.misc;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A currency of the organization: its code, symbol, format and decimal places.
 */
public class Currency implements Serializable {

    @SerializedName("currency_id")
    private String currency_id;

    @SerializedName("currency_code")
    private String currency_code;

    @SerializedName("currency_name")
    private String currency_name;

    @SerializedName("currency_name_formatted")
    private String currency_name_formatted;

    @SerializedName("currency_symbol")
    private String currency_symbol;

    @SerializedName("currency_format")
    private String currency_format;

    /**
     * Number of decimal places. JSON without the key leaves it 0, while a cursor without the
     * column gives 2.
     */
    @SerializedName("price_precision")
    private int price_precision;

    @SerializedName("exchange_rate")
    private String exchange_rate;

    /**
     * Public, and also exposed through is_base_currency() and its setter.
     */
    @SerializedName("is_base_currency")
    public boolean is_base_currency;

    public Currency() {
    }

    /** A row of the currencies table (see ProviderBatchWriter's currency writer). */
    public Currency(Cursor cursor) {
        currency_id = column(cursor, "cur_id");
        currency_code = column(cursor, "cur_code");
        // cur_name fills the formatted name, not currency_name.
        currency_name_formatted = column(cursor, "cur_name");
        currency_symbol = column(cursor, "cur_symbol");
        currency_format = column(cursor, "cur_format");
        int index = cursor.getColumnIndex("cur_decimal_place");
        // Falls back to 2 only when the column is absent from the projection; a present column is
        // read as its int value.
        price_precision = index >= 0 ? cursor.getInt(index) : 2;
        index = cursor.getColumnIndex("is_base_currency");
        // True only when the column exists and holds 1; for example, 0, 2 or a missing column all
        // give false.
        is_base_currency = index >= 0 && cursor.getInt(index) == 1;
    }

    /**
     * Same lookup as in Address, returning null when the column is missing; used for every String
     * column.
     */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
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

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getCurrency_name_formatted() {
        return currency_name_formatted;
    }

    public void setCurrency_name_formatted(String currency_name_formatted) {
        this.currency_name_formatted = currency_name_formatted;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getCurrency_format() {
        return currency_format;
    }

    public void setCurrency_format(String currency_format) {
        this.currency_format = currency_format;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    /**
     * Named after the field rather than isBaseCurrency; it reads the same public field.
     */
    public boolean is_base_currency() {
        return is_base_currency;
    }

    public void setIs_base_currency(boolean is_base_currency) {
        this.is_base_currency = is_base_currency;
    }
}
