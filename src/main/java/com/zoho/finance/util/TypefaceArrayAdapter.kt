package com.zoho.finance.util

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zoho.invoice.base.BaseInsetDispatchActivity
import com.zoho.zsm.R

/**
 * [ArrayAdapter] that returns the text view after
 * setting its typeface to the one provided by the [helper] instance
 * @param list [ArrayList] containing [String]
 * @param helper instance of [CustomFieldRenderer]
 * @param activity context
 */
class TypefaceArrayAdapter(list: ArrayList<String>, private val helper: CustomFieldRenderer, activity: BaseInsetDispatchActivity): ArrayAdapter<String?>(activity, R.layout.zf_spinner_item, list) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = super.getDropDownView(position, convertView, parent) as TextView
        // The typeface is set again on every call because convert views are reused and styled by
        // the base adapter.
        textView.typeface = helper.customFieldCoupler.getTypeface()
        return textView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = super.getView(position, convertView, parent) as TextView
        // Same as in the drop-down view, so the closed spinner and its open list use one typeface.
        textView.typeface = helper.customFieldCoupler.getTypeface()
        return textView
    }

}
