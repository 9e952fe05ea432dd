/*
 * Gson fills the two strings of one business type from the business_type and business_type_name
 * keys; each stays null when its key is absent, and the getters and setters only read and write
 * them.
 */
package com.zoho.invoice.model.organization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One business type: its key (such as "others") and the name shown for it. */
public class BusinessTypeDetails implements Serializable {

    @SerializedName("business_type")
    private String businessType;

    @SerializedName("business_type_name")
    private String businessTypeName;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }
}
