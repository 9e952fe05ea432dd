/*
 * Holds one item category as Gson parses it, plus a local selection mark. Categories form a tree:
 * each points to its parent through parent_category_id, which matches another category's
 * category_id.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An item category (a tree through parent_category_id), with whether it is the one picked.
 */
public class Category implements Serializable {

    @SerializedName("category_id")
    private String category_id;

    @SerializedName("name")
    private String name;

    /**
     * Links this node to its parent; the tree exists only through this id.
     */
    @SerializedName("parent_category_id")
    private String parent_category_id;

    private boolean isSelected;

    public Category() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(String parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
