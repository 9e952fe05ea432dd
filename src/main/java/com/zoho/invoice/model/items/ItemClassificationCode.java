/*
 * Holds one item classification code entry as Gson parses it: the code, its class name and level,
 * and whether it may be used. The level stays a string, and nothing here checks can_use_code, so
 * callers must test getCan_use_code before offering a code for an item.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An item classification code of the e-invoicing authority: the code, its class name and level, and
 * whether it may be used on items.
 */
public class ItemClassificationCode implements Serializable {

    /**
     * The code value itself, as stored on an item.
     */
    @SerializedName("item_classification_code")
    private String item_classification_code;

    @SerializedName("item_class_name")
    private String item_class_name;

    /**
     * A string, not a number, so sorting by level must parse it first.
     */
    @SerializedName("item_class_level")
    private String item_class_level;

    /**
     * Defaults to false when the field is missing from the payload.
     */
    @SerializedName("can_use_code")
    private boolean can_use_code;

    public ItemClassificationCode() {
    }

    public String getItem_classification_code() {
        return item_classification_code;
    }

    public void setItem_classification_code(String item_classification_code) {
        this.item_classification_code = item_classification_code;
    }

    public String getItem_class_name() {
        return item_class_name;
    }

    public void setItem_class_name(String item_class_name) {
        this.item_class_name = item_class_name;
    }

    public String getItem_class_level() {
        return item_class_level;
    }

    public void setItem_class_level(String item_class_level) {
        this.item_class_level = item_class_level;
    }

    public boolean getCan_use_code() {
        return can_use_code;
    }

    public void setCan_use_code(boolean can_use_code) {
        this.can_use_code = can_use_code;
    }
}
