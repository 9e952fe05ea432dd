/*
 * Unwraps the "item" object of an item details response into ItemDetails.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.common.BaseJsonModel;

/** The item details response: the "item" object. */
public class ItemDetailsObj extends BaseJsonModel {

    /**
     * Null when the response carries no "item" key.
     */
    @SerializedName("item")
    private ItemDetails item;

    public ItemDetails getItem() {
        return item;
    }

    public void setItem(ItemDetails item) {
        this.item = item;
    }
}
