/*
 * Lists the strings in an ArrayAdapter row layout and marks only the row at selectedIndex as
 * activated, so its selector state can highlight that row.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

class ActivatedItemAdapter(list : ArrayList<String>, val selectedIndex: Int, activity: BaseActivity): ArrayAdapter<String>(activity, R.layout.receipt_inbox_view_switcher_item, R.id.ri_view_switcher_item_label, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: View = super.getView(position, convertView, parent)
        // This is set on every call because recycled rows can carry a stale activated flag.
        v.isActivated = position == selectedIndex
        return v
    }
}
