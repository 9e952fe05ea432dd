package com.zoho.invoice.model.settings.misc

import android.database.Cursor

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * A class to store Reporting Tag.
 * Use is_active to check whether the Reporting Tag is active.
 * @property tag_id The id of the Reporting Tag.
 * @property tag_name The name of the Reporting Tag.
 * @property is_active Whether the Reporting Tag is active or not.
 */
class ReportingTag : Serializable {

    /**
     * The tag and option ids are the only fields sent back by constructTagJsonObj.
     */
    @SerializedName("tag_id")
    var tag_id: String? = null

    @SerializedName("tag_name")
    var tag_name: String? = null

    @SerializedName("tag_option_id")
    var tag_option_id: String? = null

    @SerializedName("tag_option_name")
    var tag_option_name: String? = null

    @SerializedName("tag_options")
    var tag_options: ArrayList<ReportingTagOption>? = null

    /**
     * Defaults to 0 when the response has no index.
     */
    @SerializedName("index")
    var index = 0

    /**
     * Defaults to true, so a tag whose JSON has no is_active is treated as active.
     */
    @SerializedName("is_active")
    var is_active = true

    constructor()
    /**
     * The cursor must contain tag_id, tag_name and is_active columns. is_active counts as true
     * only when it stores exactly 1.
     */
    constructor(cursor: Cursor) : this() {
        tag_id = cursor.getString(cursor.getColumnIndex("tag_id"))
        tag_name = cursor.getString(cursor.getColumnIndex("tag_name"))
        is_active = cursor.getInt(cursor.getColumnIndex("is_active")) == 1
    }

    @Throws(JSONException::class)
    fun constructTagJsonObj(): JSONObject {
        return JSONObject().apply {
            put("tag_id", tag_id)
            put("tag_option_id", tag_option_id)
        }
    }
}
