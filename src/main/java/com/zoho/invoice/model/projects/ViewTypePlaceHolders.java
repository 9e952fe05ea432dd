/*
 * Groups the placeholders allowed in a project invoice line's item name and in its description,
 * for one view_type, as Gson reads them. Both lists hold ViewTypePlaceHolderDetails label and
 * value pairs. The class only stores them and does no lookup or matching of its own.
 */
package com.zoho.invoice.model.projects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The placeholders a project invoice line's item name and description may hold under one view type.
 */
public class ViewTypePlaceHolders implements Serializable {

    /**
     * Matches the view_type key of the view type these two lists apply to.
     */
    @SerializedName("view_type")
    private String view_type;

    @SerializedName("item_name")
    private ArrayList<ViewTypePlaceHolderDetails> item_name;

    @SerializedName("item_desc")
    private ArrayList<ViewTypePlaceHolderDetails> item_desc;

    public ViewTypePlaceHolders() {
    }

    public String getView_type() {
        return view_type;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }

    public ArrayList<ViewTypePlaceHolderDetails> getItem_name() {
        return item_name;
    }

    public void setItem_name(ArrayList<ViewTypePlaceHolderDetails> item_name) {
        this.item_name = item_name;
    }

    public ArrayList<ViewTypePlaceHolderDetails> getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(ArrayList<ViewTypePlaceHolderDetails> item_desc) {
        this.item_desc = item_desc;
    }
}
