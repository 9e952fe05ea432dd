package com.zoho.invoice.model.templates.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A PDF template of a module: its id, name and type, and whether it is the default or a custom one. */
public class Template implements Serializable {

    @Expose // the signature sheet gets the template with only the exposed fields
    @SerializedName("template_id")
    private String templateId;

    @SerializedName("template_name")
    private String templateName;

    @SerializedName("template_type")
    private String templateType;

    @SerializedName("is_default")
    private boolean isDefault;

    @SerializedName("is_custom")
    private boolean isCustom;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /** The same as isDefault(), under the JSON key's name. */
    public boolean is_default() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean is_custom() {
        return isCustom;
    }

    public void setCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    /** The bank details block printed on the template, as HTML. */
    @SerializedName("bank_information_html")
    private String bankInfoHtml;

    public String getBankInfoHtml() {
        return bankInfoHtml;
    }

    public void setBankInfoHtml(String bankInfoHtml) {
        this.bankInfoHtml = bankInfoHtml;
    }
}
