package com.zoho.invoice.modules.taxes.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tax group: its name and member taxes, as the tax group API sends it. The TaxGroups table keeps one
 * row per group and member tax (see ProviderBatchWriter.saveTaxGroups), read back with taxGroupId and taxId.
 */
public class TaxGroupDetails implements Serializable {

    @SerializedName("tax_group_id")
    private String taxGroupId;

    @SerializedName("tax_group_name")
    private String taxGroupName;

    @SerializedName("tax_id")
    private String taxId;

    @SerializedName("taxes")
    private ArrayList<Tax> taxes;

    private String selectedTaxes;

    private boolean updateDraftInvoice;

    private boolean updateDraftSo;

    public TaxGroupDetails() {
    }

    public String getTaxGroupId() {
        return taxGroupId;
    }

    public void setTaxGroupId(String taxGroupId) {
        this.taxGroupId = taxGroupId;
    }

    public String getTaxGroupName() {
        return taxGroupName;
    }

    public void setTaxGroupName(String taxGroupName) {
        this.taxGroupName = taxGroupName;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public ArrayList<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<Tax> taxes) {
        this.taxes = taxes;
    }

    public String getSelectedTaxes() {
        return selectedTaxes;
    }

    public void setSelectedTaxes(String selectedTaxes) {
        this.selectedTaxes = selectedTaxes;
    }

    public boolean getUpdateDraftInvoice() {
        return updateDraftInvoice;
    }

    public void setUpdateDraftInvoice(boolean updateDraftInvoice) {
        this.updateDraftInvoice = updateDraftInvoice;
    }

    public boolean getUpdateDraftSo() {
        return updateDraftSo;
    }

    public void setUpdateDraftSo(boolean updateDraftSo) {
        this.updateDraftSo = updateDraftSo;
    }

    /** The body of a create or edit request: the name and the comma-separated ids of the checked taxes. */
    public HashMap<String, Object> constructTaxGroupJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("tax_group_name", taxGroupName);
            json.put("taxes", selectedTaxes);
            json.put("update_draft_invoice", updateDraftInvoice);
            json.put("update_draft_so", updateDraftSo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> requestValues = new HashMap<>();
        requestValues.put("json", json.toString());
        return requestValues;
    }

}
