/*
 * A click removes the value at a fixed index from the field's multi-select list. It then rebuilds
 * the spinner and the chips in the container so both reflect the shorter list.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.LinearLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DropDownValue
import kotlin.jvm.internal.Ref

class MultiSelectRemoveClickListener(
    private val customField: CustomField,
    private val index: Int,
    private val container: LinearLayout,
    private val valuesRef: Ref.ObjectRef<ArrayList<DropDownValue>>,
    private val owner: CustomFieldRenderer
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ms_value must be non-null and index must still be within its bounds when the click
        // happens, or this line throws.
        customField.ms_value!!.removeAt(index)
        CustomFieldRenderer.populateMultiSelectSpinner(container, customField, owner, valuesRef)
        CustomFieldRenderer.populateMultiSelectChips(container, customField, owner, valuesRef)
    }
}
