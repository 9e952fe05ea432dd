/*
 * Builds the whole sheet in code when it is constructed: a title and a single-choice ListView over
 * statuses, whose ArrayAdapter labels each row with the StatusDetails' toString(). Callers set
 * listener and then call show(). A tap first reports the chosen status and then dismisses the
 * sheet.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.content.Context
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.zsm.R

/**
 * A bottom sheet listing the statuses a transaction list can be filtered by; the status shown
 * with [selectedName] is checked, and a tap hands the chosen status to [listener] and closes it.
 */
class SortOptionsSheet(
    context: Context,
    private val statuses: ArrayList<StatusDetails>,
    private val selectedName: String
) {
    interface OnViewClickListener {
        fun onStatusChanged(statusDetails: StatusDetails?)
    }

    var listener: OnViewClickListener? = null

    val dialog: BottomSheetDialog = BottomSheetDialog(context)

    init {
        // 16dp converted to pixels with the screen density; at density 2.0 this gives 32px, and
        // the title's bottom padding is half of that.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            setText(R.string.zb_common_status)
            setPadding(padding, padding, padding, padding / 2)
            textSize = 16f
        }
        val listView = ListView(context).apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, statuses)
            // indexOfFirst returns -1 when no status has that display name, and then no row is
            // checked.
            val selected = statuses.indexOfFirst { it.display_name == selectedName }
            if (selected >= 0) setItemChecked(selected, true)
            // The adapter is built over the same statuses list, so position indexes it directly;
            // getOrNull passes null instead of throwing if position is out of range.
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                listener?.onStatusChanged(statuses.getOrNull(position))
                // The sheet closes after a tap even when no listener was set.
                dialog.dismiss()
            }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        dialog.setContentView(content)
    }

    fun show() {
        dialog.show()
    }
}
