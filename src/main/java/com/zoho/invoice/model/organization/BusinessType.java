package com.zoho.invoice.model.organization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The business types an organization of a country may choose from, the one it chose, and whether
 * choosing one is mandatory there.
 */
public class BusinessType implements Serializable {

    @SerializedName("business_types")
    private ArrayList<BusinessTypeDetails> list;

    @SerializedName("selected_business_type")
    private BusinessTypeDetails selectedBusinessType;

    @SerializedName("is_org_business_type_mandatory")
    private boolean orgBusinessTypeMandatory;

    public ArrayList<BusinessTypeDetails> getList() {
        return list;
    }

    public void setList(ArrayList<BusinessTypeDetails> list) {
        this.list = list;
    }

    public BusinessTypeDetails getSelectedBusinessType() {
        return selectedBusinessType;
    }

    public void setSelectedBusinessType(BusinessTypeDetails selectedBusinessType) {
        this.selectedBusinessType = selectedBusinessType;
    }

    public boolean isOrgBusinessTypeMandatory() {
        return orgBusinessTypeMandatory;
    }
}
