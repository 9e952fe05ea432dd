/*
 * Resets the filter bar: the label returns to the select-filters prompt, the presenter's
 * all-filter position is applied, and the tapped reset view hides itself.
 */
package com.zoho.invoice.modules.common.list

import android.view.View

import com.zoho.zsm.R
import app.databinding.FilterBarBinding

class FilterResetClickListener(val filterLayout: FilterBarBinding, val fragment: ListFragment) : View.OnClickListener{
    override fun onClick(v: View) {
        filterLayout.filterText.text = fragment.getText(R.string.zi_select_filters)
        fragment.applyFilterPosition(fragment.mListPresenter.allFilterPosition)
        v.visibility = View.GONE
    }
}
