package com.zoho.invoice.model.organization.meta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A parameter value the user entered for a custom button's function, sent when the button runs. */
public class AdditionalParams implements Serializable {

    @Expose
    @SerializedName("param_name")
    private String paramName;

    @Expose
    @SerializedName("param_value")
    private String paramValue;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
