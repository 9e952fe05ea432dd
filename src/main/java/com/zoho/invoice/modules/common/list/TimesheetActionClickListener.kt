/*
 * On a timesheet row's action tap, reports action 1 for the timesheet to the row's adapter, then
 * hides the start and pause/stop controls and shows the loading spinner.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.model.timeTracking.Timesheet

class TimesheetActionClickListener(
    private val viewHolder: ListItemViewHolder,
    private val module: String,
    private val timeSheetList: Timesheet
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewHolder.tertiaryListAdapter?.moreActionClicked(module, timeSheetList, 1, null)
        viewHolder.timerStart?.visibility = View.GONE
        viewHolder.timerPauseStop?.visibility = View.GONE
        viewHolder.timerLoadingSpinner?.visibility = View.VISIBLE
    }
}
