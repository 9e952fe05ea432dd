/*
 * Carries everything an item edit screen needs in one Gson-parsed response. This covers the item
 * itself, the organization's default taxes and the allowed inventory valuation methods. It also
 * holds two LineItem lists for a composite item's goods and service components and the dimension
 * and weight units. Every field is exposed by a plain getter and setter with no checks, so any
 * missing key leaves its field null.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.modules.taxes.model.Tax;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The edit page of an item: the item (empty for a new one), the organization's default taxes, the
 * inventory valuation methods, a composite item's components and services, and the package units.
 */
public class ItemEditPage implements Serializable {

    /**
     * For a new item this is the empty template the server sends, not null by rule; callers should
     * still guard against null.
     */
    @SerializedName("item")
    private ItemDetails item;

    @SerializedName("default_taxes")
    private ArrayList<Tax> default_taxes;

    @SerializedName("inventory_valuation_methods")
    private ArrayList<String> inventory_valuation_methods;

    /**
     * Components are LineItem rows, so each carries its own quantity and rate within the
     * composite.
     */
    @SerializedName("composite_component_items")
    private ArrayList<LineItem> composite_component_items;

    /**
     * Service components are kept apart from goods in this separate list.
     */
    @SerializedName("composite_service_items")
    private ArrayList<LineItem> composite_service_items;

    /**
     * The units are the page's defaults for package measurements; ItemPackageDetails stores its
     * own units per item.
     */
    @SerializedName("dimension_unit")
    private String dimension_unit;

    @SerializedName("weight_unit")
    private String weight_unit;

    public ItemEditPage() {
    }

    public ItemDetails getItem() {
        return item;
    }

    public void setItem(ItemDetails item) {
        this.item = item;
    }

    public ArrayList<Tax> getDefault_taxes() {
        return default_taxes;
    }

    public void setDefault_taxes(ArrayList<Tax> default_taxes) {
        this.default_taxes = default_taxes;
    }

    public ArrayList<String> getInventory_valuation_methods() {
        return inventory_valuation_methods;
    }

    public void setInventory_valuation_methods(ArrayList<String> inventory_valuation_methods) {
        this.inventory_valuation_methods = inventory_valuation_methods;
    }

    public ArrayList<LineItem> getComposite_component_items() {
        return composite_component_items;
    }

    public void setComposite_component_items(ArrayList<LineItem> composite_component_items) {
        this.composite_component_items = composite_component_items;
    }

    public ArrayList<LineItem> getComposite_service_items() {
        return composite_service_items;
    }

    public void setComposite_service_items(ArrayList<LineItem> composite_service_items) {
        this.composite_service_items = composite_service_items;
    }

    public String getDimension_unit() {
        return dimension_unit;
    }

    public void setDimension_unit(String dimension_unit) {
        this.dimension_unit = dimension_unit;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }
}
