/*
 * Carries a custom function's parameter list, which Gson reads from the function_param key; the
 * list keeps the JSON order and is null when the key is absent.
 */
package com.zoho.invoice.model.organization.meta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The custom function behind a custom button: the parameters it takes. */
public class FunctionDetails implements Serializable {

    @Expose
    @SerializedName("function_param")
    private ArrayList<FunctionParamItem> functionParam;

    public ArrayList<FunctionParamItem> getFunctionParam() {
        return functionParam;
    }

    public void setFunctionParam(ArrayList<FunctionParamItem> functionParam) {
        this.functionParam = functionParam;
    }
}
