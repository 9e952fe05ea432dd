package com.zoho.invoice.model.organization.metaparams

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A custom module of the organization, as the meta data lists it and as it is kept in the
 * custom_modules table of CommonRoomDatabase.
 */
@Entity(tableName = "custom_modules")
class CustomModule(
    @PrimaryKey
    @ColumnInfo(name = "module_id")
    var module_id: String = "",
    @ColumnInfo(name = "api_name")
    var api_name: String? = null,
    @ColumnInfo(name = "plural_name")
    var plural_name: String? = null,
    @ColumnInfo(name = "is_active")
    var is_active: Boolean = false,
    @ColumnInfo(name = "can_show_in_tab_menu")
    var can_show_in_tab_menu: Boolean = false
) : Serializable
