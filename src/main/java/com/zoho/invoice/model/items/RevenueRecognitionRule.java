package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A revenue recognition rule that plans and addons can follow; one of them is the default. */
public class RevenueRecognitionRule implements Serializable {

    @SerializedName("rule_id")
    public String rule_id;

    @SerializedName("name")
    public String name;

    @SerializedName("is_default")
    public boolean is_default;

    public boolean is_default() {
        return is_default;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
