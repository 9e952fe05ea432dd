/*
 * Holds one record chosen in a multi-select lookup field, its shown name and its id, as Gson reads
 * and writes them; the two-argument constructor builds one in code.
 */
package com.zoho.finance.model.customfields;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A record chosen in a multi-select lookup field: its shown name and id.
 */
public class MultiSelectLookupValues implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    /**
     * Lets Gson create an empty value before filling its fields.
     */
    public MultiSelectLookupValues() {
    }

    public MultiSelectLookupValues(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
