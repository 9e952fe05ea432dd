/*
 * Shows the filter fragment's custom date range layout only while the selected spinner position
 * maps, in the date range keys array, to the custom range key; every other choice hides it.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.AdapterView
import com.zoho.zsm.R

class DateRangeSelectedListener(val spinnerFragment: EWayBillFilterFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        spinnerFragment.binding.customDateRangeLayout.visibility = if (spinnerFragment.mActivity.resources.getStringArray(R.array.date_ranges_keys)[pos]
            == spinnerFragment.mActivity.getString(R.string.daterange_custom)) View.VISIBLE else View.GONE
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {}
}
