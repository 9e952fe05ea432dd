/*
 * Gson fills the field name and its permission from the field_name and permission keys; the
 * permission is kept as the server's string, unparsed, and either field stays null when its key is
 * absent.
 */
package com.zoho.invoice.model.organization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The access the user has to one field of a module (read, write ...). */
public class EntityFieldPermission implements Serializable {

    @SerializedName("field_name")
    private String field_name;

    @SerializedName("permission")
    private String permission;

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
