package com.zoho.finance.util

import android.view.View
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.zoho.finance.model.customfields.CustomField

/**
 * [FlexboxLayout] chip view's remove button click listener for Multi Select dropdown or lookup
 * @param customField [CustomField]
 * @param flexboxLayout view used in MSL / MS/ Lookup containing chips view
 * @param rowView chips view to be removed
 * @param container linear layout collapsible container
 * @param rowId id of the value to be removed
 */
class MslRemoveClickListener(val customField: CustomField, val flexboxLayout: FlexboxLayout,
                             val rowView: View, val container: LinearLayout, val rowId: String):
    View.OnClickListener {

    override fun onClick(view: View) {
        // Every entry whose id matches is removed, so duplicates go together; if mslValues is null
        // nothing is removed.
        customField.mslValues?.removeAll { it.id == rowId }
        flexboxLayout.removeView(rowView)
        // The container is hidden once no values remain, and also when mslValues is null.
        container.visibility = if (customField.mslValues.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

}
