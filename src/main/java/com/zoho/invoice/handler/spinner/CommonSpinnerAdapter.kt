/*
 * Shows the rows of dataList in a RecyclerView and tracks which rows the user has picked. A click
 * updates selectedPositions, then either toggles the row's value in the handler's selectedFilters
 * or posts that value as a fragment result and dismisses the handler. notifyDataSetChanged then
 * rebinds every row. onBindViewHolder reads selectedPositions to choose each row's prefix,
 * background and check icon, so both methods depend on that shared list.
 */
package com.zoho.invoice.handler.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

/**
 * multiSelect decides whether a click toggles a row and how selected rows look, while expanded
 * lets the text views wrap onto several lines. Both are vals, so every row of one adapter is
 * styled the same way.
 */
class CommonSpinnerAdapter(
    val dataList: ArrayList<CommonSpinnerObj>,
    val listener: CommonSpinnerBottomSheetHandler,
    val multiSelect: Boolean,
    val expanded: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions into dataList, filled by clicks and read during binding. In multi-select mode a
     * second click removes the position, while in single-select mode the click handler only adds
     * to it.
     */
    val selectedPositions = ArrayList<Int>()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val itemLayout: LinearLayout = itemView.findViewById(R.id.item_layout)
        val nonSelectedPrefix: TextView = itemView.findViewById(R.id.non_selected_prefix_view)
        val selectedPrefix: ImageView = itemView.findViewById(R.id.selected_prefix_view)
        val primaryText: TextView = itemView.findViewById(R.id.primary_text_view)
        val secondaryText: TextView = itemView.findViewById(R.id.secondary_text_view)
        val selectedIcon: ImageView = itemView.findViewById(R.id.selected_icon)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // A click during a layout change reports NO_POSITION, and such a click is ignored.
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            if (multiSelect) {
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position)
                } else {
                    selectedPositions.add(position)
                }
            } else {
                if (position != RecyclerView.NO_POSITION) {
                    selectedPositions.add(position)
                }
            }

            // The value comes from listener.filteredItems at the clicked position, by id when
            // selectionById is set and by primaryText otherwise. It is null when filteredItems is
            // null.
            val selectedValue: String? = if (listener.selectionById) {
                listener.filteredItems?.get(position)?.id
            } else {
                listener.filteredItems?.get(position)?.primaryText
            }

            // With multiSelectAllowed the sheet stays open and each click adds or removes the
            // value in selectedFilters. Otherwise a non-null value is sent back and the sheet
            // closes.
            if (listener.multiSelectAllowed) {
                selectedValue?.let {
                    if (listener.selectedFilters?.contains(it) == true) {
                        listener.selectedFilters?.remove(it)
                    } else {
                        listener.selectedFilters?.add(it)
                    }
                }
            } else {
                if (selectedValue != null) {
                    // The result goes out under the key common_spinner_bottomsheet with the value
                    // and the handler's entity, the same keys SpinnerSubmitClickListener uses for
                    // typed search text.
                    val bundle = bundleOf("value" to selectedValue)
                    bundle.putString("entity", listener.entity)
                    listener.mActivity.supportFragmentManager.setFragmentResult(
                        "common_spinner_bottomsheet",
                        bundle
                    )
                    listener.dismiss()
                }
            }
            // Rebinds the whole list so that every row's style matches selectedPositions after the
            // change.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val itemHolder = holder as ItemViewHolder
        val item = dataList[position]
        val primaryTextView = itemHolder.primaryText
        val selectedIcon = itemHolder.selectedIcon
        val itemContainer = itemHolder.itemLayout
        val selectedPrefixView = itemHolder.selectedPrefix
        val nonSelectedPrefixView = itemHolder.nonSelectedPrefix
        val secondaryTextView = itemHolder.secondaryText

        primaryTextView.text = item.primaryText

        if (expanded) {
            primaryTextView.isSingleLine = false
            primaryTextView.maxLines = 3

            secondaryTextView.isSingleLine = false
            secondaryTextView.maxLines = Integer.MAX_VALUE
            secondaryTextView.ellipsize = null
        }

        if (StringUtils.hasValue(item.secondaryText)) {
            secondaryTextView.text = item.secondaryText
            secondaryTextView.visibility = View.VISIBLE
        } else {
            secondaryTextView.visibility = View.GONE
        }

        // A selected row hides the text prefix. Multi-select shows the prefix image instead, and
        // single-select shows the stroked background and the trailing icon.
        if (position in selectedPositions) {
            if (multiSelect) {
                selectedPrefixView.visibility = View.VISIBLE
                itemContainer.setBackgroundResource(0)
                selectedIcon.visibility = View.INVISIBLE
            } else {
                selectedPrefixView.visibility = View.GONE
                itemContainer.setBackgroundResource(R.drawable.rectangle_bg_filled_with_stroke)
                selectedIcon.visibility = View.VISIBLE
            }
            nonSelectedPrefixView.visibility = View.GONE
        } else {
            if (multiSelect) {
                nonSelectedPrefixView.visibility = View.VISIBLE
                // take(2) keeps the first two characters, so "Apple" shows "Ap" and a one-letter
                // text shows whole.
                nonSelectedPrefixView.text = item.primaryText.take(2)
            } else {
                nonSelectedPrefixView.visibility = View.GONE
                nonSelectedPrefixView.text = ""
            }
            selectedPrefixView.visibility = View.GONE
            itemContainer.setBackgroundResource(0)
            // INVISIBLE keeps the icon's space so the text does not shift when a row becomes
            // selected. In expanded mode that space goes to the wrapping text instead.
            selectedIcon.visibility =
                if (expanded) View.GONE else View.INVISIBLE

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_spinner_item, parent, false)
        return ItemViewHolder(itemView)
    }
}
