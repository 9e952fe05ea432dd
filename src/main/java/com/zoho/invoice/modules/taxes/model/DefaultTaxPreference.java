/*
 * Holds three Gson-mapped lists of Tax (intra-state, inter-state and default) and turns the
 * default list into an update body. Only defaultTaxes reaches constructJsonString, and each entry
 * sends just the tax's id and specification. The other two lists are carried only through their
 * getters and setters.
 */
package com.zoho.invoice.modules.taxes.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The default intra-state and inter-state taxes of items, with the taxes that may be picked for each.
 */
public class DefaultTaxPreference implements Serializable {

    @SerializedName("intra_state_taxes")
    private ArrayList<Tax> intraTaxes;

    @SerializedName("inter_state_taxes")
    private ArrayList<Tax> interTaxes;

    @SerializedName("default_taxes")
    private ArrayList<Tax> defaultTaxes;

    public DefaultTaxPreference() {
    }

    public ArrayList<Tax> getIntraTaxes() {
        return intraTaxes;
    }

    public void setIntraTaxes(ArrayList<Tax> intraTaxes) {
        this.intraTaxes = intraTaxes;
    }

    public ArrayList<Tax> getInterTaxes() {
        return interTaxes;
    }

    public void setInterTaxes(ArrayList<Tax> interTaxes) {
        this.interTaxes = interTaxes;
    }

    public ArrayList<Tax> getDefaultTaxes() {
        return defaultTaxes;
    }

    public void setDefaultTaxes(ArrayList<Tax> defaultTaxes) {
        this.defaultTaxes = defaultTaxes;
    }

    /** The body of the update request: each default tax with its specification ("intra" or "inter"). */
    public String constructJsonString() {
        // Built fresh on each call, so the returned string reflects the list at that moment.
        JSONObject json = new JSONObject();
        try {
            JSONArray taxes = new JSONArray();
            // A null list still yields an empty array, giving {"default_taxes":[]}.
            if (defaultTaxes != null) {
                for (Tax tax : defaultTaxes) {
                    JSONObject taxJson = new JSONObject();
                    // A null id or specification leaves that key out of the entry, since put drops
                    // null values.
                    taxJson.put("tax_id", tax.getTax_id());
                    taxJson.put("tax_specification", tax.getTax_specification());
                    taxes.put(taxJson);
                }
            }
            json.put("default_taxes", taxes);
        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and the object built so far is still
            // returned.
            e.printStackTrace();
        }
        return json.toString();
    }

}
