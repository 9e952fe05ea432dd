/*
 * Models a custom field both as Gson reads its definition (label, data type, options, autonumber
 * and lookup settings) and as a record carries its value, and turns one field back into request
 * JSON. constructCfJsonObj picks the identifier (customfield_id, else index) and the value shape
 * from data_type, calling convertMultiSelectValueToJson for multi-select lists and
 * convertMultiSelectLookupValueToJson for lookup ids. ms_value and mslValues are the sources of
 * those arrays, so whatever they hold when the body is built is what is sent, and null gives an
 * empty array. Table fields nest further CustomField definitions, with their rows in table_values.
 */
package com.zoho.finance.model.customfields;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom field of a module (its definition) or of a record (with its value).
 */
public class CustomField implements Serializable {

    /**
     * When non-null and non-empty, this id alone identifies the field in constructCfJsonObj and
     * index is left out.
     */
    @SerializedName("customfield_id")
    private String customfield_id;

    @SerializedName("label")
    private String label;

    /**
     * Sent as is for every data_type other than the two multi-select kinds, with null sent as "";
     * for those two kinds it is ignored and the list fields are sent instead.
     */
    @SerializedName("value")
    private String value;

    /**
     * Display text only; constructCfJsonObj never sends it.
     */
    @SerializedName("value_formatted")
    private String value_formatted;

    /**
     * Matched case-sensitively against "multiselect" and "multiselect_lookup" in
     * constructCfJsonObj; any other value, or null, sends value as a plain string.
     */
    @SerializedName("data_type")
    private String data_type;

    @SerializedName("data_type_formatted")
    private String data_type_formatted;

    @SerializedName("api_name")
    private String api_name;

    /**
     * Boxed so an answer without "index" leaves it null instead of 0; constructCfJsonObj falls
     * back to it when customfield_id is empty.
     */
    @SerializedName("index")
    private Integer index;

    @SerializedName("status")
    private String status;

    @SerializedName("entity")
    private String entity;

    /**
     * The Java name differs from its key, attachment_file_type; the same holds for entityIDParam
     * (entity_param_id) and autonumber_start (autonumber_starting).
     */
    @SerializedName("attachment_file_type")
    private String file_type;

    @SerializedName("autocomplete_url")
    private String autocomplete_url;

    @SerializedName("default_value")
    private String default_value;

    @SerializedName("pii_type")
    private String pii_type;

    @SerializedName("related_entity")
    private String related_entity;

    @SerializedName("related_entity_formatted")
    private String related_entity_formatted;

    @SerializedName("rendering_type")
    private String rendering_type;

    @SerializedName("display_param")
    private String display_param;

    @SerializedName("entity_param_id")
    private String entityIDParam;

    @SerializedName("lookup_field")
    private String lookup_field;

    @SerializedName("autonumber_prefix")
    private String autonumber_prefix;

    @SerializedName("autonumber_starting")
    private String autonumber_start;

    @SerializedName("autonumber_suffix")
    private String autonumber_suffix;

    /**
     * A primitive, so an absent key reads as 0.
     */
    @SerializedName("lookup_autocomplete_entity_constant")
    private int lookupFieldAutocompleteConstant;

    /**
     * These flags are public and also have accessors, so both paths change the same value; each is
     * false when the answer omits its key.
     */
    @SerializedName("is_mandatory")
    public boolean is_mandatory;

    @SerializedName("is_active")
    public boolean is_active;

    @SerializedName("is_basecurrency_amount")
    public boolean is_basecurrency_amount;

    public boolean is_temp_file;

    @SerializedName("show_in_all_pdf")
    public boolean show_in_all_pdf;

    @SerializedName("can_show_in_pdf")
    public boolean can_show_in_pdf;

    @SerializedName("can_disable")
    public boolean can_disable;

    @SerializedName("can_mark_mandatory")
    public boolean can_mark_mandatory;

    @SerializedName("is_custom_field")
    public boolean isCustomField;

    @SerializedName("is_inherited_value")
    public boolean isInheritedValue;

    @SerializedName("is_supported_lookup_field")
    public boolean isSupportedLookupField;

    private ArrayList<String> ms_value;

    /**
     * Source of the id array sent for a multiselect_lookup field; Gson maps it by the field name
     * mslValues.
     */
    private ArrayList<MultiSelectLookupValues> mslValues;

    @SerializedName("values")
    private ArrayList<DropDownValue> values;

