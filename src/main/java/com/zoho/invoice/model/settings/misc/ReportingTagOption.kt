package com.zoho.invoice.model.settings.misc

import android.database.Cursor

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Represents an option within a Reporting Tag.
 * Use is_active to check whether the Reporting Tag is active.
 * Use isSelected to check whether the Reporting Tag option has been selected by the user.
 * @property tag_option_id The id of the Reporting Tag option.
 * @property tag_option_name The name of the Reporting Tag option.
 * @property isSelected Whether the Reporting Tag option has been selected by the user.
 * @property is_active Whether the Reporting Tag is active or not.
 */
class ReportingTagOption : Serializable {

    @SerializedName("tag_option_id")
    var tag_option_id: String? = null

    @SerializedName("tag_option_name")
    var tag_option_name: String? = null

    /**
     * This has no SerializedName, so it holds only the local selection state.
     */
    var isSelected = false

    @SerializedName("is_active")
    var is_active = true

    constructor()

    /**
     * Reads only the option id, name and active flag. isSelected keeps its default of false.
     */
    constructor(cursor: Cursor) {
        tag_option_id = cursor.getString(cursor.getColumnIndex("tag_option_id"))
        tag_option_name = cursor.getString(cursor.getColumnIndex("tag_option_name"))
        is_active = cursor.getInt(cursor.getColumnIndex("is_active")) == 1
    }

}
