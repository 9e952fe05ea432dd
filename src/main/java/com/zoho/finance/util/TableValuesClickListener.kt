package com.zoho.finance.util

import android.view.View
import com.zoho.finance.model.customfields.CustomField

/**
 * [View.OnClickListener] that passes the api name and the number of table values
 * of a custom field to the coupler of the [helper]
 * @param customField custom field with table values
 * @param helper instance of [CustomFieldRenderer]
 */
class TableValuesClickListener(val customField: CustomField, private val helper: CustomFieldRenderer): View.OnClickListener {

    override fun onClick(view: View) {
        // A null or blank api name means the coupler is not called at all; a missing table counts
        // as zero rows.
        if (!customField.api_name.isNullOrBlank()) helper.customFieldCoupler.onFieldToggled(customField.table_values?.size ?: 0, customField.api_name!!, false)
    }

}
