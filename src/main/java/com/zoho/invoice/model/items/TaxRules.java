package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A tax rule of the organization (Germany and global editions): its id and name, as the TaxRules table stores it.
 */
public class TaxRules implements Serializable {

    @SerializedName("tax_rule_id")
    private String tax_rule_id;

    @SerializedName("tax_rule_name")
    private String tax_rule_name;

    public TaxRules() {
    }

    public String getTax_rule_id() {
        return tax_rule_id;
    }

    public void setTax_rule_id(String tax_rule_id) {
        this.tax_rule_id = tax_rule_id;
    }

    public String getTax_rule_name() {
        return tax_rule_name;
    }

    public void setTax_rule_name(String tax_rule_name) {
        this.tax_rule_name = tax_rule_name;
    }
}
