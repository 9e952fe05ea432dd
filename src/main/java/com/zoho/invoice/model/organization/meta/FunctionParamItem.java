/*
 * Holds one parameter as Gson reads it from JSON: its name, a value, a sample value, its type, its
 * position and an extra-parameter flag. Each field has a plain getter and setter, so a caller can
 * replace paramValue after parsing without touching the other fields.
 */
package com.zoho.invoice.model.organization.meta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A parameter of the custom function a custom button runs; the user fills its value in before it runs. */
public class FunctionParamItem implements Serializable {

    @SerializedName("param_name")
    private String paramName;

    /**
     * Null until the JSON or a later setParamValue call supplies it.
     */
    @SerializedName("param_value")
    private String paramValue;

    @SerializedName("sample_value")
    private String sampleValue;

    @SerializedName("param_type")
    private String paramType;

    /**
     * Zero when the key is absent, which is the default for an int Gson leaves unset, so such
     * items sort ahead of any item with a positive order.
     */
    @SerializedName("param_order")
    private int paramOrder;

    /**
     * False when the key is absent. The getter below is isAdditionalParam and the setter is
     * setAdditionalParam, so bean-style tools see a property named additionalParam.
     */
    @SerializedName("is_additional_param")
    private boolean isAdditionalParam;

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

    public String getSampleValue() {
        return sampleValue;
    }

    public void setSampleValue(String sampleValue) {
        this.sampleValue = sampleValue;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public int getParamOrder() {
        return paramOrder;
    }

    public void setParamOrder(int paramOrder) {
        this.paramOrder = paramOrder;
    }

    public boolean isAdditionalParam() {
        return isAdditionalParam;
    }

    public void setAdditionalParam(boolean additionalParam) {
        isAdditionalParam = additionalParam;
    }
}
