/*
 * Holds one transaction template as a plain serializable bean. The setters fill its id, name,
 * type, group and default flag, and constructJSONString turns three of them into the JSON body of
 * a create request. The id and default flag never enter that body, so they are only set or read
 * around the request.
 */
package com.zoho.invoice.clientapi.settings;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** A transaction template: created from its name, type and group; the server answers its id. */
public class Template implements Serializable {
    private String templateID;
    private String templateName;
    private String templateType;
    private String templateGroup;
    private Boolean isDefault;

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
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

    public String getTemplateGroup() {
        return templateGroup;
    }

    public void setTemplateGroup(String templateGroup) {
        this.templateGroup = templateGroup;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    /** The create body: name, type and group. */
    public String constructJSONString() throws JSONException {
        // A field that is still null is left out of the body, because JSONObject.put with a null
        // value removes the key. For example, an unset group yields a body with no
        // "template_group".
        JSONObject json = new JSONObject();
        json.put("template_name", templateName);
        json.put("template_type", templateType);
        json.put("template_group", templateGroup);
        return json.toString();
    }
}
