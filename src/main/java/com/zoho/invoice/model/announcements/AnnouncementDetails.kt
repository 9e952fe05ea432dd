/*
 * Holds one announcement. Gson fills it from the API's JSON through the SerializedName keys, or
 * the secondary constructor fills it from a database cursor. The no-argument constructor leaves
 * every field null. JSON keys and column names share the same snake_case names.
 */
package com.zoho.invoice.model.announcements

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An announcement (admin notice, event or promotion) with up to two call-to-action links, as the
 * API sends it and as the announcements table keeps it.
 */
class AnnouncementDetails() : Serializable {
    @SerializedName("announcement_id")
    var announcementId: String? = null

    @SerializedName("sub_type")
    var subType: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("compressed_image_url")
    var compressedImageUrl: String? = null

    @SerializedName("primary_cta_name")
    var primaryCTAName: String? = null

    @SerializedName("primary_cta_url")
    var primaryCTAURL: String? = null

    @SerializedName("secondary_cta_name")
    var secondaryCTAName: String? = null

    @SerializedName("secondary_cta_url")
    var secondaryCTAURL: String? = null

    @SerializedName("date_formatted")
    var dateFormatted: String? = null

    @SerializedName("time_formatted")
    var timeFormatted: String? = null

    @SerializedName("location")
    var location: String? = null

    @SerializedName("is_unread")
    var isUnread: Boolean? = null

    /** Reads a row of the announcements table. */
    constructor(cursor: Cursor) : this() {
        // getColumnIndex returns -1 for an unknown name, so a column missing from the cursor
        // yields null instead of throwing.
        fun col(name: String): String? = cursor.getColumnIndex(name).takeIf { it >= 0 }?.let { cursor.getString(it) }
        announcementId = col("announcement_id")
        subType = col("sub_type")
        title = col("title")
        description = col("description")
        imageUrl = col("image_url")
        primaryCTAName = col("primary_cta_name")
        primaryCTAURL = col("primary_cta_url")
        secondaryCTAName = col("secondary_cta_name")
        secondaryCTAURL = col("secondary_cta_url")
        dateFormatted = col("date_formatted")
        timeFormatted = col("time_formatted")
        location = col("location")
        // A stored "1" or "true" gives true and any other text gives false, so "0" becomes false.
        // A missing column or a null value leaves isUnread null.
        isUnread = col("is_unread")?.let { it == "1" || it == "true" }
    }
}