    /**
     * Column definitions of a table field, read recursively as the same type.
     */
    @SerializedName("table_fields")
    private ArrayList<CustomField> table_fields;

    /**
     * Declared as Object, so Gson fills it with its generic types: JSON objects as LinkedTreeMap,
     * arrays as ArrayList and numbers as Double; Java serialization of the field also needs every
     * element to be Serializable.
     */
    @SerializedName("table_values")
    private ArrayList<Object> table_values;

    /**
     * Gson creates instances through this constructor, so unset strings and index stay null and
     * primitives stay false or 0.
     */
    public CustomField() {
    }

    /** The body of one field in a transaction's "custom_fields": its id (or index) and value. */
    public JSONObject constructCfJsonObj() {
        // Worked case: customfield_id "" and index 3, data_type "multiselect" and ms_value [Red,
        // Blue] give {"index":3,"value":["Red","Blue"]}; customfield_id "cf1", data_type "text"
        // and value null give {"customfield_id":"cf1","value":""}.
        JSONObject json = new JSONObject();
        try {
            // An empty id counts as missing. If index is also null, JSONObject.put with a null
            // value removes the key instead of adding it, so the object then has no identifying
            // key.
            if (customfield_id != null && !customfield_id.isEmpty()) {
                json.put("customfield_id", customfield_id);
            } else {
                json.put("index", index);
            }
            // The literal comes first, so a null data_type falls through to the plain-string
            // branch without a NullPointerException.
            if ("multiselect".equals(data_type)) {
                json.put("value", convertMultiSelectValueToJson());
            } else if ("multiselect_lookup".equals(data_type)) {
                json.put("value", convertMultiSelectLookupValueToJson());
            } else {
                // Null becomes "", so the value key is present even when nothing was entered.
                json.put("value", value == null ? "" : value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** The chosen options of a multi-select field. */
    public JSONArray convertMultiSelectValueToJson() {
        JSONArray array = new JSONArray();
        // A null list gives an empty array rather than null, so the request still carries
        // "value":[].
        if (ms_value != null) {
            for (String option : ms_value) array.put(option);
        }
        return array;
    }

    /** The ids of the records chosen in a multi-select lookup field. */
    public JSONArray convertMultiSelectLookupValueToJson() {
        JSONArray array = new JSONArray();
        if (mslValues != null) {
            // Only getId() of each entry is sent, in list order.
            for (MultiSelectLookupValues lookupValue : mslValues) array.put(lookupValue.getId());
        }
        return array;
    }

    public String getCustomfield_id() {
        return customfield_id;
    }

    public void setCustomfield_id(String customfield_id) {
        this.customfield_id = customfield_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue_formatted() {
        return value_formatted;
    }

    public void setValue_formatted(String value_formatted) {
        this.value_formatted = value_formatted;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getData_type_formatted() {
        return data_type_formatted;
    }

    public void setData_type_formatted(String data_type_formatted) {
        this.data_type_formatted = data_type_formatted;
    }

    public String getApi_name() {
        return api_name;
    }

    public void setApi_name(String api_name) {
        this.api_name = api_name;
    }

    /**
     * May return null; unboxing it into an int throws NullPointerException.
     */
    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getAutocomplete_url() {
        return autocomplete_url;
    }

    public void setAutocomplete_url(String autocomplete_url) {
        this.autocomplete_url = autocomplete_url;
    }

    public String getDefault_value() {
        return default_value;
    }

    public void setDefault_value(String default_value) {
        this.default_value = default_value;
    }

    public String getPii_type() {
        return pii_type;
    }

    public void setPii_type(String pii_type) {
        this.pii_type = pii_type;
    }

    public String getRelated_entity() {
        return related_entity;
    }

    public void setRelated_entity(String related_entity) {
        this.related_entity = related_entity;
    }

    public String getRelated_entity_formatted() {
        return related_entity_formatted;
    }

    public void setRelated_entity_formatted(String related_entity_formatted) {
        this.related_entity_formatted = related_entity_formatted;
    }

    public String getRendering_type() {
        return rendering_type;
    }

    public void setRendering_type(String rendering_type) {
        this.rendering_type = rendering_type;
    }

    public String getDisplay_param() {
        return display_param;
    }

    public void setDisplay_param(String display_param) {
        this.display_param = display_param;
    }

    public String getEntityIDParam() {
        return entityIDParam;
    }

    public void setEntityIDParam(String entityIDParam) {
        this.entityIDParam = entityIDParam;
    }

    public String getLookup_field() {
        return lookup_field;
    }

    public void setLookup_field(String lookup_field) {
        this.lookup_field = lookup_field;
    }

    public String getAutonumber_prefix() {
        return autonumber_prefix;
    }

    public void setAutonumber_prefix(String autonumber_prefix) {
        this.autonumber_prefix = autonumber_prefix;
    }

    public String getAutonumber_start() {
        return autonumber_start;
    }

    public void setAutonumber_start(String autonumber_start) {
        this.autonumber_start = autonumber_start;
    }

    public String getAutonumber_suffix() {
        return autonumber_suffix;
    }

    public void setAutonumber_suffix(String autonumber_suffix) {
        this.autonumber_suffix = autonumber_suffix;
    }

    public int getLookupFieldAutocompleteConstant() {
        return lookupFieldAutocompleteConstant;
    }

    public void setLookupFieldAutocompleteConstant(int lookupFieldAutocompleteConstant) {
        this.lookupFieldAutocompleteConstant = lookupFieldAutocompleteConstant;
    }

    public boolean is_mandatory() {
        return is_mandatory;
    }

    public void setIs_mandatory(boolean is_mandatory) {
        this.is_mandatory = is_mandatory;
    }

    public boolean is_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public boolean is_basecurrency_amount() {
        return is_basecurrency_amount;
    }

    public void setIs_basecurrency_amount(boolean is_basecurrency_amount) {
        this.is_basecurrency_amount = is_basecurrency_amount;
    }

    public boolean is_temp_file() {
        return is_temp_file;
    }

    public void setIs_temp_file(boolean is_temp_file) {
        this.is_temp_file = is_temp_file;
    }

    public boolean isShow_in_all_pdf() {
        return show_in_all_pdf;
    }

    public void setShow_in_all_pdf(boolean show_in_all_pdf) {
        this.show_in_all_pdf = show_in_all_pdf;
    }

    public boolean isCan_show_in_pdf() {
        return can_show_in_pdf;
    }

    public void setCan_show_in_pdf(boolean can_show_in_pdf) {
        this.can_show_in_pdf = can_show_in_pdf;
    }

    public boolean isCan_disable() {
        return can_disable;
    }

    public void setCan_disable(boolean can_disable) {
        this.can_disable = can_disable;
    }

    public boolean isCan_mark_mandatory() {
        return can_mark_mandatory;
    }

    public void setCan_mark_mandatory(boolean can_mark_mandatory) {
        this.can_mark_mandatory = can_mark_mandatory;
    }

    public boolean isCustomField() {
        return isCustomField;
    }

    public void setCustomField(boolean isCustomField) {
        this.isCustomField = isCustomField;
    }

    public boolean isInheritedValue() {
        return isInheritedValue;
    }

    public void setInheritedValue(boolean isInheritedValue) {
        this.isInheritedValue = isInheritedValue;
    }

    public boolean isSupportedLookupField() {
        return isSupportedLookupField;
    }

    public void setSupportedLookupField(boolean isSupportedLookupField) {
        this.isSupportedLookupField = isSupportedLookupField;
    }

    /**
     * Returns the stored list itself, so edits through it change what
     * convertMultiSelectValueToJson sends.
     */
    public ArrayList<String> getMs_value() {
        return ms_value;
    }

    /**
     * Stores the caller's list by reference; later changes by the caller also reach the request
     * body.
     */
    public void setMs_value(ArrayList<String> ms_value) {
        this.ms_value = ms_value;
    }

    /**
     * Returns the stored list itself, so edits through it change the ids
     * convertMultiSelectLookupValueToJson sends.
     */
    public ArrayList<MultiSelectLookupValues> getMslValues() {
        return mslValues;
    }

    public void setMslValues(ArrayList<MultiSelectLookupValues> mslValues) {
        this.mslValues = mslValues;
    }

    public ArrayList<DropDownValue> getValues() {
        return values;
    }

    public void setValues(ArrayList<DropDownValue> values) {
        this.values = values;
    }

    /**
     * Null when the answer has no table_fields.
     */
    public ArrayList<CustomField> getTable_fields() {
        return table_fields;
    }

    public void setTable_fields(ArrayList<CustomField> table_fields) {
        this.table_fields = table_fields;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<Object> getTable_values() {
        return table_values;
    }

    public void setTable_values(ArrayList<Object> table_values) {
        this.table_values = table_values;
    }
}
