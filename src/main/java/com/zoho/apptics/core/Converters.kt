package com.zoho.apptics.core

import androidx.room.TypeConverter

/**
 * Room applies this converter when storing an ArrayList<String> field.
 */
object Converters {

    // joins the list into one comma-separated string
    @TypeConverter
    fun fromStringList(list: ArrayList<String>) = list.foldIndexed("") { index, prev, str ->
        prev + if (index != list.size - 1) "$str," else str
    }
}
