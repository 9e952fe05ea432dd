package com.zoho.invoice.modules.common.metafields

import android.view.View

/** A create form that shows metafields and lays them out again when a value changes. */
interface MetafieldForm {
    fun refreshMetaFields()
}

/**
 * The metafield section of a create form, by field id: the field's view, its value and, for a
 * field with choices, the choices (value and label).
 */
class MetafieldHost(val fragment: MetafieldForm?) {
    val fieldViews = HashMap<String, View>()
    val fieldValues = HashMap<String, String>()
    val fieldOptions = HashMap<String, List<MetafieldEntry>>()
}
