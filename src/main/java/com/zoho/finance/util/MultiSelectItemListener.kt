package com.zoho.finance.util

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DropDownValue
import kotlin.jvm.internal.Ref

/**
 * Click listener for select item in Multi-Select list
 * @param container [LinearLayout] collapsible container
 * @param customField [CustomField]
 * @param helper [CustomFieldRenderer] helper instance responsible for custom field functions
 * @param dropDownValues [ArrayList] of [DropDownValue]
 */
class MultiSelectItemListener(val container: LinearLayout, val customField: CustomField,
                              val helper: CustomFieldRenderer,
                              val dropDownValues: Ref.ObjectRef<ArrayList<DropDownValue>>): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first entry is a placeholder, so the values start at position 1
        if (position > 0) {
            // The list position is shifted down by one because of the placeholder, so position 1
            // maps to element 0 of the drop-down values.
            val selected = dropDownValues.element[position - 1]
            // Both ms_value and the selected name are force-unwrapped, so this throws if either
            // one is null.
            customField.ms_value!!.add(selected.name!!)
            // The spinner is rebuilt first and the chips after it, both from the ms_value that was
            // just updated.
            CustomFieldRenderer.populateMultiSelectSpinner(container, customField, helper, dropDownValues)
            CustomFieldRenderer.populateMultiSelectChips(container, customField, helper, dropDownValues)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
