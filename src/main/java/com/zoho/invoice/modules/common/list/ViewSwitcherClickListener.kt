/*
 * Opens a modal popup under the header title that lists the view switcher's labels, with the entry
 * matching the presenter's current entity marked active. The popup width comes from measuring the
 * items, and a pick is handled by SortItemClickListener, which gets the full item pairs.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import app.databinding.ViewSwitcherBinding
import com.zoho.zsm.R

class ViewSwitcherClickListener(
    private val fragment: ListFragment, private val headerBinding: ViewSwitcherBinding,
    private val headerConfig: ListItemModel.ViewSwitcherItem,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val headerBinding = this.headerBinding
        val headerConfig = this.headerConfig
        val anchor = headerBinding.titleContainer

        val labels = headerConfig.items.map { it.second }
        // Falls back to index 0 when no item's key equals the current entity, because indexOfFirst
        // returns -1 in that case.
        val selectedIndex = headerConfig.items
            .indexOfFirst { it.first == fragment.mListPresenter.entity }
            .coerceAtLeast(0)

        ListPopupWindow(fragment.mActivity).apply {
            anchorView = anchor
            isModal = true
            setBackgroundDrawable(
                ContextCompat.getDrawable(fragment.mActivity, R.drawable.bg_ri_view_switcher_popup)
            )
            // Converts 4 dp to pixels; at density 2.5 this gives 10 px.
            verticalOffset = (4 * fragment.resources.displayMetrics.density).toInt()
            val adapter = ActivatedItemAdapter(ArrayList(labels), selectedIndex, fragment.mActivity)
            setAdapter(adapter)

            // Size the popup to its widest item; without the fragment's layout the width stays 0
            val itemWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val itemHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            var maxPx = 0
            var itemView: View? = null
            for (idx in 0 until adapter.count) {
                val parent = fragment.binding?.headerLayout
                if (parent == null) {
                    maxPx = 0
                    break
                }
                // Passes the previous item view back as the convert view and measures it with
                // unspecified specs to get each item's natural width in turn.
                itemView = adapter.getView(idx, itemView, parent)
                itemView.measure(itemWidthSpec, itemHeightSpec)
                maxPx = maxOf(maxPx, itemView.measuredWidth)
            }
            setContentWidth(maxPx)
            setOnItemClickListener(SortItemClickListener(this, headerConfig.items, fragment))
            show()
        }
    }

}
